package com.alralin.empay

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import childmode.ChildModeManager
import com.alralin.empay.EMPayConfig
import com.alralin.empay.EMWXHandler
import com.alralin.empay.IEMPaySetting
import com.alralin.empay.callback.IEMPayCallback
import com.alralin.empay.core.EMPayCore
import com.alralin.empay.model.EMOrder
import com.sun.net.httpserver.HttpServer
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import payservice.PayManager
import payservice.WxPayService
import java.net.InetSocketAddress
import java.time.Duration
import org.json.JSONObject

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayCheckTest {

    @Test
    fun childModeManager() {
        val ctx = RuntimeEnvironment.getApplication()
        val m = ChildModeManager.getInstance()
        m.init(ctx, 40L)
        assertFalse(m.isChildMode(ctx))
        m.savePassword(ctx, "123456")
        assertTrue(m.isChildMode(ctx))
        m.resumeTimer(SystemClock.elapsedRealtime())
        assertTrue(m.isWithinTime(ctx))
        ShadowSystemClock.advanceBy(Duration.ofMinutes(41))
        assertFalse(m.isWithinTime(ctx))
        m.pauseTimer()
        assertFalse(m.isWithinTime(ctx))
        assertFalse(m.verifyPassword(ctx, "000000"))
        assertTrue(m.verifyPassword(ctx, "123456"))
        assertTrue(m.isWithinTime(ctx))
        assertFalse(m.verifyQuitPassword(ctx, "000000"))
        assertTrue(m.isChildMode(ctx))
        assertTrue(m.verifyQuitPassword(ctx, "123456"))
        assertFalse(m.isChildMode(ctx))
    }

    private fun waitFor(cond: () -> Boolean) {
        repeat(300) {
            if (cond()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    @Test
    fun empayUnpaid() {
        val requests = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        fun answer(path: String, body: String) = server.createContext(path) { ex ->
            requests += path + "?" + ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val b = body.toByteArray(); ex.sendResponseHeaders(200, b.size.toLong()); ex.responseBody.use { it.write(b) }
        }
        answer("/empay/create_order", """{"err_no":0,"data":{"trade_no":"T1","payment_data":"{\"k\":\"v\"}","trade_status":1}}""")
        answer("/empay/query_order", """{"err_no":0,"data":{"trade_no":"T1","trade_status":1}}""")
        server.start()
        System.setProperty("news.server", "http://127.0.0.1:${server.address.port}")
        val events = mutableListOf<String>()
        EMPayCore.init(RuntimeEnvironment.getApplication(), object : EMPayConfig {
            override val appId: String? = "1"
            override val did: String? = "d"
            override val settings: IEMPaySetting? = object : IEMPaySetting {
                override fun checkOrderCount() = 2
                override fun checkOrderTimeInterval() = 10L
            }
            override fun onEventSender(name: String, params: JSONObject) { events += name }
        })
        var err: Triple<Int, String, EMOrder?>? = null
        EMPayCore.pay("shortplay_id=5&combo_id=7", object : IEMPayCallback {
            override fun onPayError(code: Int, msg: String, order: EMOrder?) { err = Triple(code, msg, order) }
            override fun onPaySuccess(order: EMOrder) { fail("paid") }
        })
        waitFor { err != null }
        println("pay -> $err ${err?.third?.tradeNo} requests=$requests events=$events")
        assertNotNull(err)
        assertNotEquals(0, err!!.first)
        assertEquals("T1", err!!.third?.tradeNo)
        var err2: Triple<Int, String, EMOrder?>? = null
        EMPayCore.checkOrder(err!!.third, object : IEMPayCallback {
            override fun onPayError(code: Int, msg: String, order: EMOrder?) { err2 = Triple(code, msg, order) }
            override fun onPaySuccess(order: EMOrder) { fail("paid") }
        })
        waitFor { err2 != null }
        println("poll -> $err2 requests=$requests")
        assertEquals(-301, err2!!.first)
        server.stop(0)
    }

    @Test
    fun wechatResult() {
        var got: String? = null
        PayManager.getInstance().addCallback("P1", WxPayService(null) { got = it })
        val resp = PayResp().apply { prepayId = "P1"; errCode = -2 }
        assertTrue(EMWXHandler.handleResp(resp))
        assertEquals("-2", got)
        got = null
        val act = org.robolectric.Robolectric.buildActivity(com.android.ttcjpaysdk.base.wxpay.CJWXPayEntryActivity::class.java).setup().get()
        act.onResp(resp)
        assertEquals("-2", got)
    }
}
