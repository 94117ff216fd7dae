/*
 * Runs the app's own network code against a local server whose address goes into the "news.server"
 * system property before the Application exists. Some tests open TabActivity through AppStart and
 * pump the main looper until the served config is stored in SPUtils and the tabs fill. Others call
 * a repository, a view model or a report client directly and check what the server returned or
 * recorded. The one server is shared by the whole class, so a test that needs a different server
 * sets the property to it and sets it back afterwards.
 */
package com.drasabex.app.news.infostream.model.net

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.business.analysis.ServerActiveClient
import com.drasabex.app.news.infostream.business.analysis.bean.WrapId
import com.drasabex.app.news.infostream.business.vm.ApiAuditVm
import com.drasabex.app.news.infostream.business.vm.ApiCollectorVm
import com.drasabex.app.news.infostream.model.entity.BdAdBean
import com.drasabex.app.news.infostream.util.CountDownJobUtil
import com.drasabex.app.news.kb.AppStart
import com.drasabex.app.news.kb.TabActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The app's own network calls against the local server (stubs/server) on a free port,
 * with the sample data of stubs/server/data, started before the Application (the app asks for its config
 * as TabActivity opens).
 */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    /**
     * Set again before each test from Robolectric's Application, so a test never holds a previous
     * test's instance.
     */
    private lateinit var app: Application

    companion object {
        /**
         * Shared by every test; started once before the class runs and stopped once after it.
         */
        lateinit var server: LocalServer

        /** The app's servers: the local replacement on a free port, set before the Application is created. */
        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 is passed rather than a fixed port, so the address is read back from baseUrl
            // and never built by hand.
            server = LocalServer.start(0, File("stubs/server/data"))
            System.setProperty("news.server", server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared so that test classes run later in the same JVM don't pick up an address that
            // is no longer served.
            System.clearProperty("news.server")
        }
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
    }

    /** Runs the main looper until [get] gives a value (requests run on other threads). */
    private fun <T> waitFor(get: () -> T?): T? {
        // The deadline is wall-clock time, because the requests finish on other threads whatever
        // the looper does.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Idling runs the callbacks those threads posted to the main thread, which is where
            // results reach SPUtils, views and LiveData.
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        // Gives null on timeout rather than failing, so each caller decides: assertNotNull, !! or
        // a later assertion.
        return null
    }

    /** Opens the app from its launcher; the config request starts with it; waits for it, then taps "agree". */
    private fun openAndAgree(tabsId: Int = R.id.tabs1): TabActivity {
        val activity = AppStart.open().get()
        // Audit_mode is null until a config has been stored, so a non-null value shows the request
        // finished before "agree" is tapped.
        assertNotNull(waitFor { SPUtils.getInstance().getBooleanOrNull("Audit_mode") })
        AppStart.agree()
        // The result isn't checked here; if the tabs never fill, tabTitles gives an empty list and
        // the test's own assertion fails.
        waitFor { activity.findViewById<TabLayout>(tabsId)?.takeIf { it.tabCount > 0 } }
        return activity
    }

    /**
     * tabs1 holds the news tabs; the audit home uses R.id.tabs instead, as
     * auditChannelGetsAuditConfig shows.
     */
    private fun tabTitles(activity: TabActivity, tabsId: Int = R.id.tabs1): List<String> =
        activity.findViewById<TabLayout>(tabsId).let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    @Test
    fun openingTheAppFetchesTheConfigThatDrivesTheTabs() {
        val activity = openAndAgree()
        assertEquals("local-bd-app-sid", SPUtils.getInstance().getString("APPSID"))
        assertEquals("local-sub-channel", SPUtils.getInstance().getString("SUBCHANNELID"))
        assertEquals(3, SPUtils.getInstance().getInt("mrkw_Count", 0))
        assertEquals(5000, SPUtils.getInstance().getInt("mrkw_Time", 0))
        assertEquals(false, SPUtils.getInstance().getBooleanOrNull("Audit_mode"))
        // the served channels (not the local default's 体育, 财经) are the news tabs
        assertEquals(listOf("推荐", "娱乐", "科技", "健康"), tabTitles(activity))
    }

    @Test
    fun auditChannelGetsAuditConfig() {
        // Stored before the app opens, so the config request is made for this channel and the
        // server answers with the audit flag.
        SPUtils.getInstance().putString("MRKW_UMENG_CHANNEL", "huawei")
        val activity = openAndAgree(R.id.tabs)
        assertEquals(true, SPUtils.getInstance().getBooleanOrNull("Audit_mode"))
        // the served audit flag turns tab 0 into the audit home (its channels: the local audit channels)
        assertNull(activity.findViewById<TabLayout>(R.id.tabs1))
        assertEquals(listOf("推荐", "科技"), tabTitles(activity, R.id.tabs))
    }

    @Test
    fun offlineTheLocalConfigIsUsed() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the config is never fetched, which is why Audit_mode stays null
        // below.
        shadowOf(cm).setActiveNetworkInfo(null)
        val activity = AppStart.open().get()
        AppStart.agree()
        waitFor { activity.findViewById<TabLayout>(R.id.tabs1)?.takeIf { it.tabCount > 0 } }
        assertNull(SPUtils.getInstance().getBooleanOrNull("Audit_mode"))
        // default_channel of assets/config.json
        assertEquals(listOf("推荐", "娱乐", "体育", "财经", "科技"), tabTitles(activity))
    }

    /** A config request that failed on one open is made again on the next open and its config stored. */
    @Test
    fun failedConfigRequestIsRetriedOnTheNextOpen() {
        val data = java.nio.file.Files.createTempDirectory("no-config").toFile()
        File("stubs/server/data").copyRecursively(data)
        File(data, "config.json").delete()                               // the config endpoint fails
        val broken = LocalServer.start(0, data)
        System.setProperty("news.server", broken.baseUrl)
        val first = AppStart.open()
        AppStart.agree()
        waitFor { first.get().findViewById<TabLayout>(R.id.tabs1)?.takeIf { it.tabCount > 0 } }
        assertNull(SPUtils.getInstance().getBooleanOrNull("Audit_mode"))
        // The first activity is torn down before the second open, so only one TabActivity is alive
        // when the retry happens.
        first.pause().stop().destroy()
        broken.stop()
        System.setProperty("news.server", server.baseUrl)                 // the server answers again
        // No second "agree": the config request is made when the activity opens, and the stored
        // value is enough to prove the retry.
        AppStart.open()
        assertEquals(false, waitFor { SPUtils.getInstance().getBooleanOrNull("Audit_mode") })
        assertEquals("local-bd-app-sid", SPUtils.getInstance().getString("APPSID"))
    }

    @Test
    fun videoEndpoints() = runBlocking {
        val repository = Injection.RepositoryHolder.getRepository()
        val feed = repository.getYilanFeedNewsList("1", "1")
        assertEquals(listOf("v101", "v102", "v103", "v104"), feed!!.result.map { it.video_id })
        val related = repository.getYilanRelatedVideos("v101")
        assertEquals(listOf("v102", "v103", "v104"), related!!.result.map { it.video_id })
        val play = repository.getYilanNewVideoUrl("v203")
        // The play url is built from the running server's port, so it changes on every run.
        assertEquals("${"http://127.0.0.1:" + server.port}/static/video/v203.mp4", play!![0].uri)
        assertNotNull(repository.getYilanNewDetail("v101,v202", "1"))
    }

    @Test
    fun newsListLoadsPagesAndUploads() {
        val vm = AppViewModelFactory.getInstance(app)!!.create(ApiAuditVm::class.java)
        // Page index 0 is delivered through getRefreshList, and later pages through getNewsList.
        vm.loadNews(1022, 0)
        val first = waitFor { vm.getRefreshList().value }
        assertEquals(ApiAuditVm.PAGE_SIZE, first!!.size)
        assertEquals("审核列表 1022 第1条", first[0].title)
        vm.loadNews(1022, 1)
        val second = waitFor { vm.getNewsList().value }
        assertEquals(2, second!!.size)
        // Page 0 holds items 1 to 10 and page 1 starts at item 11 with two items, so this channel
        // serves 12 audit items when PAGE_SIZE is 10.
        assertEquals("审核列表 1022 第11条", second[0].title)

        val collector = AppViewModelFactory.getInstance(app)!!.create(ApiCollectorVm::class.java)
        val bean = BdAdBean(1043, "news", "uploaded", null, listOf("http://127.0.0.1/a.png"), null,
            "http://127.0.0.1/up/1", null, "author", "2026-12-01", 0, 0, null)
        collector.uploadAds(1043, listOf(bean))
        // The upload is checked on the server's stored news, by the title given in the bean.
        assertNotNull(waitFor { server.news.firstOrNull { (it as Map<*, *>)["title"] == "uploaded" } })
    }

    @Test
    fun activationReports() {
        val resp = runBlocking { ServerActiveClient().fetchActiveAtCustom(WrapId(oaid = "test-oaid")) }
        assertNotNull(resp)
        val json = server.reports.last()
        // The custom activation is posted as JSON, unlike the form report that follows.
        assertTrue(json.toString(), json["contentType"].toString().contains("json"))

        // Runs asynchronously, hence waitFor; the form body carries dataType as the string "101"
        // and the oaid under _ouId_.
        CountDownJobUtil.uploadRetrieval("test-oaid", 101)
        val form = waitFor {
            server.reports.firstOrNull { (it["body"] as Map<*, *>)["dataType"] == "101" }
        }
        assertNotNull(form)
        assertEquals("test-oaid", (form!!["body"] as Map<*, *>)["_ouId_"])
    }
}
