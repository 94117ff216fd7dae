package com.drasabex.app.news.kb

import android.content.Intent
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Opens the app from the program's start, as a user would (for tests run with the default @Config, so the
 * Application is MrkwApplication from the manifest):
 *
 *     val server = AppStart.server()          // optional: the local replacement server, stop it at the end
 *     val tabs = AppStart.startAndAgree()     // launcher TabActivity, tap "agree", tabs built
 */
object AppStart {
    /** Starts the local replacement server (stubs/server) on a free port and points the app at it. */
    fun server(): localserver.LocalServer {
        val server = localserver.LocalServer.start(0, java.io.File("stubs/server/data"))
        System.setProperty("news.server", server.baseUrl)
        return server
    }

    /** The intent the launcher sends: the package manager's launch intent (TabActivity). */
    fun launchIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /** Opens TabActivity with [intent] (created, started, resumed, visible) and lets it settle. */
    fun open(intent: Intent = launchIntent()): ActivityController<TabActivity> {
        val controller = Robolectric.buildActivity(TabActivity::class.java, intent).setup()
        Screens.idleUntil(300) { false }
        return controller
    }

    /** The agreement dialog's window root when it is showing, else null. */
    fun agreementDialog(): View? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.takeIf { it.findViewById<View>(R.id.agree) != null }

    /** Taps the real "agree" button of the showing agreement dialog. */
    fun agree() {
        agreementDialog()!!.findViewById<View>(R.id.agree).performClick()
    }

    /** Opens the app, taps "agree" (on a first open) and waits until the tab pager has its fragments. */
    fun startAndAgree(intent: Intent = launchIntent()): TabActivity {
        val activity = open(intent).get()
        if (agreementDialog() != null) agree()
        val pager = activity.findViewById<CustomNoScrollViewPager>(R.id.vp_content)
        Screens.idleUntil(3000) { pager.adapter != null && pager.adapter!!.count > 0 }
        Screens.idleUntil(200) { false }
        return activity
    }
}
