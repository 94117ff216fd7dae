package com.drasabex.app.news.infostream.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.ui.adapter.NewsListAdapter
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail
import com.drasabex.app.news.kb.AppStart
import com.drasabex.app.news.kb.Screens
import com.drasabex.app.news.kb.TabActivity
import com.google.android.material.tabs.TabLayout
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The article detail, the fullscreen video, the related videos and the web page screen, from the start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DetailScreensTest {
    private lateinit var server: LocalServer

    @Before fun setUp() { server = AppStart.server() }

    @After fun tearDown() { server.stop(); System.clearProperty("news.server") }

    /** The in-app activity that [intent] resolves to through the manifest, built with it. */
    private fun <T : android.app.Activity> open(intent: Intent, cls: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(cls.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun loadedUrl(web: WebView): String? {
        Screens.idleUntil(300) { shadowOf(web).lastLoadedUrl != null }
        return shadowOf(web).lastLoadedUrl
    }

    /** Tab 0's page in front, its rows listed. */
    private fun feedList(tabs: TabActivity): RecyclerView {
        val pager = tabs.findViewById<ViewPager>(R.id.view_pager)
        val page = pager.adapter!!.instantiateItem(pager, pager.currentItem) as View
        val list = page.findViewById<RecyclerView>(R.id.list)
        Screens.idleUntil(15000) { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return list
    }

    /** Tab 0's first feed row (one picture), its title tapped with a finger: the intent it starts. */
    private fun tapFirstFeedRow(tabs: TabActivity): Intent {
        Screens.tap(tabs, feedList(tabs).getChildAt(0).findViewById<TextView>(R.id.textView))
        return shadowOf(tabs).nextStartedActivity
    }

    /** [view]'s bounds in its window. */
    private fun bounds(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** A request of the page for [url], as the WebView makes it for a resource of the page. */
    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun feedRowOpensTheDetailWithItsPageAndFontDialogChangesZoom() {
        val tabs = AppStart.startAndAgree()
        val intent = tapFirstFeedRow(tabs)
        val url = intent.getStringExtra("url")!!
        assertTrue(url.startsWith(server.baseUrl + "/article/"))
        val detail = open(intent, DetailsActivity::class.java)
        val web = detail.findViewById<WebView>(R.id.ad_web_view)
        assertEquals(url, loadedUrl(web))
        assertEquals(120, web.settings.textZoom) // default size "lrg"
        // title bar on screen, a thin progress bar under it, the page filling the rest down to the bottom font bar
        val titleBar = detail.findViewById<TitleBarWhiteDetail>(R.id.titleBar)
        val window = bounds(detail.window.decorView)
        val bar = bounds(titleBar)
        val progress = bounds(detail.findViewById(R.id.progress))
        // the page's box (Robolectric's WebView hands setFrame to its renderer, which is absent: its size is its measure)
        val page = bounds(web.parent as View)
        assertTrue(web.measuredWidth == page.width() && web.measuredHeight == page.height())
        val fontBar = bounds(detail.findViewById(R.id.cl_bottom_font_set))
        assertTrue(bar.top >= 0 && bar.height() > 0 && progress.top == bar.bottom && progress.height() == 4)
        assertTrue(page.top == progress.bottom && page.bottom == fontBar.top && fontBar.height() > 0 && fontBar.bottom <= window.bottom)
        assertTrue(page.width() == window.width() && page.height() > window.height() / 2)
        // online: the empty view and its text (inside it) are hidden
        val emptyText = detail.findViewById<View>(R.id.info_stream_empty_view_text)
        assertEquals(detail.findViewById<View>(R.id.info_stream_empty_view), emptyText.parent)
        assertFalse(emptyText.isShown)
        println("detail: ${Screens.shoot(detail, "detail")}")
        // a feed item is no favourite object: no star
        assertEquals(View.GONE, titleBar.favoriteView.visibility)
        // the title bar's font button opens the font dialog; choosing the largest size zooms the page
        Screens.tap(detail, titleBar.findViewById(R.id.iv_title_setting))
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        println("font dialog: ${Screens.shoot(dialog, "detail_font_dialog")}")
        Screens.tap(dialog, dialog.findViewById(R.id.rb_oversize))
        assertEquals(160, web.settings.textZoom)
        Screens.tap(dialog, dialog.findViewById(R.id.negativeTextView)) // cancel: back to the saved size
        assertEquals(120, web.settings.textZoom)
    }

    @Test
    fun detailDeepLinkLoadsItsUrlParameter() {
        val page = server.baseUrl + "/article/1022/1022-1"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("kbnews://detail?url=" + Uri.encode(page)))
        val detail = open(intent, DetailsActivity::class.java)
        assertEquals(page, loadedUrl(detail.findViewById(R.id.ad_web_view)))
        // a link to a file of the device opens no page
        val file = Intent(Intent.ACTION_VIEW, Uri.parse("kbnews://detail?url=" + Uri.encode("file:///sdcard/a.html")))
        assertNull(loadedUrl(open(file, DetailsActivity::class.java).findViewById(R.id.ad_web_view)))
    }

    /** A video row of 推荐, tapped: its page holds a <video> of the item's vUrl; the page's request for it shows the fullscreen button, which opens the video screen. */
    @Test
    fun videoItemsPageShowsFullscreenButtonThatOpensTheVideoScreen() {
        val tabs = AppStart.startAndAgree()
        Screens.tap(tabs, tabs.findViewById<TabLayout>(R.id.tabs1).getTabAt(0)!!.view)
        val list = feedList(tabs)
        val rows = (list.adapter as NewsListAdapter).getData()
        val position = rows.indexOfFirst { it.type == "video" }
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        println("feed 推荐, video row: ${Screens.shoot(tabs, "feed_video_row")}") // a drawn frame ends the pager's smooth scroll
        Screens.tap(tabs, list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.iv_video_thumb))
        val intent = shadowOf(tabs).nextStartedActivity
        val detail = open(intent, DetailsActivity::class.java)
        val web = detail.findViewById<WebView>(R.id.ad_web_view)
        val fullscreen = detail.findViewById<TitleBarWhiteDetail>(R.id.titleBar).fullScreenView
        assertTrue(fullscreen.visibility != View.VISIBLE)
        // the page, as the WebView fetches it, and its requests for what it embeds
        val html = java.net.URL(loadedUrl(web)).readText()
        val videos = Regex("<video[^>]* src=\"([^\"]+)\"").findAll(html).map { it.groupValues[1] }.toList()
        assertEquals(listOf(rows[position].vUrl), videos)
        videos.forEach { shadowOf(web).webViewClient.shouldInterceptRequest(web, request(it)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fullscreen.visibility)
        println("detail of a video: ${Screens.shoot(detail, "detail_video")}")
        Screens.tap(detail, fullscreen)
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(rows[position].vUrl, next.getStringExtra("url"))
        val player = Robolectric.buildActivity(VideoActivity::class.java, next).setup().get()
        player.onBackPressed()
        assertTrue(player.isFinishing)
    }

    @Test
    fun agreementLinksAndAboutOpenTheWebPageOfTheConfigUrl() {
        val tabs = AppStart.open().get()
        val text = AppStart.agreementDialog()!!.findViewById<TextView>(R.id.id1)
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        assertEquals(2, spans.size)
        val pages = spans.map { span ->
            span.onClick(text)
            val intent = shadowOf(tabs).nextStartedActivity
            val web = open(intent, CommonWebActivity::class.java)
            loadedUrl(web.findViewById<ViewGroup>(R.id.fl_web_view_container).getChildAt(0) as WebView)
        }
        println("agreement dialog pages: $pages")
        val config = Constants.mSettingConfig
        assertEquals(listOf(config.privatePolicy, config.userAgreement), pages.map { it!!.substringBefore("?pkg=") })
    }

    @Test
    fun customVideoDeepLinkListsTheRelatedVideos() {
        // Robolectric's media player plays any source it is given; the sources are kept
        val sources = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { sources.add(it); ShadowMediaPlayer.MediaInfo(60000, 0) }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("kbnews://video?video_id=v101&title=t"))
        val a = open(intent, CustomVideoActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        Screens.idleUntil(15000) { (rv.adapter?.itemCount ?: 0) > 2 }
        assertTrue((rv.adapter?.itemCount ?: 0) > 2)
        // the header player plays the url that to_play gave
        assertTrue(a.findViewById<xyz.doikki.videoplayer.player.VideoView>(R.id.ag_player).isPlaying)
        assertEquals(listOf(DataSource.toDataSource(server.baseUrl + "/static/video/v101.mp4")), sources)
        // a related video row (below the header) opens the next one
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        val next = (1 until rv.childCount).firstNotNullOfOrNull { i ->
            rv.getChildAt(i).performClick()
            shadowOf(a).nextStartedActivity
        }!!
        assertEquals(CustomVideoActivity::class.java.name, next.component!!.className)
        assertTrue(next.getSerializableExtra("video_info") != null)
        assertTrue(a.isFinishing)
    }
}
