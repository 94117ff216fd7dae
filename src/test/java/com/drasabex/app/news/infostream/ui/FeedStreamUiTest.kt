package com.drasabex.app.news.infostream.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.ui.adapter.NewsListAdapter
import com.google.android.material.tabs.TabLayout
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

import com.drasabex.app.news.infostream.ui.activity.SettingsActivity2
import com.drasabex.app.news.infostream.ui.activity.SimpleModeActivityV2
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.kb.AppStart
import com.drasabex.app.news.kb.Screens
import com.drasabex.app.news.kb.TabActivity

/**
 * From the program's start (MrkwApplication, TabActivity, "agree"), tab 0 with the config's
 * channels, fed by the local replacement server. Back twice leaves: ProgramStartTest.backDeepLinkAndReboot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedStreamUiTest {

    private var server: LocalServer? = null

    private fun startServer(data: File = File("stubs/server/data")) {
        server = LocalServer.start(0, data)
        System.setProperty("news.server", "http://127.0.0.1:" + server!!.port)
    }

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("news.server")
        Constants.AutoRefreshIntervalTime = 10 * 60 * 1000L
    }

    private fun idleUntil(ms: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    private fun pageList(pager: ViewPager, page: Int): RecyclerView =
        (pager.adapter!!.instantiateItem(pager, page) as android.view.View).findViewById(R.id.list)

    private fun layOut(list: RecyclerView) {
        list.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun data(list: RecyclerView) = (list.adapter as NewsListAdapter).getData()

    /** The config's channels as tabs (the pager opens on page 1, InfoStreamPager.initialPage); tapping a tab shows its page; the gear opens settings. */
    @Test
    fun channelTabsFromTheConfigAndTheGear() {
        startServer()
        val activity: TabActivity = AppStart.startAndAgree()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs1)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // after agreeing, the channels are those of the server's config (MainVM.initConfigByServerV2)
        val served = org.json.JSONObject(File("stubs/server/data/config.json").readText())
            .getJSONObject("default").getJSONArray("channel")
        assertEquals((0 until served.length()).map { served.getJSONObject(it).getString("channel_name") },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(1, pager.currentItem)
        assertEquals(1, tabs.selectedTabPosition)
        tabs.getTabAt(0)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        pager.currentItem = 2                                    // a swipe
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, tabs.selectedTabPosition)
        activity.findViewById<android.view.View>(R.id.iv_title_setting).performClick()
        assertEquals(SettingsActivity2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The page in front lists its channel's items from the server, titles on screen; a video of over an hour shows its hours. */
    @Test
    fun aPageListsTheServedItems() {
        val sample = File("stubs/server/data/feed/1001.json").readText()
        startServer(longChannelData(1).also { File(it, "feed/1001.json").writeText(sample.replace("\"duration\": 33", "\"duration\": 3725")) })
        val activity = AppStart.startAndAgree()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val list = pageList(pager, pager.currentItem)            // 娱乐 = channel 1001
        assertTrue(idleUntil { data(list).isNotEmpty() })
        val served = org.json.JSONArray(File("stubs/server/data/feed/1001.json").readText())
        // the served items, in order, with the ad rows between them
        assertEquals((0 until served.length()).map { served.getJSONObject(it).getString("title") }, data(list).filter { it.type != "TTAd" }.map { it.title })
        layOut(list)
        assertEquals(data(list)[0].title, list.getChildAt(0).findViewById<TextView>(R.id.textView).text.toString())
        val video = list.findViewHolderForAdapterPosition(data(list).indexOfFirst { it.type == "video" })!!.itemView
        assertEquals("01:02:05", video.findViewById<TextView>(R.id.tv_video_duration).text.toString())   // 3725 s
        Screens.idleUntil(1000) { false }
        println("feed: ${Screens.shoot(activity, "feed")}")
    }

    /** A copy of the sample data whose channel [channel] has [count] news items (one picture each). */
    private fun longChannelData(count: Int, channel: String = "1001"): File {
        val dir = java.nio.file.Files.createTempDirectory("feeddata").toFile()
        File("stubs/server/data").copyRecursively(dir, overwrite = true)
        val items = (1..count).joinToString(",") { i ->
            "{\"id\":\"$channel-$i\",\"title\":\"长频道 第${i}条\",\"url\":\"/article/$channel/$channel-$i\",\"type\":\"news\"," +
                "\"author\":\"作者\",\"images\":[\"/static/img/red.png\"],\"thumbUrl\":\"/static/img/red.png\"," +
                "\"playCounts\":0,\"duration\":0,\"updateTime\":\"2026-12-02 08:00:00\",\"channelId\":\"$channel\"}"
        }
        File(dir, "feed/$channel.json").writeText("[$items]")
        return dir
    }

    /** Scrolling to the end appends the next page; reselecting the tab (and coming back after REFRESH_INTERVAL) puts a new page above; the tip bar says how many came. */
    @Test
    fun loadMoreAppendsRefreshAddsAPageAndTheTipCounts() {
        startServer(longChannelData(40))
        val controller = AppStart.open()
        AppStart.agree()
        val activity = controller.get()
        Screens.idleUntil(3000) { activity.findViewById<ViewPager>(R.id.view_pager) != null }
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        val list = pageList(pager, 1)
        assertTrue(idleUntil { data(list).isNotEmpty() })
        val first = data(list).map { it.title }
        assertEquals("长频道 第1条", first[0])
        val page1 = pager.adapter!!.instantiateItem(pager, 1) as android.view.View
        val tip = page1.findViewById<android.view.ViewGroup>(R.id.refresh_count_hint).getChildAt(0) as TextView
        assertEquals("已成功推荐${first.size}条内容", tip.text.toString())

        layOut(list)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        list.scrollBy(0, 100000)
        assertTrue(idleUntil { data(list).size > first.size })
        assertEquals(first, data(list).take(first.size).map { it.title })
        assertEquals("已成功推荐${data(list).size - first.size}条内容", tip.text.toString())

        val tabs = activity.findViewById<TabLayout>(R.id.tabs1)!!
        val before = data(list).size
        tabs.getTabAt(1)!!.view.performClick()                  // reselect: refresh
        assertTrue(idleUntil { data(list).size > before })
        assertEquals("长频道 第1条", data(list)[data(list).size - before].title)

        // back in front: no refresh within REFRESH_INTERVAL (wall clock), a refresh after it
        val again = data(list).size
        controller.pause().stop().restart().start().resume()
        Screens.idleUntil(1000) { false }
        assertEquals(again, data(list).size)
        Constants.AutoRefreshIntervalTime = 1000L
        Thread.sleep(1100)
        controller.pause().stop().restart().start().resume()
        assertTrue(idleUntil { data(list).size > again })
    }

    /** Reselecting the tab while the next page is still loading lists every served item once. */
    @Test
    fun reselectingDuringLoadMoreListsEachItemOnce() {
        startServer(longChannelData(40))
        val activity = AppStart.startAndAgree()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val list = pageList(pager, 1)
        fun titles() = data(list).filter { it.type != "TTAd" }.map { it.title }
        assertTrue(idleUntil { data(list).isNotEmpty() })
        val first = titles().size
        Screens.idleUntil(2500) { false }                         // the tip bar of the first page goes
        layOut(list)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        list.scrollBy(0, 100000)                                 // the next page is asked for
        activity.findViewById<TabLayout>(R.id.tabs1).getTabAt(1)!!.view.performClick()   // and at once a refresh
        assertTrue(idleUntil { titles().size >= 2 * first })
        Screens.idleUntil(1000) { false }
        assertEquals(titles().distinct(), titles())
    }

    /** A finger tap on a one-picture row's title (inside top_text_view, the view given to the content SDK) opens the row's page with its url; the click starts the retention timer. */
    @Test
    fun tappingARowOpensItsPage() {
        startServer()
        val activity = AppStart.startAndAgree()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val list = pageList(pager, pager.currentItem)
        assertTrue(idleUntil { data(list).isNotEmpty() && list.childCount > 0 })
        val row = list.getChildAt(0)
        // title and picture in the row's top, the row well under a third of the window
        val top = row.findViewById<View>(R.id.top_text_view)
        val title = row.findViewById<TextView>(R.id.textView)
        assertEquals(top, title.parent)
        assertEquals(top, row.findViewById<View>(R.id.image_cc).parent)
        assertTrue(title.width > 0 && title.height > 0 && row.height < activity.window.decorView.height / 3)
        Screens.tap(activity, title)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, next.action)
        assertEquals(data(list)[0].contentClickUrl, next.getStringExtra("url"))
        // the content click starts the retention timer (CountDownJobUtil.uploadRetrievalTime)
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().any { it.msg?.contains("启动上报埋点") == true })
    }

    /** On 推荐 (its tab tapped; a channel of two pages) row 0 is wholly on screen, so a finger pulling the list down past the refresh distance loads the next page above. */
    @Test
    fun pullingDownTheFirstChannelLoadsAPage() {
        startServer(longChannelData(24, "1022"))
        val activity = AppStart.startAndAgree()
        Screens.tap(activity, activity.findViewById<TabLayout>(R.id.tabs1).getTabAt(0)!!.view)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(0, pager.currentItem)
        val list = pageList(pager, 0)
        assertTrue(idleUntil { data(list).isNotEmpty() && list.childCount > 0 })
        Screens.idleUntil(2500) { false }                         // the tip bar of the first page goes
        println("feed 推荐: ${Screens.shoot(activity, "feed_recommend")}") // a drawn frame ends the pager's smooth scroll
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        assertEquals(0, at[0])
        val before = data(list).size
        val t = SystemClock.uptimeMillis()
        for (step in 0..11) {                                    // down, ten moves of 30px, up
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(t, t + step * 16L, action, list.width / 2f, at[1] + 100f + 30f * step.coerceAtMost(10), 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        assertTrue(idleUntil { data(list).size > before })
        assertEquals("长频道 第13条", data(list)[0].title)
    }

    /** An empty channel shows the empty view; tapping it retries. */
    @Test
    fun emptyChannelShowsTheEmptyViewAndRetries() {
        val dir = longChannelData(1).also { File(it, "feed/1001.json").writeText("[]") }
        startServer(dir)
        val activity = AppStart.startAndAgree()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val page = pager.adapter!!.instantiateItem(pager, 1) as android.view.View
        val empty = page.findViewById<android.view.View>(R.id.info_stream_empty_view)!!
        assertTrue(idleUntil { empty.visibility == android.view.View.VISIBLE })
        empty.performClick()
        assertEquals(android.view.View.GONE, empty.visibility)
        assertTrue(idleUntil { empty.visibility == android.view.View.VISIBLE })
    }

    /** Simple mode (disagree, "use simple mode") with an empty 推荐 shows "加载失败，点击重试" inside its empty view; a finger tap on it retries. */
    @Test
    fun simpleModeEmptyViewHoldsItsTextAndRetries() {
        val dir = longChannelData(1, "1022")
        val feed = File(dir, "feed/1022.json")
        val items = feed.readText().also { feed.writeText("[]") }
        startServer(dir)
        val tabs = AppStart.open().get()
        val dialog = AppStart.agreementDialog()!!
        dialog.findViewById<View>(R.id.disagree).performClick()
        dialog.findViewById<View>(R.id.finishA).performClick()
        val simple = org.robolectric.Robolectric.buildActivity(SimpleModeActivityV2::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        val empty = simple.findViewById<View>(R.id.info_stream_empty_view)
        val text = simple.findViewById<TextView>(R.id.info_stream_empty_view_text)
        assertTrue(idleUntil { empty.isShown })
        assertEquals(empty, text.parent)
        assertTrue(text.isShown && text.width > 0)
        println("simple mode, empty: ${Screens.shoot(simple, "simple_empty")}")
        feed.writeText(items)                                    // the server has news again
        Screens.tap(simple, text)
        val list = simple.findViewById<android.view.ViewGroup>(R.id.news_card_list_container).getChildAt(0) as RecyclerView
        assertTrue(idleUntil { !empty.isShown && data(list).isNotEmpty() })
        assertEquals("长频道 第1条", data(list)[0].title)
    }
}
