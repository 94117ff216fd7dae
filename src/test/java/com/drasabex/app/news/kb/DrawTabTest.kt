package com.drasabex.app.news.kb

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.drasabex.app.news.infostream.ad.TTAdManagerHolder
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.kb.drama.DrawFragment
import com.drasabex.app.news.kb.dramav2.DramaInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Tab 1, the draw feed, behind the Pangle start callback and the content SDK's start; its videos. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DrawTabTest {
    private var server = AppStart.server()

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("news.server")
    }

    /** Each run is a new process for the app; Robolectric keeps static fields between tests, so clear the SDK state. */
    @Before
    fun freshProcess() {
        fun clear(cls: Class<*>, target: Any?, vararg names: String) = names.forEach { n ->
            cls.getDeclaredField(n).apply { isAccessible = true }.setBoolean(target, false)
        }
        clear(TTAdManagerHolder::class.java, TTAdManagerHolder, "initialized", "startSuccess", "starting")
        clear(DramaInitializer::class.java, DramaInitializer, "initialized")
        clear(DPSdk::class.java, null, "initialized", "startSuccess")
        clear(TTAdSdk::class.java, null, "initialized")
    }

    private fun drawFragment(activity: TabActivity): DrawFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<DrawFragment>().single()

    private fun drawView(activity: TabActivity): View = drawFragment(activity).requireView().findViewById(R.id.fl_draw)

    /** The texts of the TextViews under [view] that are on screen. */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Agreeing starts Pangle → onInitSucceeded → DramaInitializer → DPInitEvent → the draw widget in
     * fl_draw; it shows the server's videos, one page each, and the listener's analytics run for each page shown.
     */
    @Test
    fun afterAgreeingTab1ShowsTheServedVideos() {
        val activity = AppStart.startAndAgree()
        Screens.tap(activity, activity.findViewById(R.id.bottom_item_video))
        Screens.idleUntil(5000) { shownTexts(drawView(activity)).isNotEmpty() }
        assertEquals(1, activity.findViewById<CustomNoScrollViewPager>(R.id.vp_content).currentItem)
        assertFalse(ShadowLog.getLogs().any { it.msg?.contains("穿山甲初始化成功") == true })   // the release bean turns LogUtils off
        assertTrue(TTAdManagerHolder.isStartSuccess())
        assertTrue(DPSdk.isStartSuccess())
        assertTrue(drawFragment(activity).childFragmentManager.findFragmentById(R.id.fl_draw)!!.isResumed)
        assertEquals(listOf("本地测试视频 1-1"), shownTexts(drawView(activity)))
        println("draw tab: ${Screens.shoot(activity, "draw")}")

        Screens.swipe(activity, drawView(activity), 0.8f, 0.3f)
        Screens.idleUntil(3000) { shownTexts(drawView(activity)) == listOf("本地测试视频 1-2") }
        assertEquals(listOf("本地测试视频 1-2"), shownTexts(drawView(activity)))
        val draw = ShadowLog.getLogsForTag("DrawFragment").map { it.msg }
        assertEquals(listOf("onDPPageChange: 0", "onDPPageChange: 1"), draw.filter { it.startsWith("onDPPageChange") })
        assertEquals(2, draw.count { it == "onDPVideoPlay" })
        assertEquals(2, ShadowLog.getLogsForTag("MobclickAgent").count { it.msg == "onEvent SmallVideoContentImpression" })
        // the ads inside the draw feed still answer "no ad"
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").any { it.msg == "onEvent SmallVideoAdRequestFail" })
    }

    /** No content: with no videos on the server the listener hears onDPRequestFail and the tab stays empty. */
    @Test
    fun emptyVideoListLeavesTheEmptyPage() {
        val data = java.nio.file.Files.createTempDirectory("draw-data").toFile()
        java.io.File("stubs/server/data").copyRecursively(data)
        java.io.File(data, "videos.json").writeText("[]")
        server.stop()
        server = localserver.LocalServer.start(0, data)
        System.setProperty("news.server", server.baseUrl)
        val activity = AppStart.startAndAgree()
        Screens.tap(activity, activity.findViewById(R.id.bottom_item_video))
        Screens.idleUntil(5000) { ShadowLog.getLogsForTag("DrawFragment").any { it.msg == "onDPRequestFail" } }
        assertTrue(ShadowLog.getLogsForTag("TalkingDataSDK").any { it.msg.startsWith("onEvent 小视频数据出错") })
        assertEquals(emptyList<String>(), shownTexts(drawView(activity)))
        assertFalse(ShadowLog.getLogsForTag("DrawFragment").any { it.msg == "onDPVideoPlay" })
    }

    /** Late answer: the user leaves tab 1 before the server answers "no videos"; the listener hears it, no crash. */
    @Test
    fun noVideosAnswerAfterLeavingDoesNotCrash() {
        val answer = CountDownLatch(1)
        server.server.removeContext("/dp/draw")
        server.server.createContext("/dp/draw") { ex ->
            answer.await(10, TimeUnit.SECONDS)
            ex.sendResponseHeaders(200, 0)
            ex.responseBody.use { it.write("""{"code":0,"msg":"","data":[]}""".toByteArray()) }
        }
        val controller = AppStart.open()
        AppStart.agree()
        Screens.idleUntil(5000) { ShadowLog.getLogsForTag("DrawFragment").any { it.msg == "onDPRequestStart" } }
        Screens.tap(controller.get(), controller.get().findViewById(R.id.bottom_item_video))
        controller.pause().stop().destroy()
        answer.countDown()
        Screens.idleUntil(5000) { ShadowLog.getLogsForTag("DrawFragment").any { it.msg == "onDPRequestFail" } }
        assertTrue(ShadowLog.getLogsForTag("DrawFragment").any { it.msg == "onDPRequestFail" })
    }

    /** Failure: without a Pangle app id the start fails, onInitFailed runs, no content SDK; the tabs still work. */
    @Test
    fun failedStartCallsOnInitFailedAndTheTabStaysUsable() {
        val config = Constants.mSettingConfig
        Constants.mSettingConfig = config.copy(app_sid = config.app_sid.copy(GROW_MORE_APP_SID = ""))
        val activity = AppStart.startAndAgree()
        val pager = activity.findViewById<CustomNoScrollViewPager>(R.id.vp_content)
        activity.findViewById<View>(R.id.bottom_item_video).performClick()
        Screens.idleUntil(500) { false }
        assertFalse(ShadowLog.getLogs().any { it.msg?.contains("穿山甲初始化失败") == true })   // the release bean turns LogUtils off
        assertFalse(TTAdManagerHolder.isStartSuccess())
        assertFalse(DPSdk.isStartSuccess())
        assertEquals(1, pager.currentItem)
        assertEquals(null, drawFragment(activity).childFragmentManager.findFragmentById(R.id.fl_draw))
        activity.findViewById<View>(R.id.bottom_item_mine).performClick()
        assertEquals(2, pager.currentItem)
        activity.findViewById<View>(R.id.bottom_item_home).performClick()
        assertEquals(0, pager.currentItem)
    }
}
