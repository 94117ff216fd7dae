package com.drasabex.app.news.infostream.ui

import android.os.Looper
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
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.kb.AppStart
import com.drasabex.app.news.kb.Screens
import com.drasabex.app.news.kb.TabActivity

/**
 * Issue 5, from the program's start (MrkwApplication, TabActivity, "agree"), tab 0 with the config's
 * channels, fed by the local replacement server. Job 5 (back twice leaves): ProgramStartTest.backDeepLinkAndReboot.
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

    /** Job 1: the config's channels as tabs (the pager opens on page 1, InfoStreamPager.initialPage); tapping a tab shows its page; the gear opens settings. */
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

    /** Job 2: the page in front lists its channel's items from the server, titles on screen. */
    @Test
    fun aPageListsTheServedItems() {
        startServer()
        val activity = AppStart.startAndAgree()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val list = pageList(pager, pager.currentItem)            // 娱乐 = channel 1001
        assertTrue(idleUntil { data(list).isNotEmpty() })
        val served = org.json.JSONArray(File("stubs/server/data/feed/1001.json").readText())
        // the served items, in order, with the ad rows between them
        assertEquals((0 until served.length()).map { served.getJSONObject(it).getString("title") }, data(list).filter { it.type != "TTAd" }.map { it.title })
        layOut(list)
        assertEquals(data(list)[0].title, list.getChildAt(0).findViewById<TextView>(R.id.textView).text.toString())
        Screens.idleUntil(1000) { false }
        println("feed: ${Screens.shoot(activity, "feed")}")
    }

    /** A copy of the sample data whose channel 1001 has [count] news items (one picture each). */
    private fun longChannelData(count: Int): File {
        val dir = java.nio.file.Files.createTempDirectory("feeddata").toFile()
        File("stubs/server/data").copyRecursively(dir, overwrite = true)
        val items = (1..count).joinToString(",") { i ->
            "{\"id\":\"1001-$i\",\"title\":\"长频道 第${i}条\",\"url\":\"/article/1001/1001-$i\",\"type\":\"news\"," +
                "\"author\":\"作者\",\"images\":[\"/static/img/red.png\"],\"thumbUrl\":\"/static/img/red.png\"," +
                "\"playCounts\":0,\"duration\":0,\"updateTime\":\"2026-12-02 08:00:00\",\"channelId\":\"1001\"}"
        }
        File(dir, "feed/1001.json").writeText("[$items]")
        return dir
    }

    /** Job 3: scrolling to the end appends the next page; reselecting the tab (and coming back after REFRESH_INTERVAL) puts a new page above; the tip bar says how many came. */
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

    /** Job 4: tapping a row's title hands the click to the content SDK, which opens the row's page with its url; the click starts the retention timer. */
    @Test
    fun tappingARowOpensItsPage() {
        startServer()
        val activity = AppStart.startAndAgree()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val list = pageList(pager, pager.currentItem)
        assertTrue(idleUntil { data(list).isNotEmpty() })
        layOut(list)
        val row = list.getChildAt(0)
        val title = row.findViewById<TextView>(R.id.textView)
        val clickView = row.findViewById<android.view.View>(R.id.top_text_view)?.takeIf { it.hasOnClickListeners() } ?: title
        clickView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, next.action)
        assertEquals(data(list)[0].contentClickUrl, next.getStringExtra("url"))
        // the content click starts the retention timer (CountDownJobUtil.uploadRetrievalTime)
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().any { it.msg?.contains("启动上报埋点") == true })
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
}
