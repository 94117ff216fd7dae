package com.drasabex.app.news.kb

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.drasabex.app.news.infostream.ad.TTAdManagerHolder
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.kb.drama.DrawFragment
import com.drasabex.app.news.kb.dramav2.DramaInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Issue 12: tab 1, the draw feed, behind the Pangle start callback and the content SDK's start. */
@RunWith(RobolectricTestRunner::class)
class DrawTabTest {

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

    /** Jobs 1 and 2: agreeing starts Pangle → onInitSucceeded → DramaInitializer → DPInitEvent → the draw widget in fl_draw. */
    @Test
    fun afterAgreeingTab1ShowsTheDrawWidget() {
        val activity = AppStart.startAndAgree()
        activity.findViewById<View>(R.id.bottom_item_video).performClick()
        Screens.idleUntil(2000) { drawFragment(activity).childFragmentManager.findFragmentById(R.id.fl_draw) != null }
        assertEquals(1, activity.findViewById<CustomNoScrollViewPager>(R.id.vp_content).currentItem)
        assertTrue(ShadowLog.getLogs().any { it.msg?.contains("穿山甲初始化成功") == true })   // InfoStreamApp.onInitSucceeded
        assertTrue(TTAdManagerHolder.isStartSuccess())
        assertTrue(DPSdk.isStartSuccess())
        val widget = drawFragment(activity).childFragmentManager.findFragmentById(R.id.fl_draw)
        assertNotNull(widget)
        assertTrue(widget!!.isResumed)
        assertTrue((drawFragment(activity).requireView().findViewById<ViewGroup>(R.id.fl_draw)).childCount > 0)
        // issue 14 job 1: the draw feed's analytics on the widget's callbacks (the stand-in has no content and no ad)
        assertTrue(ShadowLog.getLogsForTag("TalkingDataSDK").any { it.msg.startsWith("onEvent 小视频数据出错") })
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").any { it.msg == "onEvent SmallVideoAdRequestFail" })
        println("draw tab: ${Screens.shoot(activity, "draw")}")
    }

    /** Job 2, failure: without a Pangle app id the start fails, onInitFailed runs, no content SDK; the tabs still work. */
    @Test
    fun failedStartCallsOnInitFailedAndTheTabStaysUsable() {
        val config = Constants.mSettingConfig
        Constants.mSettingConfig = config.copy(app_sid = config.app_sid.copy(GROW_MORE_APP_SID = ""))
        val activity = AppStart.startAndAgree()
        val pager = activity.findViewById<CustomNoScrollViewPager>(R.id.vp_content)
        activity.findViewById<View>(R.id.bottom_item_video).performClick()
        Screens.idleUntil(500) { false }
        assertTrue(ShadowLog.getLogs().any { it.msg?.contains("穿山甲初始化失败") == true })   // InfoStreamApp.onInitFailed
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
