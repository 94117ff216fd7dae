package com.drasabex.app.news.infostream.model.loader

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.baidu.mobads.sdk.api.RequestParameters
import com.drasabex.app.news.infostream.app.InfoStreamApp
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.ui.view.item.NewChannel
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Issue 5 job 2 / issue 13: the Baidu content stand-in reads the local server's feed, the
 * feed loader hands a page out, and ads answer "no ad".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InfoStreamApp::class)
class FeedStreamLoaderTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start(0, File("stubs/server/data"))
        System.setProperty("news.server", "http://127.0.0.1:" + server.port)
        // As MrkwApplication.onCreate does: the ad code ids come from the assets config.
        AppConfig.initialize()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("news.server")
    }

    private fun <T> waitFor(get: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun cpuManagerLoadsTheChannelPageFromTheServer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = AtomicReference<List<IBasicCPUData>>()
        val manager = NativeCPUManager(activity, "local-bd-app-sid", object : IBdCpuNative() {
            override fun onAdLoaded(list: MutableList<IBasicCPUData>?) {
                result.set(list)
            }
        })
        manager.setPageSize(10)
        manager.loadAd(1, 1022, true)
        val items = waitFor { result.get() }
        assertNotNull(items)
        assertEquals(10, items!!.size)
        assertTrue(items.all { !it.title.isNullOrEmpty() && it.contentClickUrl.startsWith("http://127.0.0.1:") })
    }

    @Test
    fun tappingAnItemReportsTheClickAndOpensItsUrl() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = AtomicReference<List<IBasicCPUData>>()
        NativeCPUManager(activity, "", object : IBdCpuNative() {
            override fun onAdLoaded(list: MutableList<IBasicCPUData>?) {
                result.set(list)
            }
        }).loadAd(1, 1022, true)
        val item = waitFor { result.get() }!![0]
        val title = TextView(activity)
        val actions = mutableListOf<String>()
        item.registerViewForInteraction(title, listOf(title), listOf(), object : IBasicCPUData.CpuNativeStatusCB {
            override fun onAdDownloadWindowShow() {}
            override fun onPermissionShow() {}
            override fun onPermissionClose() {}
            override fun onPrivacyClick() {}
            override fun onPrivacyLpClose() {}
            override fun onNotifyPerformance(action: String) { actions.add(action) }
            override fun onAdStatusChanged(pkg: String?, status: Int) {}
        })
        title.performClick()
        assertEquals(listOf("IMPRESSION", "CLICK"), actions)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(item.contentClickUrl, started.getStringExtra("url"))
        assertEquals(activity.packageName, started.`package`)
    }

    @Test
    fun feedStreamLoaderGivesOnePageOfNews() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loader = FeedStreamLoader(activity, "")
        val page = AtomicReference<List<IBasicCPUData>?>()
        val done = AtomicReference<Boolean>()
        Thread {
            page.set(runBlocking { loader.load(1, NewChannel(0, "1022", "推荐")) })
            done.set(true)
        }.start()
        waitFor { done.get() }
        val items = page.get()
        assertNotNull(items)
        // 12 - 4 ad slots: the page keeps 8 news items; the stand-in has no ads to insert.
        assertEquals(8, items!!.size)
        assertTrue(items.none { it.type == "TTAd" })
    }

    @Test
    fun emptyChannelGivesNoPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loader = FeedStreamLoader(activity, "")
        val done = AtomicReference<Boolean>()
        val page = AtomicReference<List<IBasicCPUData>?>(listOf())
        Thread {
            page.set(runBlocking { loader.load(1, NewChannel(0, "9999", "none")) })
            done.set(true)
        }.start()
        waitFor { done.get() }
        assertNull(page.get())
    }

    @Test
    fun baiduAdsAnswerNoAd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val noAd = AtomicReference<Boolean>()
        BaiduNativeManager(activity, "id").loadExpressAd(RequestParameters.Builder().build(),
            object : BaiduNativeManager.ExpressAdListener {
                override fun onNativeLoad(list: MutableList<ExpressResponse>?) {}
                override fun onNativeFail(code: Int, msg: String?, r: ExpressResponse?) {}
                override fun onNoAd(code: Int, msg: String?, r: ExpressResponse?) { noAd.set(true) }
                override fun onVideoDownloadSuccess() {}
                override fun onVideoDownloadFailed() {}
                override fun onLpClosed() {}
            })
        assertEquals(true, waitFor { noAd.get() })
        val ads = AtomicReference<List<ExpressResponse>>()
        val banner = BannerAdLoader(activity)
        Thread { ads.set(runBlocking { banner.loadAds() }) }.start()
        assertEquals(0, waitFor { ads.get() }!!.size)
    }
}
