/*
 * Robolectric tests that run the program's start as a user meets it, from the manifest's
 * Application through the launcher tab screen. The first test checks what the application sets up
 * on start: config, build info, context, the favourites database, the activity filter and the
 * crash handler. The other tests open the tab screen through AppStart and drive it with clicks,
 * Screens taps and EventBus posts, idling the main looper before reading results. State outside
 * the screens links the steps: the 'agree' flag in SPUtils, the password held by ChildModeManager
 * and the intents the shadow application records.
 */
package com.drasabex.app.news.kb

import android.content.Context
import childmode.ChildModeManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.drasabex.app.news.infostream.app.ActivityJumpFilter
import com.drasabex.app.news.infostream.app.BuildHolder
import com.drasabex.app.news.infostream.app.InfoStreamApp
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.ContextHolder
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.business.helper.RebootActivity
import com.drasabex.app.news.infostream.business.helper.RebootService
import com.drasabex.app.news.infostream.db.DbManager
import com.drasabex.app.news.infostream.db.entity.Favorite
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent
import com.drasabex.app.news.infostream.model.entity.MessageEvent
import com.drasabex.app.news.infostream.model.entity.OnFavorite2NewsEvent
import com.drasabex.app.news.infostream.ui.activity.CommonWebActivity
import com.drasabex.app.news.infostream.ui.activity.SimpleModeActivityV2
import com.drasabex.app.news.infostream.ui.adapter.MainTabAdapter
import com.drasabex.app.news.infostream.ui.view.bottombar.BottomBarItem
import com.drasabex.app.news.kb.dramav2.MyVideoDrawFragment
import com.drasabex.app.news.protocal.activity.ChildModeActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The program start, from the Application of the manifest and the launcher TabActivity. */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {
    /**
     * A getter, so each read fetches the application Robolectric built for the running test; the
     * first assertion checks that it is the manifest's MrkwApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** MrkwApplication.onCreate loads config.json, fills the build info, sets the context, opens the db. */
    @Test
    fun appStartLoadsConfigBuildInfoContextAndDatabase() {
        assertTrue(app is MrkwApplication)
        // assertSame compares references, so ContextHolder must hold this very instance, not a
        // wrapper of it.
        assertSame(app, ContextHolder.context)
        assertEquals("kb", AppConfig.getConfig().app.flavor)                      // assets/config.json
        assertEquals("local-bd-app-sid", AppConfig.appId())
        assertEquals("com.drasabex.app.news.kb", BuildHolder.APPLICATION_ID)
        assertEquals(108, BuildHolder.VERSION_CODE)
        assertEquals("local-umeng-key", BuildHolder.UMENG_APPKEY)

        // the favourites database is opened on IO at start; DbManager then stores and finds rows
        Screens.idleUntil(3000) { (app as InfoStreamApp).session != null }
        // A new DbManager over the same application; single() fails if the table holds any row
        // besides the one saved here, so the favourites table must start empty in this test.
        val db = DbManager(app)
        db.saveFavorite(Favorite().apply { title = "start"; url = "http://x" })
        assertEquals("start", db.queryAllFavoriteList()!!.single().title)

        // ActivityJumpFilter is registered: it closes the Baidu landing page of a "qk" 99999999 link
        val jump = Robolectric.buildActivity(AppActivity::class.java,
            Intent().putExtra("EXTRA_DATA", "{\"qk\":\"99999999\"}")).create().get()
        // Only create() is run, so the filter must finish the activity while it is being created;
        // a filter acting on start or resume would leave isFinishing false.
        assertTrue(jump.isFinishing)

        // the crash handler starts TabActivity again and hands on to the previous handler (no crash loop)
        val seen = mutableListOf<Throwable>()
        // The handler in place before the block is kept so finally can put it back; the default
        // handler is global to the JVM and would otherwise carry into later tests.
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        // The recorder is installed before the fresh application attaches, so it becomes the
        // previous handler that the application's handler must pass the throwable on to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen.add(e) }
        try {
            // A second MrkwApplication, apart from the running one, so the handler it installs
            // wraps the recorder rather than whatever the test's own application set.
            val fresh = MrkwApplication()
            // attachBaseContext is protected on ContextWrapper, so reflection calls it; this runs
            // only the attach step, without onCreate, and that step must install the handler.
            val attach = android.content.ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            attach.isAccessible = true
            attach.invoke(fresh, app.baseContext)
            val crash = IllegalStateException("boom")
            // The handler is called directly instead of throwing, so the test keeps running; the
            // handler now in place is the one the attach step installed.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
            // Exactly one entry holding the same throwable: the application's handler passed it on
            // once and did not swallow it.
            assertEquals(listOf<Throwable>(crash), seen)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(installed)
        }
        // Read after the handlers are restored; the restart the crash handler asked for was
        // recorded on the shadow application and stays there until it is read.
        assertEquals(TabActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** First open shows the agreement; agree is stored and a second open skips it; disagree leads on. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun agreementDialogFirstOpenOnly() {
        AppStart.open()
        // On the first open nothing is stored under 'agree', so the dialog must be showing; !!
        // fails the test if it is not.
        val dialog = AppStart.agreementDialog()!!
        // a tap on 《隐私政策》 or 《用户协议》 opens CommonWebActivity with that page
        val id1 = dialog.findViewById<TextView>(com.drasabex.app.news.infostream.R.id.id1)
        // The text must be a Spanned for its ClickableSpans to be read; zip pairs the spans, in
        // text order, with the expected 'type' extras and stops at the shorter list, so the
        // privacy link must come before the agreement link.
        val text = id1.text as Spanned
        for ((span, type) in text.getSpans(0, text.length, ClickableSpan::class.java).zip(listOf("privacy", "agreement"))) {
            // The tap aims at the middle offset of the span, away from its edges; for example a
            // span over offsets 10 to 16 is tapped at offset 13.
            val mid = (text.getSpanStart(span) + text.getSpanEnd(span)) / 2
            val line = id1.layout.getLineForOffset(mid)
            // getPrimaryHorizontal gives the x of that offset within the layout, and the total
            // paddings turn layout coordinates into view coordinates; y is the centre of the line
            // that holds the offset.
            Screens.tap(dialog, id1, id1.totalPaddingLeft + id1.layout.getPrimaryHorizontal(mid),
                id1.totalPaddingTop + (id1.layout.getLineTop(line) + id1.layout.getLineBottom(line)) / 2f)
            // nextStartedActivity removes the intent it returns, so each pass of the loop reads
            // the start caused by its own tap.
            val page = shadowOf(app).nextStartedActivity
            assertEquals(CommonWebActivity::class.java.name, page.component!!.className)
            assertEquals(type, page.getStringExtra("type"))
        }

        AppStart.agree()
        // The condition is never true, so this runs the full 2000 ms of looper time, letting work
        // posted after agreeing finish before the stored flag is read.
        Screens.idleUntil(2000) { false }
        // The default false means a missing key fails the check as well.
        assertTrue(SPUtils.getInstance().getBoolean("agree", false))
        assertNull(AppStart.agreementDialog())

        // A second open with the flag stored: the dialog is skipped and the pager receives its
        // three tabs.
        val second = AppStart.startAndAgree()
        assertNull(AppStart.agreementDialog())
        assertEquals(3, second.findViewById<CustomNoScrollViewPager>(R.id.vp_content).adapter!!.count)

        // with child mode on, the next open goes to ChildModeActivity
        ChildModeManager.getInstance().savePassword(app, "123456")
        val child = AppStart.open().get()
        assertEquals(ChildModeActivity::class.java.name, shadowOf(child).nextStartedActivity.component!!.className)
        // The tab screen both starts the child screen and finishes itself, so it does not remain
        // beneath it.
        assertTrue(child.isFinishing)
    }

    /**
     * Disagree shows a second page whose button depends on the network: with a connection it opens
     * SimpleModeActivityV2, without one it closes the app, and neither choice stores the
     * agreement.
     */
    @Test
    fun disagreeLeadsToSimpleModeOrCloses() {
        val activity = AppStart.open().get()
        var dialog = AppStart.agreementDialog()!!
        // performClick runs the click listener directly, with no hit test, unlike Screens.tap.
        dialog.findViewById<View>(com.drasabex.app.news.infostream.R.id.disagree).performClick()
        val finishA = dialog.findViewById<TextView>(com.drasabex.app.news.infostream.R.id.finishA)
        assertEquals(View.VISIBLE, finishA.visibility)
        // The second page reuses finishA, made visible, and with a network it carries the
        // simple-mode text.
        assertEquals(app.getString(com.drasabex.app.news.infostream.R.string.txt_use_simple), finishA.text.toString())
        finishA.performClick()
        assertEquals(SimpleModeActivityV2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // 'agree' stays false after simple mode, so the open below shows the dialog again.
        assertFalse(SPUtils.getInstance().getBoolean("agree", false))

        // offline: the second page's button closes the app
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is how the shadow reports no connection; the open that follows
        // reads it.
        shadowOf(cm).setActiveNetworkInfo(null)
        val offline = AppStart.open().get()
        dialog = AppStart.agreementDialog()!!
        dialog.findViewById<View>(com.drasabex.app.news.infostream.R.id.disagree).performClick()
        val close = dialog.findViewById<TextView>(com.drasabex.app.news.infostream.R.id.finishA)
        // Offline, the same button carries the close-app text instead.
        assertEquals(app.getString(com.drasabex.app.news.infostream.R.string.txt_close_app), close.text.toString())
        close.performClick()
        assertTrue(offline.isFinishing)
        // Null means no activity start was recorded from this screen: closing opens nothing.
        assertNull(shadowOf(offline).nextStartedActivity)
    }

    /** After agreeing, the pager holds the three tabs and the bottom bar selects and restyles them. */
    @Test
    fun tabsAndBottomBar() {
        // The adapter orders the fragments home, video, mine, and the bottom items select pager
        // pages by these indexes.
        val activity = AppStart.startAndAgree()
        val pager = activity.findViewById<CustomNoScrollViewPager>(R.id.vp_content)
        val adapter = pager.adapter as MainTabAdapter
        assertTrue(adapter.getItem(0) is WrapMainFragment)
        assertTrue(adapter.getItem(1) is MyVideoDrawFragment)
        assertTrue(adapter.getItem(2) is MineFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.root_view).visibility)

        val home = activity.findViewById<BottomBarItem>(R.id.bottom_item_home)
        val video = activity.findViewById<BottomBarItem>(R.id.bottom_item_video)
        val mine = activity.findViewById<BottomBarItem>(R.id.bottom_item_mine)
        assertTrue(home.isSelected)
        // Home is the starting tab: selected and drawn in the selected text colour.
        assertEquals(app.getColor(R.color.tab_text_selected), home.textView.currentTextColor)

        mine.performClick()
        // Idling lets the work posted by the click run before the pager and the colours are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertTrue(mine.isSelected)
        assertFalse(home.isSelected)
        assertEquals(app.getColor(R.color.tab_text_selected), mine.textView.currentTextColor)
        // Only the current item keeps the selected colour; home drops back to the normal one.
        assertEquals(app.getColor(R.color.tab_text_normal), home.textView.currentTextColor)

        video.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertTrue(video.isSelected)
        // On the video tab the bottom bar takes the dark colour, read from its ColorDrawable
        // background; the cast fails if the background is any other kind of drawable.
        assertEquals(app.getColor(R.color.tab_bar_dark),
            (activity.findViewById<View>(R.id.bottom_bar).background as android.graphics.drawable.ColorDrawable).color)

        // back from the favourites screen: OnFavorite2NewsEvent returns to the home tab
        EventBus.getDefault().post(OnFavorite2NewsEvent())
        // The idle lets any switch posted to the main looper run before the pager is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The event returns to index 0, home, here from the video tab.
        assertEquals(0, pager.currentItem)
        assertTrue(home.isSelected)
        assertEquals(app.getColor(R.color.tab_text_selected), home.textView.currentTextColor)
    }

    /** Back twice leaves, a deep link shows its return button, a MessageEvent reboots the app. */
    @Test
    fun backDeepLinkAndReboot() {
        val link = Intent(AppStart.launchIntent())
            .setData(Uri.parse("kbnews://open?back_url=other%3A%2F%2Fback&btn_name=Back%20to%20other"))
        val activity = AppStart.startAndAgree(link)
        val back = activity.findViewById<TextView>(R.id.tv_deep_link)
        assertEquals(View.VISIBLE, back.visibility)
        // A link with back_url shows tv_deep_link, and btn_name becomes its text.
        assertEquals("Back to other", back.text.toString())
        back.performClick()
        assertEquals(View.GONE, back.visibility)
        // The click hides the button and starts an intent whose data is the decoded back_url.
        assertEquals("other://back", shadowOf(activity).nextStartedActivity.data.toString())

        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        // The first back press only shows the toast and keeps the task in front.
        assertFalse(shadowOf(activity).isTaskMovedToBack)
        // 500 ms of looper time passes between the presses, and the second press then moves the
        // task to the back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.onBackPressed()
        assertTrue(shadowOf(activity).isTaskMovedToBack)

        // a font change posts MessageEvent: TabActivity starts RebootService with its pid
        EventBus.getDefault().post(MessageEvent())
        shadowOf(Looper.getMainLooper()).idle()
        val service = shadowOf(app).nextStartedService
        assertEquals(RebootService::class.java.name, service.component!!.className)
        // The pid travels as the int extra 'pid'; -1 is the default when the extra is missing,
        // which would fail the check.
        assertEquals(Process.myPid(), service.getIntExtra("pid", -1))
        // the service (own process) kills the old one and starts RebootActivity, which opens the launcher
        val reboot = Robolectric.buildService(RebootService::class.java, service).create().startCommand(0, 1).get()
        // ShadowProcess records the kill instead of ending the test's JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        val rebootIntent = shadowOf(app).nextStartedActivity
        assertEquals(RebootActivity::class.java.name, rebootIntent.component!!.className)
        val rebootActivity = Robolectric.buildActivity(RebootActivity::class.java, rebootIntent).create().get()
        assertEquals(TabActivity::class.java.name, shadowOf(rebootActivity).nextStartedActivity.component!!.className)
        // RebootActivity only hands on: it starts TabActivity and finishes itself.
        assertTrue(rebootActivity.isFinishing)
        assertNotNull(reboot)

        // child mode switched on elsewhere: ChildModeMessageEvent closes the tabs
        EventBus.getDefault().post(ChildModeMessageEvent())
        shadowOf(Looper.getMainLooper()).idle()
        // The tab screen, moved to the back above but still registered for events, finishes on
        // this event.
        assertTrue(activity.isFinishing)
    }
}

/** Stands for the Baidu SDK's landing page (ActivityJumpFilter matches "AppActivity" in the class name). */
class AppActivity : android.app.Activity()
