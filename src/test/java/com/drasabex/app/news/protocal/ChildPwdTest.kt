/*
 * Robolectric tests that take child mode through the app's own screens: the Mine tab row, a tip,
 * setting and confirming a password, the child mode screen with its web page, quitting, the
 * forgotten-password screen and the daily time limit. Each screen is built by next from the intent
 * the previous screen really started, so a wrong target class fails at once. ChildModeManager is a
 * singleton that holds the password, the on state and the timer, and childMode reads it again
 * after each step. The local server from AppStart serves the child mode page and is stopped after
 * every test.
 */
package com.drasabex.app.news.protocal

import android.app.Activity
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import childmode.ChildModeManager
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.business.helper.RebootActivity
import com.drasabex.app.news.infostream.business.helper.RebootService
import com.drasabex.app.news.kb.AppStart
import com.drasabex.app.news.kb.CustomNoScrollViewPager
import com.drasabex.app.news.kb.R
import com.drasabex.app.news.kb.Screens
import com.drasabex.app.news.kb.TabActivity
import com.drasabex.app.news.protocal.activity.ChildForgotPwdActivity
import com.drasabex.app.news.protocal.activity.ChildModeActivity
import com.drasabex.app.news.protocal.activity.ChildPasswordActivity
import com.drasabex.app.news.protocal.activity.ChildTipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Child mode, each job from the program's start: TabActivity, "agree", the Mine tab's child mode row. */
@RunWith(RobolectricTestRunner::class)
class ChildPwdTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop()
     * ends; its baseUrl is where the child mode page is expected.
     */
    private val server = AppStart.server()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks ChildModeManager afresh and reflects the latest step.
     */
    private val childMode get() = ChildModeManager.getInstance().isChildMode(app)

    @After
    fun stop() = server.stop()

    /** Builds the activity that [from] started last (asserting its class) from the intent it really started. */
    private inline fun <reified T : Activity> next(from: Activity): ActivityController<T> {
        // nextStartedActivity pops the recorded intent, so each call consumes one start; if
        // nothing was started, the class name is null and the assertion fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        // setup() runs create, start and resume, and the short idle lets work posted by the new
        // screen run before it is used.
        return Robolectric.buildActivity(T::class.java, intent).setup().also { Screens.idleUntil(100) { false } }
    }

    /**
     * Fills the password field and presses confirm; the same two steps serve setting, confirming
     * and checking a password.
     */
    private fun type(screen: Activity, pwd: String) {
        screen.findViewById<EditText>(R.id.mn_pwd).setText(pwd)
        screen.findViewById<View>(R.id.tv_confirm).performClick()
    }

    private fun title(screen: Activity) = screen.findViewById<TextView>(R.id.tv_title).text.toString()

    /** Start, agree, Mine tab, child mode row, the tip's "open" link: the password screen. */
    private fun passwordScreen(tabs: TabActivity): ChildPasswordActivity {
        // The Mine tab is selected first, so its child mode row belongs to the current page when
        // it is clicked.
        tabs.findViewById<View>(R.id.bottom_item_mine).performClick()
        tabs.findViewById<View>(R.id.view_child).performClick()
        val tip = next<ChildTipActivity>(tabs).get()
        tip.findViewById<View>(R.id.tv_confirm_tip).performClick()
        return next<ChildPasswordActivity>(tip).get()
    }

    /** Child mode turned on from the start with password 123456: the child mode screen it opens. */
    private fun turnOn(tabs: TabActivity = AppStart.startAndAgree()): ChildModeActivity {
        val password = passwordScreen(tabs)
        type(password, "123456")
        // Two equal entries: the first sets the password and the second confirms it, which turns
        // child mode on and starts ChildModeActivity.
        type(password, "123456")
        return next<ChildModeActivity>(password).get()
    }

    @Test
    fun setAndConfirmThePassword() {
        val password = passwordScreen(AppStart.startAndAgree())
        // The screen starts in the set step, and after one entry its title turns to the confirm
        // step.
        assertEquals("设置密码", title(password))
        type(password, "123456")
        assertEquals("确认密码", title(password))
        type(password, "654321")                                   // mismatch: says so and starts again
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast())
        // After a mismatch the screen is back in the set step and nothing is stored.
        assertEquals("设置密码", title(password))
        assertFalse(childMode)
        type(password, "123456")
        type(password, "123456")
        // A fresh pair of equal entries turns child mode on.
        assertTrue(childMode)
        // The returned controller is not used; the call only asserts that ChildModeActivity was
        // started.
        next<ChildModeActivity>(password)
    }

    @Test
    fun childModeScreenShowsTheYoungstersPage() {
        val tabs = AppStart.startAndAgree()
        SPUtils.getInstance().putString("fontsize", "lrg")          // what the font dialog stores
        // The size is stored before child mode opens, so the child screen finds it when it builds
        // its title.
        val child = turnOn(tabs)
        // The WebView is the container's first child; the cast fails if anything else is there.
        val web = child.findViewById<ViewGroup>(R.id.fl_web_view_container).getChildAt(0) as WebView
        val page = server.baseUrl + "/youngsters-mode-video/index.html#/"
        // The expected URL is the server's base plus the youngsters path with a '#/' fragment; the
        // shadow records the last URL loaded.
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        assertTrue(java.net.URL(page).readText().contains("<h1>青少年模式</h1>"))   // the server has that page
        val titleSize = (child.findViewById<View>(R.id.titleBar) as com.drasabex.app.news.infostream.ui.view.TitleBar)
            .findViewById<TextView>(R.id.tv_title).textSize
        // With 'lrg' stored the title is 18 sp; applyDimension turns that into pixels for this
        // screen's density, for example 18 px at density 1 and font scale 1, and 0.01 allows for
        // float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, child.resources.displayMetrics), titleSize, 0.01f)
        assertTrue(tabs.isFinishing)                                // ChildModeMessageEvent closed the tab screen
    }

    @Test
    fun restartWithChildModeOnOpensChildMode() {
        turnOn()
        val tabs = AppStart.open().get()                            // the app opened again
        assertTrue(tabs.isFinishing)
        // The reopened tab screen finished itself, and next checks that it started
        // ChildModeActivity.
        next<ChildModeActivity>(tabs)
    }

    @Test
    fun quittingAsksThePassword() {
        val child = turnOn()
        child.findViewById<View>(R.id.tv_exit_child_mode).performClick()
        val quit = next<ChildPasswordActivity>(child).get()
        // Quitting goes through ChildPasswordActivity in its check step, under the title 输入密码.
        assertEquals("输入密码", title(quit))
        type(quit, "111111")
        assertEquals("密码输入有误", ShadowToast.getTextOfLatestToast())
        // A wrong password leaves child mode on.
        assertTrue(childMode)
        type(quit, "123456")
        // The right password turns child mode off at once, before any restart.
        assertFalse(childMode)
        // the app restarts (RebootService -> RebootActivity -> launcher) into the tabs
        val reboot = shadowOf(quit).nextStartedService
        assertEquals(RebootService::class.java.name, reboot.component?.className)
        // The service runs with flags 0 and start id 1 and then records a start of RebootActivity.
        val service = Robolectric.buildService(RebootService::class.java, reboot).create().startCommand(0, 1).get()
        val rebootActivity = Robolectric.buildActivity(RebootActivity::class.java, shadowOf(service).nextStartedActivity).setup().get()
        val tabs = AppStart.open(shadowOf(rebootActivity).nextStartedActivity).get()
        // The launcher intent that RebootActivity started opens the tabs again; with child mode
        // off, nothing is started from them.
        assertNull(shadowOf(tabs).nextStartedActivity)
        val pager = tabs.findViewById<CustomNoScrollViewPager>(R.id.vp_content)
        // The adapter can arrive after work posted during the start, so this idles up to 3000 ms
        // of looper time for it.
        Screens.idleUntil(3000) { pager.adapter != null }
        assertEquals(3, pager.adapter!!.count)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun forgottenPasswordScreen() {
        val child = turnOn()
        child.findViewById<View>(R.id.tv_exit_child_mode).performClick()
        val quit = next<ChildPasswordActivity>(child).get()
        // Screens.tap sends real touch events, so a hidden, covered or zero-size link is not hit;
        // the fixed screen size and native graphics on this test give it a real layout.
        Screens.tap(quit, quit.findViewById(R.id.tv_forget_pwd))
        val forgot = next<ChildForgotPwdActivity>(quit).get()
        assertEquals("忘记密码", title(forgot))
        val steps = listOf(R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv_find_app, R.id.tv5, R.id.tv6)
            .map { forgot.findViewById<TextView>(it) }
        // Each of the six step lines must be shown, laid out with a height above zero and hold
        // text.
        assertTrue(steps.all { it.isShown && it.height > 0 && it.text.isNotBlank() })
        val appName = app.packageManager.getApplicationLabel(app.applicationInfo).toString()
        // The fourth step, tv_find_app, names the app by its label inside 【】.
        assertTrue(steps[3].text.contains("【$appName】"))
        // Writes a PNG under target/screenshots for people to look at; it asserts nothing.
        Screens.shoot(forgot, "forgot_password")
        Screens.tap(forgot, forgot.findViewById(R.id.tv_confirm))
        // 2500 ms of looper time for the work after confirm; by then child mode is off and
        // RebootService has been started.
        Screens.idleUntil(2500) { false }
        assertFalse(childMode)
        assertEquals(RebootService::class.java.name, shadowOf(forgot).nextStartedService?.component?.className)
    }

    @Test
    fun timeLimitAsksThePassword() {
        turnOn()
        val child = next<ChildModeActivity>(AppStart.open().get())  // restarted into child mode, 40 minutes a day
        // 41 minutes is past the 40-minute limit; the shadow clock moves at once, with no real
        // waiting.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(41))
        // Pausing and resuming makes the child screen check the time again, and past the limit it
        // opens the password screen.
        child.pause().resume()
        val locked = next<ChildPasswordActivity>(child.get()).get()
        assertEquals("输入密码后，即可使用青少年模式", locked.findViewById<TextView>(R.id.tv_content).text.toString())
        type(locked, "000000")
        assertEquals("密码输入有误", ShadowToast.getTextOfLatestToast())
        type(locked, "123456")
        // After the right password the child screen starts again with the state extra 'available',
        // and a new period begins.
        assertEquals("available", next<ChildModeActivity>(locked).get().intent.getStringExtra("state"))
        assertTrue(ChildModeManager.getInstance().isWithinTime(app))
    }

    /** The timer counts only resumed time and a right password gives a new period. */
    @Test
    fun timerRules() {
        val m = ChildModeManager.getInstance()
        // A 40-minute period.
        m.init(app, 40L)
        m.savePassword(app, "123456")
        // The timer counts from the elapsedRealtime passed in.
        m.resumeTimer(SystemClock.elapsedRealtime())
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30))
        m.pauseTimer()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(60))        // paused: not counted
        // 30 counted minutes and 60 paused ones: only the 30 count, which is under 40.
        assertTrue(m.isWithinTime(app))
        m.resumeTimer(SystemClock.elapsedRealtime())
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11))
        // 11 more resumed minutes make 41 counted, over 40.
        assertFalse(m.isWithinTime(app))
        assertFalse(m.verifyPassword(app, "000000"))
        assertTrue(m.verifyPassword(app, "123456"))
        // A wrong password returns false and gives nothing; the right one returns true and starts
        // a new period, so the time is within the limit again.
        assertTrue(m.isWithinTime(app))
        // Leaves the singleton's timer paused.
        m.pauseTimer()
    }
}
