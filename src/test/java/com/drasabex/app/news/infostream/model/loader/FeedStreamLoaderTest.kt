package com.drasabex.app.news.infostream.model.loader

import android.app.Activity
import android.os.Looper
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.IBasicCPUData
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
 * The feed loader keeps 8 news items of a 12-item page
 * (4 slots for ads, filled with the served ads), gives no page for an empty channel, and the ad loaders end on "no ad".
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
        // 12 - 4 ad slots: the page keeps 8 news items; the ads served go into the slots 2, 5, 8, 11 in order.
        assertEquals(8, items!!.count { it.type != "TTAd" })
        val adPositions = items.indices.filter { items[it].type == "TTAd" }
        assertTrue(adPositions.isNotEmpty())
        assertEquals(listOf(2, 5, 8, 11).take(adPositions.size), adPositions)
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

    /** A loader must not hang when the SDK answers "no ad" (a server without ads); the banner loader gives an empty list. */
    @Test
    fun bannerLoaderGivesNothingWhenNoAdComes() {
        val noAds = LocalServer.start(0, java.nio.file.Files.createTempDirectory("no-ads").toFile())
        System.setProperty("news.server", noAds.baseUrl)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ads = AtomicReference<List<ExpressResponse>>()
        val banner = BannerAdLoader(activity)
        Thread { ads.set(runBlocking { banner.loadAds() }) }.start()
        assertEquals(0, waitFor { ads.get() }!!.size)
        noAds.stop()
    }
}
