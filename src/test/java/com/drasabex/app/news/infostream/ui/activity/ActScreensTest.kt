package com.drasabex.app.news.infostream.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.InfoStreamApp
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.db.DbManager
import com.drasabex.app.news.infostream.db.entity.Favorite
import com.drasabex.app.news.infostream.ui.activity.CommonWebActivity
import com.drasabex.app.news.infostream.ui.activity.DetailsActivity
import com.drasabex.app.news.infostream.ui.activity.FavoriteActivity
import com.drasabex.app.news.infostream.ui.activity.VideoActivity
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import android.widget.ImageView
import android.widget.TextView
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraCharacteristics
import android.content.pm.PackageManager
import com.drasabex.app.news.kb.MineFragment
import com.drasabex.app.news.kb.AboutUsActivity
import com.drasabex.app.news.kb.tools.FlashlightActivity
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.ui.activity.SettingsActivity2
import com.drasabex.app.news.infostream.ui.activity.SettingsActivity
import com.drasabex.app.news.infostream.ui.activity.SimpleModeActivityV2
import org.robolectric.shadows.ShadowCameraCharacteristics
import com.drasabex.app.news.kb.tools.MagnifyingGlassActivity
import android.webkit.WebView
import java.io.File
import localserver.LocalServer
import android.net.Uri
import com.drasabex.app.news.infostream.ui.activity.CustomVideoActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = InfoStreamApp::class)
class ActScreensTest {
    @Before
    fun setUp() {
        runCatching { Constants.initConfig() }.onFailure { println("initConfig: $it") }
    }

    private fun idleUntil(ms: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    @Test
    fun detailStarSavesAndFavoritesListsIt() {
        val app = RuntimeEnvironment.getApplication()
        idleUntil { (app as InfoStreamApp).session != null }
        val fav = Favorite().apply { title = "标题一"; url = "http://127.0.0.1:1/a.html"; type = "news" }
        val detail = Robolectric.buildActivity(DetailsActivity::class.java,
            Intent(app, DetailsActivity::class.java).putExtra("url", fav.url).putExtra("favorite", fav)).setup().get()
        val titleBar = detail.findViewById<TitleBarWhiteDetail>(R.id.titleBar)
        assertEquals(View.VISIBLE, titleBar.favoriteView.visibility)
        titleBar.favoriteView.performClick()
        assertTrue(idleUntil { DbManager(app).queryFavoriteExist("标题一") })

        val list = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        assertTrue(idleUntil { (rv.adapter?.itemCount ?: 0) >= 1 })
    }

    @Test
    fun privacyPageLoadsConfigUrl() {
        val app = RuntimeEnvironment.getApplication()
        val a = Robolectric.buildActivity(CommonWebActivity::class.java,
            Intent(app, CommonWebActivity::class.java).putExtra("type", "privacy").putExtra("index", 0)).setup().get()
        idleUntil(1000) { false }
        val wv = (a.findViewById<android.view.ViewGroup>(R.id.fl_web_view_container)).getChildAt(0) as android.webkit.WebView
        println("privacy url = " + shadowOf(wv).lastLoadedUrl)
        assertTrue(shadowOf(wv).lastLoadedUrl != null)
    }

    @Test
    fun detailWithoutFavoriteHidesStarAndVideoOpens() {
        val app = RuntimeEnvironment.getApplication()
        val detail = Robolectric.buildActivity(DetailsActivity::class.java,
            Intent(app, DetailsActivity::class.java).putExtra("url", "http://127.0.0.1:1/b.html")).setup().get()
        assertEquals(View.GONE, detail.findViewById<TitleBarWhiteDetail>(R.id.titleBar).favoriteView.visibility)
        Robolectric.buildActivity(VideoActivity::class.java,
            Intent(app, VideoActivity::class.java).putExtra("url", "http://127.0.0.1:1/v.mp4")).setup()
    }

    @Test
    fun customVideoDeepLinkListsRelatedVideos() {
        val server = LocalServer.start(0, File("stubs/server/data"))
        System.setProperty("news.server", "http://127.0.0.1:" + server.port)
        try {
            val app = RuntimeEnvironment.getApplication()
            val a = Robolectric.buildActivity(CustomVideoActivity::class.java,
                Intent(Intent.ACTION_VIEW, Uri.parse("kbnews://video?video_id=v101&title=t"))).setup().get()
            val rv = a.findViewById<RecyclerView>(R.id.rv)
            val ok = idleUntil(15000) { (rv.adapter?.itemCount ?: 0) > 2 }
            println("custom video items = " + rv.adapter?.itemCount)
            assertTrue(ok)
        } finally {
            server.stop()
            System.clearProperty("news.server")
        }
    }

    @Test
    fun detailDeepLinkLoadsUrlParam() {
        val a = Robolectric.buildActivity(DetailsActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("kbnews://detail?url=" + Uri.encode("http://127.0.0.1:1/c.html")))).setup().get()
        val wv = a.findViewById<WebView>(R.id.ad_web_view)
        idleUntil(500) { false }
        assertEquals("http://127.0.0.1:1/c.html", shadowOf(wv).lastLoadedUrl)
        assertEquals(120, wv.settings.textZoom)
    }

    @Test
    fun magnifierZoomSteps() {
        val a = Robolectric.buildActivity(MagnifyingGlassActivity::class.java).setup().get()
        assertEquals(20, a.zoomPercent)
        a.findViewById<View>(com.drasabex.app.news.kb.R.id.tv_bigger).performClick()
        assertEquals(40, a.zoomPercent)
        a.findViewById<View>(com.drasabex.app.news.kb.R.id.view_click_percent100).performClick()
        assertEquals(100, a.zoomPercent)
        a.findViewById<View>(com.drasabex.app.news.kb.R.id.tv_bigger).performClick()
        assertEquals(100, a.zoomPercent)
    }

    @Test
    fun mineTabRows() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, MineFragment()).commitNow()
        val kbR = com.drasabex.app.news.kb.R.id::class
        // recommend switch
        val before = SPUtils.getInstance().getBoolean("RECOMMEND_SWITCH", true)
        host.findViewById<View>(com.drasabex.app.news.kb.R.id.view_personality).performClick()
        assertEquals(!before, SPUtils.getInstance().getBoolean("RECOMMEND_SWITCH", true))
        // favourites row
        host.findViewById<View>(com.drasabex.app.news.kb.R.id.view_favorites).performClick()
        assertEquals(FavoriteActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        host.findViewById<View>(com.drasabex.app.news.kb.R.id.view_about_us).performClick()
        assertEquals(AboutUsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        host.findViewById<View>(com.drasabex.app.news.kb.R.id.cl_tv).performClick()
        val tv = shadowOf(host).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, tv.component!!.className)
        assertEquals("https://tv.cctv.com/live/m/index.shtml", tv.getStringExtra("url"))
        host.findViewById<View>(com.drasabex.app.news.kb.R.id.cl_magnifier).performClick()
        assertEquals(MagnifyingGlassActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutShowsVersionAndAgreement() {
        val a = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        println("version = " + a.findViewById<TextView>(com.drasabex.app.news.kb.R.id.tv_app_version).text)
        a.findViewById<View>(com.drasabex.app.news.kb.R.id.item_user_agreement).performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals("agreement", i.getStringExtra("type"))
    }

    @Test
    fun settingsScreensOpen() {
        val s2 = Robolectric.buildActivity(SettingsActivity2::class.java).setup().get()
        idleUntil(300) { false }
        val s1 = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val s3 = Robolectric.buildActivity(SimpleModeActivityV2::class.java).setup().get()
        idleUntil(300) { false }
    }

    @Test
    fun flashlightTogglesTorch() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val cm = app.getSystemService(CameraManager::class.java)
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        SPUtils.getInstance().putBoolean("Audit_mode", true)
        val a = Robolectric.buildActivity(FlashlightActivity::class.java).setup().get()
        val btn = a.findViewById<TextView>(com.drasabex.app.news.kb.R.id.flashlightButton)
        btn.performClick()
        assertEquals("关闭手电筒", btn.text.toString())
        assertTrue(shadowOf(cm).getTorchMode("0"))
        btn.performClick()
        assertEquals("开启手电筒", btn.text.toString())
    }

    @Test
    fun searchKeepsHistory() {
        val a = Robolectric.buildActivity(com.drasabex.app.news.infostream.ui.search.SearchActivity::class.java).setup().get()
        val et = a.findViewById<android.widget.EditText>(R.id.etSearchEdit)
        SPUtils.getInstance().putString("search_history", "")
        et.setText("天气")
        a.findViewById<View>(R.id.tvSearch).performClick()
        assertEquals("天气,", SPUtils.getInstance().getString("search_history"))
        val tags = a.findViewById<android.view.ViewGroup>(R.id.recentlySearchRlv)
        assertEquals(1, tags.childCount)
    }

    @Test
    fun emptyFavorites() {
        val a = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        assertTrue(idleUntil { a.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE })
    }

    @Test
    fun collectorLoadsAPage() {
        val server = LocalServer.start(0, File("stubs/server/data"))
        System.setProperty("news.server", "http://127.0.0.1:" + server.port)
        try {
            val a = Robolectric.buildActivity(com.drasabex.app.news.infostream.ui.activity.ApiCollectorActivity::class.java).setup().get()
            val sp = a.findViewById<android.widget.Spinner>(R.id.channel)
            sp.setSelection(1) // 推荐 1022
            idleUntil(300) { false }
            a.findViewById<View>(R.id.btn_load).performClick()
            val rv = a.findViewById<RecyclerView>(R.id.rv)
            val ok = idleUntil(15000) { (rv.adapter?.itemCount ?: 0) > 0 }
            println("collector items = " + rv.adapter?.itemCount)
            assertTrue(ok)
        } finally {
            server.stop()
            System.clearProperty("news.server")
        }
    }
}
