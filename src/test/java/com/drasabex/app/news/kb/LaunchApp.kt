package com.drasabex.app.news.kb

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Not a unit test (surefire skips the name): starts the local replacement server (stubs/server) on a free
 * port with its sample data, then opens the app as a user would and saves screenshots:
 * launch.png (the first screen), and when the agreement dialog shows, agreement.png and, after tapping
 * "agree", tabs.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test fun launch() {
        // the app's servers: the local replacement, on a free port, with the sample data
        val server = localserver.LocalServer.start(0, java.io.File("stubs/server/data"))
        System.setProperty("news.server", "http://127.0.0.1:" + server.port)
        val app = RuntimeEnvironment.getApplication()          // Application.onCreate has run
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        Screens.idleUntil(1000) { false }                     // let it settle
        println("launched ${app.javaClass.name} -> ${cls.name}; screenshot: ${Screens.shoot(activity, "launch")}")
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            val root = dialog.window!!.decorView
            println("agreement dialog: ${Screens.shoot(root, "agreement")}")
            root.findViewById<android.view.View>(R.id.agree).performClick()
            Screens.idleUntil(3000) { false }
            println("after agreeing: ${Screens.shoot(activity, "tabs")}")
        }
        server.stop()
    }
}
