/*
 * Tests the settings screens, entering SettingsActivity2 the way the app does: start, agree, then
 * tab 0's gear. A LocalServer is started before each test and stopped after it, with the
 * news.server property cleared. Each test taps rows or switches and checks what follows: the value
 * stored in BooleanSettingStore or SPUtils, the latest toast or dialog, or the intent captured by
 * the activity's shadow. Other tests cover destroying the screen while the cache is being cleared,
 * the notification permission request, EventBus events that close the screen, and recreation. They
 * also cover the audit-mode screen reached through the huawei channel, the older SettingsActivity,
 * and TqkxMySettingFragment hosted in a plain AppCompatActivity.
 */
package com.drasabex.app.news.infostream.ui.activity

import android.Manifest
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.BooleanSettingStore
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent
import com.drasabex.app.news.infostream.model.entity.MessageResetSettingTitleSizeEvent
import com.drasabex.app.news.infostream.model.entity.OnFavorite2NewsEvent
import com.drasabex.app.news.infostream.ui.fragment.TqkxMySettingFragment
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail
import com.drasabex.app.news.infostream.ui.view.sort.ChannelActivity
import com.drasabex.app.news.infostream.util.CacheUtil
import com.drasabex.app.news.kb.AppStart
import com.drasabex.app.news.kb.Screens
import com.drasabex.app.news.kb.WrapMainFragment
import com.drasabex.app.news.protocal.activity.ChildTipActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The settings screens. SettingsActivity2 is reached from the program's start (feed's gear). */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private lateinit var server: localserver.LocalServer

    @Before fun start() { server = AppStart.server() }
    /**
     * The property is removed along with stopping the server, so it does not carry over into a
     * later test.
     */
    @After fun stop() { server.stop(); System.clearProperty("news.server") }

    /** TabActivity, agree, tab 0's gear: the intent the gear really starts, built into SettingsActivity2. */
    private fun openSettingsFromGear(): ActivityController<SettingsActivity2> {
        val tabs = AppStart.startAndAgree()
        tabs.findViewById<View>(R.id.iv_title_setting).performClick()
        val intent = shadowOf(tabs).nextStartedActivity
        // Checking the class name first proves the gear itself targets SettingsActivity2, rather
        // than the test building it directly.
        assertEquals(SettingsActivity2::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SettingsActivity2::class.java, intent).setup()
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call sees only the
     * intent started by its own click.
     */
    private fun tapAndNext(a: android.app.Activity, id: Int): Intent {
        a.findViewById<View>(id).performClick()
        return shadowOf(a).nextStartedActivity
    }

    /**
     * The latest dialog is the confirmation opened by the clear-cache row. Its positive button
     * starts the clearing.
     */
    private fun confirmLatestDialog() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test fun gearOpensSettingsWhoseSwitchesAndCacheRowWork() {
        val s = openSettingsFromGear().get()
        val recommend = s.findViewById<Switch>(R.id.persion_recommend_switch)
        // The recommend switch starts on. getBoolean is read with a default of true, so only a
        // stored false makes the next assert pass.
        assertTrue(recommend.isChecked)
        recommend.performClick()
        assertFalse(BooleanSettingStore.getInstance().getBoolean("RECOMMEND_SWITCH", true))
        assertFalse(recommend.isChecked)
        // notifications allowed: the switch flips the stored value
        s.findViewById<View>(R.id.notify_persion_switch).performClick()
        assertFalse(BooleanSettingStore.getInstance().getBoolean("NOTIFY_SWITCH", true))
        // clear cache: records the size as ignored, deletes nothing, shows the size less the ignored part
        val file = File(s.cacheDir, "kept.bin").apply { writeBytes(ByteArray(8192)) }
        s.findViewById<View>(R.id.rlDoClearCache).performClick()
        confirmLatestDialog()
        Screens.idleUntil(3000) { ShadowToast.getTextOfLatestToast() == "清理完成" }
        // The file survives. The size recorded under bd_cpu_cache_size equals the current cache
        // size, so the row shows that size minus itself: size S is stored as S, and S − S = 0 is
        // displayed as format(0.0).
        assertTrue(file.exists())
        assertEquals(CacheUtil.getCacheSize(s), SPUtils.getInstance().getLong("bd_cpu_cache_size", 0))
        assertEquals(CacheUtil.format(0.0), s.findViewById<TextView>(R.id.tv_cache_size).text.toString())
        // version: the installed one is the newest
        SPUtils.getInstance().putString("finalVersion", "1.0.8")
        s.findViewById<View>(R.id.clDoUpgradeVersion).performClick()
        assertEquals("当前版本已是最新", ShadowToast.getTextOfLatestToast())
        SPUtils.getInstance().putString("finalVersion", "1.1.0")
        assertEquals("market://details?id=com.drasabex.app.news.kb", tapAndNext(s, R.id.clDoUpgradeVersion).dataString)
    }

    /** Leaving settings right after confirming "clear cache" does not crash when the clearing finishes. */
    @Test fun leavingRightAfterClearingCacheDoesNotCrash() {
        val c = openSettingsFromGear()
        c.get().findViewById<View>(R.id.rlDoClearCache).performClick()
        confirmLatestDialog()
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Throwables that reach the test thread, where Robolectric runs the main looper, are
        // collected instead of failing the run. The previous handler is put back in finally so
        // later tests are unaffected.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            c.pause().stop().destroy()
            // Running the loopers for 1 s lets the clearing finish after destroy, which is when
            // the callback would touch the dead screen.
            Screens.idleUntil(1000) { false }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test fun settingsRowsOpenTheirScreens() {
        val s = openSettingsFromGear().get()
        val agreement = tapAndNext(s, R.id.user_agreement_view)
        assertEquals(CommonWebActivity::class.java.name, agreement.component!!.className)
        assertEquals("agreement", agreement.getStringExtra("type"))
        assertEquals("privacy", tapAndNext(s, R.id.privacy_policy_view).getStringExtra("type"))
        // The feedback url carries the platform, the installed versionName 1.0.8 and a channel
        // parameter.
        assertTrue(tapAndNext(s, R.id.rl_feed_back).getStringExtra("url")!!.contains("?platform=android&versionName=1.0.8&channel="))
        assertEquals(FavoriteActivity::class.java.name, tapAndNext(s, R.id.rl_favorite).component!!.className)
        assertEquals(ChannelActivity::class.java.name, tapAndNext(s, R.id.rl_channel_manage).component!!.className)
        assertEquals(ChildTipActivity::class.java.name, tapAndNext(s, R.id.rl_child_mode).component!!.className)
        // font size dialog: choosing a size resizes the title
        s.findViewById<View>(R.id.fontsize).performClick()
        // The small size renames the row to "小" and sets the title to 18 sp. textSize is in
        // pixels, so dividing by scaledDensity gives sp.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rb_small).performClick()
        assertEquals("小", s.findViewById<TextView>(R.id.fontText).text.toString())
        assertEquals(18f, s.findViewById<TitleBarWhiteDetail>(R.id.titleBar).findViewById<TextView>(R.id.tv_title).textSize / s.resources.displayMetrics.scaledDensity, 0.01f)
    }

    @Test fun notificationSwitchAsksForThePermissionWhenNotificationsAreOff() {
        val app = RuntimeEnvironment.getApplication()
        // With notifications disabled, the switch asks for POST_NOTIFICATIONS instead of flipping
        // the stored value.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val s = openSettingsFromGear().get()
        s.findViewById<View>(R.id.notify_persion_switch).performClick()
        // 200 ms lets the posted permission request run before the shadow is read.
        Screens.idleUntil(200) { false }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(s).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test fun settingsClosesOnFavouriteAndChildModeEventsAndSurvivesRecreation() {
        val c = openSettingsFromGear()
        // recreate destroys and rebuilds the activity. Calling doFeedback with a throwaway View
        // shows that the handler reaches the fragment restored by the rebuild.
        c.recreate()
        val s = c.get()
        s.doFeedback(View(s))                                  // handlers reach the restored fragment
        assertTrue(shadowOf(s).nextStartedActivity.getStringExtra("url")!!.contains("platform=android"))
        EventBus.getDefault().post(OnFavorite2NewsEvent())
        assertTrue(s.isFinishing)
        // A second instance, built without an intent, is needed because the first has already
        // finished on the favourite event.
        val s2 = Robolectric.buildActivity(SettingsActivity2::class.java).setup().get()
        EventBus.getDefault().post(ChildModeMessageEvent())
        assertTrue(s2.isFinishing)
    }

    /** Audit mode (the server's config for the huawei channel), agree, the audit home's gear. */
    @Test fun auditSettingsShowsItsRowsWithoutNotificationFavouritesAndChannels() {
        // The huawei channel makes the server's config switch audit mode on, per the test's doc
        // comment.
        SPUtils.getInstance().putString("MRKW_UMENG_CHANNEL", "huawei")
        val tabs = AppStart.open().get()
        // The test waits until Audit_mode is stored with either value, meaning the config has
        // arrived, before agreeing. Otherwise the audit home would not be chosen.
        Screens.idleUntil(10000) { SPUtils.getInstance().getBooleanOrNull("Audit_mode") != null }
        AppStart.agree()
        Screens.idleUntil(3000) { tabs.supportFragmentManager.fragments.any { it is WrapMainFragment } }
        Screens.idleUntil(300) { false }
        val wrap = tabs.supportFragmentManager.fragments.first { it is WrapMainFragment }
        // The audit home is the fragment in WrapMainFragment's container. Its ll_title_setting is
        // the gear.
        val home = wrap.childFragmentManager.findFragmentById(com.drasabex.app.news.kb.R.id.fragment_container)!!
        home.requireView().findViewById<View>(R.id.ll_title_setting).performClick()
        val intent = shadowOf(tabs).nextStartedActivity
        assertEquals(SettingsAuditActivity::class.java.name, intent.component!!.className)
        val s = Robolectric.buildActivity(SettingsAuditActivity::class.java, intent).setup().get()
        val recommend = s.findViewById<Switch>(R.id.persion_recommend_switch)
        recommend.performClick()
        assertFalse(BooleanSettingStore.getInstance().getBoolean("RECOMMEND_SWITCH", true))
        assertEquals("agreement", tapAndNext(s, R.id.user_agreement_view).getStringExtra("type"))
        assertEquals("privacy", tapAndNext(s, R.id.privacy_policy_view).getStringExtra("type"))
        assertEquals(ChildTipActivity::class.java.name, tapAndNext(s, R.id.rl_child_mode).component!!.className)
        s.findViewById<View>(R.id.rlDoClearCache).performClick()
        confirmLatestDialog()
        Screens.idleUntil(3000) { ShadowToast.getTextOfLatestToast() == "清理完成" }
        // A default of −1 makes a missing key fail instead of matching a zero size.
        assertEquals(CacheUtil.getCacheSize(s), SPUtils.getInstance().getLong("bd_cpu_cache_size", -1))
        for (id in listOf(R.id.notify_persion_switch, R.id.rl_favorite, R.id.rl_channel_manage)) {
            val v = s.findViewById<View>(id)
            // Each row counts as hidden if the layout lacks it or it is not shown.
            assertTrue(v == null || !v.isShown)
        }
    }

    @Test fun oldSettingsActivityWorksThroughItsLayoutsOnClick() {
        val s = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val push = s.findViewById<Switch>(R.id.push_notify_switch)
        assertTrue(push.isChecked)
        push.performClick()
        assertFalse(BooleanSettingStore.getInstance().getBoolean("PUSH_NOTIFY_SWITCH", true))
        assertFalse(push.isChecked)
        s.findViewById<View>(R.id.persion_recommend_switch).performClick()
        assertFalse(BooleanSettingStore.getInstance().getBoolean("RECOMMEND_SWITCH", true))
        assertEquals("agreement", tapAndNext(s, R.id.user_agreement_view).getStringExtra("type"))
        assertEquals("privacy", tapAndNext(s, R.id.privacy_policy_view).getStringExtra("type"))
        // The click handlers sit on the row layouts, which are the parents of the label views.
        fun row(labelId: Int) = s.findViewById<View>(labelId).parent as View
        row(R.id.tv_feedback).performClick()
        assertTrue(shadowOf(s).nextStartedActivity.getStringExtra("url")!!.contains("platform=android"))
        // An empty finalVersion counts as no newer version, so the row holding tv_contact_qq,
        // which acts as the version check here, shows the up-to-date toast.
        SPUtils.getInstance().putString("finalVersion", "")
        row(R.id.tv_contact_qq).performClick()
        assertEquals("当前版本已是最新", ShadowToast.getTextOfLatestToast())
        row(R.id.tv_clear_cache).performClick()
        // Only the confirmation's message is checked. Nothing is confirmed, so no cache is
        // cleared.
        assertEquals("此操作会清除全部缓存，是否继续？",
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        s.findViewById<View>(R.id.fontsize).performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.rg_radio) != null)
    }

    @Test fun tqkxSettingsFragmentRows() {
        // A plain host activity is used. commitNow places the fragment in android.R.id.content
        // right away, so its views are found through the host.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TqkxMySettingFragment()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        // The handler is called with null because it does not use its argument here.
        fragment.onClickPerRecommend(null)      // this screen has no switch to show the setting
        assertFalse(BooleanSettingStore.getInstance().getBoolean("RECOMMEND_SWITCH", true))
        assertEquals("agreement", tapAndNext(host, R.id.user_agreement_view).getStringExtra("type"))
        assertEquals("privacy", tapAndNext(host, R.id.privacy_policy_view).getStringExtra("type"))
        assertTrue(tapAndNext(host, R.id.rl_feed_back).getStringExtra("url")!!.contains("platform=android"))
        // "2.0" is newer than the installed version, so the upgrade row opens the market page.
        SPUtils.getInstance().putString("finalVersion", "2.0")
        assertEquals("market://details?id=com.drasabex.app.news.kb", tapAndNext(host, R.id.clDoUpgradeVersion).dataString)
    }
}
