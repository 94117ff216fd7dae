package com.drasabex.app.news.infostream.business.analysis

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.analysis.bean.WrapId
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.ui.activity.DetailsActivity
import com.drasabex.app.news.infostream.ui.adapter.NewsListAdapter
import com.drasabex.app.news.kb.AppStart
import com.drasabex.app.news.kb.TabActivity
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/**
 * Analytics after agreement and the activation reports, from the app's start, with the
 * local server (started before the Application) recording the reports. The served config sets
 * mrkw_Count 3 and mrkw_Time 5000 ms.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsActivationTest {

    companion object {
        lateinit var server: LocalServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalServer.start(0, File("stubs/server/data"))
            System.setProperty("news.server", server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("news.server")
        }
    }

    /** Runs the main looper until [get] gives a value (requests and the start's IO work run on other threads). */
    private fun <T> waitFor(ms: Long = 10_000, get: () -> T?): T? {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /** The reports sent through EasyHttp (form bodies) with [dataType]. */
    private fun formReports(dataType: String) = server.reports.filter {
        it["contentType"].toString().contains("form") && (it["body"] as Map<*, *>)["dataType"] == dataType
    }

    /** Opens the app; its config request comes back while the dialog shows; taps "agree"; the feed's first page fills. */
    private fun openAndAgree(): Pair<TabActivity, RecyclerView> {
        val activity = AppStart.open().get()
        assertNotNull(waitFor { SPUtils.getInstance().getBooleanOrNull("Audit_mode") })
        AppStart.agree()
        val list = waitFor {
            val pager = activity.findViewById<ViewPager>(R.id.view_pager) ?: return@waitFor null
            val page = pager.adapter?.takeIf { it.count > 0 }?.instantiateItem(pager, pager.currentItem) as View?
            page?.findViewById<RecyclerView>(R.id.list)?.takeIf { (it.adapter as NewsListAdapter).getData().isNotEmpty() }
        }!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return activity to list
    }

    /** Taps the first row the way a user opens it; gives the intent it started. */
    private fun clickFirstRow(activity: TabActivity, list: RecyclerView): Intent {
        val row = list.getChildAt(0)
        (row.findViewById<View>(R.id.top_text_view)?.takeIf { it.hasOnClickListeners() }
            ?: row.findViewById<TextView>(R.id.textView)).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun analyticsPreInitBeforeAgreementInitAfter() {
        val activity = AppStart.open().get()
        assertNotNull(waitFor { logs("UMConfigure").takeIf { it.isNotEmpty() } })
        assertTrue(logs("UMConfigure").all { it.startsWith("preInit") })

        AppStart.agree()
        assertNotNull(waitFor { logs("UMConfigure").firstOrNull { it.startsWith("init ") } })
        assertTrue(logs("UMConfigure").contains("submitPolicyGrantResult true"))
        assertTrue(logs("MobclickAgent").contains("onEvent privacy_agree"))

        // back twice within 2 s leaves the app: Umeng is told before
        activity.onBackPressed()
        assertFalse(logs("MobclickAgent").contains("onKillProcess"))
        activity.onBackPressed()
        assertTrue(logs("MobclickAgent").contains("onKillProcess"))
    }

    @Test
    fun contentClicksSendTheRetentionReport() {
        val (activity, list) = openAndAgree()
        // mrkw_Count content clicks, each followed by mrkw_Time of reading
        repeat(2) {
            assertTrue(clickFirstRow(activity, list).getStringExtra("url")!!.startsWith(server.baseUrl))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500))
        }
        assertTrue(waitFor(1000) { formReports("1").takeIf { it.isNotEmpty() } } == null)
        clickFirstRow(activity, list)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500))
        val report = waitFor { formReports("1").firstOrNull() }!!
        val body = report["body"] as Map<*, *>
        assertEquals("com.drasabex.app.news.kb", body["pkg"])
        assertEquals("1", body["appType"])
        // the report succeeded: the first day is recorded, so the next report is the next day's (dataType 4)
        assertEquals(true, waitFor { SPUtils.getInstance().getBoolean("FIRST_USER", false).takeIf { it } })
    }

    @Test
    fun detailDwellSendsTheActivationReport() {
        val (activity, list) = openAndAgree()
        val intent = clickFirstRow(activity, list)
        // the detail page the row opened, read for mrkw_Time each time, mrkw_Count times; each time
        // the app goes to the background first and comes back
        var report: Map<String, Any>? = null
        for (i in 1..3) {
            val detail = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().pause().stop().restart().start().resume()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_500))
            detail.pause().stop().destroy()
            report = waitFor(if (i < 3) 500 else 10_000) {
                server.reports.firstOrNull { it["contentType"].toString().contains("json") }
            }
            if (report != null) break
        }
        assertNotNull(report)
        val headers = report!!["headers"] as Map<*, *>
        assertNotNull(headers["signature"])
        assertNotNull(headers["timestamp"])
        val body = report["body"] as Map<*, *>
        assertEquals("com.drasabex.app.news.kb", body["pkg"])
        assertEquals(1L, body["dataType"])
        assertEquals(headers["timestamp"], body["timestamp"].toString())
        // the analytics of the page and of the report (AnalysisAgent → Umeng)
        assertTrue(logs("MobclickAgent").any { it.startsWith("onEvent detail_launch") })
        assertNotNull(waitFor { logs("MobclickAgent").firstOrNull { it.startsWith("onEvent activation_custom") } })
    }

    @Test
    fun systemActivationAndXiaomiCallbackWorkWhenCalled() {
        ActiveUpManager.onUploadSysActive()
        val sys = waitFor { formReports("101").firstOrNull() }
        assertEquals("com.drasabex.app.news.kb", (sys!!["body"] as Map<*, *>)["pkg"])

        val resp = runBlocking { MarketMiActiveClient(WrapId(oaid = "test-oaid"), 1).request() }
        val mi = server.reports.last()["body"] as Map<*, *>
        assertEquals("test-oaid", mi["ouId"])
        assertTrue(mi.toString(), mi["finalUrl"].toString().startsWith("http://trail.e.mi.com/global/log?appId="))
        assertEquals(0, resp.ret)
    }
}
