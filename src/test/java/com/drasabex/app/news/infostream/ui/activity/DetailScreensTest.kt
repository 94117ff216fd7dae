package com.drasabex.app.news.infostream.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail
import com.drasabex.app.news.kb.AppStart
import com.drasabex.app.news.kb.Screens
import com.drasabex.app.news.kb.TabActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Issue 6: the article detail, the fullscreen video, the related videos and the web page screen, from the start. */
@RunWith(RobolectricTestRunner::class)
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

    /** Tab 0's first feed row, tapped: the intent it starts. */
    private fun tapFirstFeedRow(tabs: TabActivity): Intent {
        val pager = tabs.findViewById<ViewPager>(R.id.view_pager)
        val page = pager.adapter!!.instantiateItem(pager, pager.currentItem) as View
        val list = page.findViewById<RecyclerView>(R.id.list)
        Screens.idleUntil(15000) { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.getChildAt(0)
        val title = row.findViewById<TextView>(R.id.textView)
        (row.findViewById<View>(R.id.top_text_view)?.takeIf { it.hasOnClickListeners() } ?: title).performClick()
        return shadowOf(tabs).nextStartedActivity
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
        // a feed item is no favourite object: no star
        val titleBar = detail.findViewById<TitleBarWhiteDetail>(R.id.titleBar)
        assertEquals(View.GONE, titleBar.favoriteView.visibility)
        // the title bar's setting icon opens the font dialog; choosing the largest size zooms the page
        titleBar.findViewById<View>(R.id.iv_title_setting).performClick()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        dialog.findViewById<View>(R.id.rb_oversize).performClick()
        assertEquals(160, web.settings.textZoom)
        dialog.findViewById<View>(R.id.negativeTextView).performClick() // cancel: back to the saved size
        assertEquals(120, web.settings.textZoom)
    }

    @Test
    fun detailDeepLinkLoadsItsUrlParameter() {
        val page = server.baseUrl + "/article/1022/1022-1"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("kbnews://detail?url=" + Uri.encode(page)))
        val detail = open(intent, DetailsActivity::class.java)
        assertEquals(page, loadedUrl(detail.findViewById(R.id.ad_web_view)))
    }

    @Test
    fun videoRequestShowsFullscreenButtonThatOpensTheVideoScreen() {
        val tabs = AppStart.startAndAgree()
        val detail = open(tapFirstFeedRow(tabs), DetailsActivity::class.java)
        val web = detail.findViewById<WebView>(R.id.ad_web_view)
        val fullscreen = detail.findViewById<TitleBarWhiteDetail>(R.id.titleBar).fullScreenView
        assertTrue(fullscreen.visibility != View.VISIBLE)
        // the page asks for a video: the client sees the request and shows the fullscreen button
        val video = server.baseUrl + "/static/v.mp4"
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = Uri.parse(video)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(web).webViewClient.shouldInterceptRequest(web, request)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fullscreen.visibility)
        fullscreen.performClick()
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(video, next.getStringExtra("url"))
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
