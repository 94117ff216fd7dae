package com.drasabex.app.news.infostream.ui

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.InfoStreamApp
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.model.entity.TabParams
import com.drasabex.app.news.infostream.ui.adapter.NewsListAdapter
import com.drasabex.app.news.infostream.ui.fragment.MainFragment
import com.google.android.material.tabs.TabLayout
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Issue 5 jobs 1-3: the news stream's channel tabs, a page's items from the local server, the empty view. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = InfoStreamApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class FeedStreamUiTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start(0, File("stubs/server/data"))
        System.setProperty("news.server", "http://127.0.0.1:" + server.port)
        // the app's start loads assets/config.json (MrkwApplication); this test runs InfoStreamApp only
        Constants.initConfig()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("news.server")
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

    private fun open(channelsJson: String): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, MainFragment.newInstance(TabParams(channelsJson, false)))
            .commitNow()
        return activity
    }

    private fun pageList(pager: ViewPager, page: Int): RecyclerView =
        (pager.adapter!!.instantiateItem(pager, page) as android.view.View).findViewById(R.id.list)

    @Test
    fun channelTabsAndPagesListTheServedItems() {
        val activity = open("""[{"channel_code":"1022","channel_name":"推荐"},{"channel_code":"1001","channel_name":"娱乐"}]""")
        val tabs = activity.findViewById<TabLayout>(R.id.tabs1)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(2, tabs.tabCount)
        assertEquals("推荐", tabs.getTabAt(0)!!.text)
        assertEquals("娱乐", tabs.getTabAt(1)!!.text)

        // the pager opens on page 1; its list fills from the server
        val list1 = pageList(pager, pager.currentItem)
        assertTrue(idleUntil { (list1.adapter as NewsListAdapter).getData().isNotEmpty() })
        val titles = (list1.adapter as NewsListAdapter).getData().map { it.title }
        assertTrue(titles.all { !it.isNullOrEmpty() })
        com.drasabex.app.news.kb.Screens.idleUntil(1000) { false }
        println("feed: ${com.drasabex.app.news.kb.Screens.shoot(activity, "feed")}")
        // the tip bar says how many items came
        val page1 = pager.adapter!!.instantiateItem(pager, pager.currentItem) as android.view.View
        val tip = (page1.findViewById<android.view.ViewGroup>(R.id.refresh_count_hint)).getChildAt(0) as TextView
        assertEquals("已成功推荐${titles.size}条内容", tip.text.toString())

        // the rows show the titles; tapping a row's title opens its page (an in-app VIEW intent with the url)
        list1.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
        )
        list1.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        val firstRow = list1.getChildAt(0)
        val title = firstRow.findViewById<TextView>(R.id.textView)
        assertEquals(titles[0], title.text.toString())
        // the row's click view: the title block of a one-pic row, else the title
        val clickView = firstRow.findViewById<android.view.View>(R.id.top_text_view)
            ?.takeIf { it.hasOnClickListeners() } ?: title
        clickView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, next.action)
        assertTrue(next.getStringExtra("url")!!.startsWith("http://127.0.0.1:"))

        // tapping the other tab shows its page, which loads too
        tabs.getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        val list0 = pageList(pager, 0)
        assertTrue(idleUntil { (list0.adapter as NewsListAdapter).getData().isNotEmpty() })
    }

    /** A data folder with channel 3000 of [count] news items (one picture each). */
    private fun longChannelData(count: Int): File {
        val dir = java.nio.file.Files.createTempDirectory("feeddata").toFile()
        File("stubs/server/data").copyRecursively(dir, overwrite = true)
        val items = (1..count).joinToString(",") { i ->
            "{\"id\":\"3000-$i\",\"title\":\"长频道 第${i}条\",\"url\":\"/article/3000/3000-$i\",\"type\":\"news\"," +
                "\"author\":\"作者\",\"images\":[\"/static/img/red.png\"],\"thumbUrl\":\"/static/img/red.png\"," +
                "\"playCounts\":0,\"duration\":0,\"updateTime\":\"2026-12-02 08:00:00\",\"channelId\":\"3000\"}"
        }
        File(dir, "feed/3000.json").writeText("[$items]")
        return dir
    }

    @Test
    fun loadMoreAppendsAndRefreshAddsANewPage() {
        server.stop()
        server = LocalServer.start(0, longChannelData(40))
        System.setProperty("news.server", "http://127.0.0.1:" + server.port)
        val activity = open("""[{"channel_code":"3000","channel_name":"长"}]""")
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        val list = pageList(pager, 0)
        val adapter = list.adapter as NewsListAdapter
        assertTrue(idleUntil { adapter.getData().isNotEmpty() })
        val first = adapter.getData().map { it.title }
        assertTrue(first.contains("长频道 第1条"))

        // scrolling to the end asks for the next page, which is appended below
        list.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        list.scrollToPosition(adapter.itemCount - 1)
        list.scrollBy(0, 100000)
        assertTrue(idleUntil { adapter.getData().size > first.size })
        assertEquals(first, adapter.getData().take(first.size).map { it.title })
        assertTrue(adapter.getData().any { it.title == "长频道 第13条" })

        // reselecting the channel tab refreshes: a new page comes above the listed items
        val tabs = activity.findViewById<TabLayout>(R.id.tabs1)!!
        if (tabs.selectedTabPosition != 0) tabs.getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val before = adapter.getData().size
        tabs.getTabAt(0)!!.select()
        assertTrue(idleUntil { adapter.getData().size > before })
        assertEquals("长频道 第1条", adapter.getData()[adapter.getData().size - before].title)
    }

    @Test
    fun emptyChannelShowsTheEmptyView() {
        val activity = open("""[{"channel_code":"9999","channel_name":"空"}]""")
        assertTrue(idleUntil {
            activity.findViewById<android.view.View>(R.id.info_stream_empty_view)?.visibility == android.view.View.VISIBLE
        })
        // tapping the empty view retries: it hides, the page asks again and shows it again
        val empty = activity.findViewById<android.view.View>(R.id.info_stream_empty_view)!!
        empty.performClick()
        assertEquals(android.view.View.GONE, empty.visibility)
        assertTrue(idleUntil { empty.visibility == android.view.View.VISIBLE })
    }
}
