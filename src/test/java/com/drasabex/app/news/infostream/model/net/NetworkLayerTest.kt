package com.drasabex.app.news.infostream.model.net

import android.app.Application
import android.os.Looper
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.business.analysis.ServerActiveClient
import com.drasabex.app.news.infostream.business.analysis.bean.WrapId
import com.drasabex.app.news.infostream.business.vm.ApiAuditVm
import com.drasabex.app.news.infostream.business.vm.ApiCollectorVm
import com.drasabex.app.news.infostream.business.vm.MainVM
import com.drasabex.app.news.infostream.model.entity.BdAdBean
import com.drasabex.app.news.infostream.util.CountDownJobUtil
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Issue 4: the app's own network calls against the local server (stubs/server) on a free port,
 * with the sample data of stubs/server/data.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    private lateinit var server: LocalServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = LocalServer.start(0, File("stubs/server/data"))
        System.setProperty("news.server", "http://127.0.0.1:" + server.port)
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("news.server")
    }

    /** Runs the main looper until [get] gives a value (requests run on other threads). */
    private fun <T> waitFor(get: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun job1_configAfterAgreeIsFetchedAndSaved() {
        val vm = AppViewModelFactory.getInstance(app)!!.create(MainVM::class.java)
        vm.initConfigAfterAgree()
        val appSid = waitFor { SPUtils.getInstance().getString("APPSID").takeIf { it == "local-bd-app-sid" } }
        assertEquals("local-bd-app-sid", appSid)
        assertEquals("local-sub-channel", SPUtils.getInstance().getString("SUBCHANNELID"))
        assertEquals(false, SPUtils.getInstance().getBooleanOrNull("Audit_mode"))
        val channels = SPUtils.getInstance().getString("channels")
        assertTrue(channels, channels.contains("1043") && channels.contains("健康"))
    }

    @Test
    fun job1_auditChannelGetsAuditConfig() {
        SPUtils.getInstance().putString("MRKW_UMENG_CHANNEL", "huawei")
        val vm = AppViewModelFactory.getInstance(app)!!.create(MainVM::class.java)
        vm.initConfigAfterAgree()
        assertEquals(true, waitFor { SPUtils.getInstance().getBooleanOrNull("Audit_mode") })
        assertTrue(!SPUtils.getInstance().getString("channels").contains("1043"))
    }

    @Test
    fun job2_videoEndpoints() = runBlocking {
        val repository = Injection.RepositoryHolder.getRepository()
        val feed = repository.getYilanFeedNewsList("1", "1")
        assertEquals(listOf("v101", "v102", "v103", "v104"), feed!!.result.map { it.video_id })
        val related = repository.getYilanRelatedVideos("v101")
        assertEquals(listOf("v102", "v103", "v104"), related!!.result.map { it.video_id })
        val play = repository.getYilanNewVideoUrl("v203")
        assertEquals("${"http://127.0.0.1:" + server.port}/static/video/v203.mp4", play!![0].uri)
        assertNotNull(repository.getYilanNewDetail("v101,v202", "1"))
    }

    @Test
    fun job3_newsListLoadsPagesAndUploads() {
        val vm = AppViewModelFactory.getInstance(app)!!.create(ApiAuditVm::class.java)
        vm.loadNews(1022, 0)
        val first = waitFor { vm.getRefreshList().value }
        assertEquals(ApiAuditVm.PAGE_SIZE, first!!.size)
        assertEquals("审核列表 1022 第1条", first[0].title)
        vm.loadNews(1022, 1)
        val second = waitFor { vm.getNewsList().value }
        assertEquals(2, second!!.size)
        assertEquals("审核列表 1022 第11条", second[0].title)

        val collector = AppViewModelFactory.getInstance(app)!!.create(ApiCollectorVm::class.java)
        val bean = BdAdBean(1043, "news", "uploaded", null, listOf("http://127.0.0.1/a.png"), null,
            "http://127.0.0.1/up/1", null, "author", "2026-12-01", 0, 0, null)
        collector.uploadAds(1043, listOf(bean))
        assertNotNull(waitFor { server.news.firstOrNull { (it as Map<*, *>)["title"] == "uploaded" } })
    }

    @Test
    fun job4_activationReports() {
        val resp = runBlocking { ServerActiveClient().fetchActiveAtCustom(WrapId(oaid = "test-oaid")) }
        assertNotNull(resp)
        val json = server.reports.last()
        assertTrue(json.toString(), json["contentType"].toString().contains("json"))

        CountDownJobUtil.uploadRetrieval("test-oaid", 101)
        val form = waitFor {
            server.reports.firstOrNull { (it["body"] as Map<*, *>)["dataType"] == "101" }
        }
        assertNotNull(form)
        assertEquals("test-oaid", (form!!["body"] as Map<*, *>)["_ouId_"])
    }
}
