package com.alralin.empay

import android.os.Bundle
import com.alralin.empay.callback.IEMPayCallback
import com.alralin.empay.core.EMPayCore
import com.alralin.empay.model.EMOrder
import com.android.ttcjpaysdk.base.wxpay.CJWXPayEntryActivity
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils
import com.drasabex.app.news.kb.AppStart
import com.drasabex.app.news.kb.Screens
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payservice.PayManager
import payservice.WxPayService

/** The payment helper as its caller uses it (README "Payment helper"), against the local server. */
@RunWith(RobolectricTestRunner::class)
class PayCheckTest {
    private val server = AppStart.server()
    private val app get() = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()

    @After
    fun stop() = server.stop()

    /** The README example's init, its events kept. */
    private fun init() = EMPayCore.init(app, object : EMPayConfig {
        override val appId: String? = "1"
        override val did: String? = "device-1"
        override val riskInfo: Map<String, String>? = mapOf("risk" to "r")
        override fun onEventSender(name: String, params: JSONObject) { events += name }
    })

    private class Result : IEMPayCallback {
        var error: Triple<Int, String, EMOrder?>? = null
        override fun onPayError(code: Int, msg: String, order: EMOrder?) { error = Triple(code, msg, order) }
        override fun onPaySuccess(order: EMOrder) = throw AssertionError("paid: ${order.tradeNo}")
    }

    private fun pay(orderParams: String): Triple<Int, String, EMOrder?> {
        val result = Result()
        EMPayCore.pay(orderParams, result)
        Screens.idleUntil(10000) { result.error != null }
        return result.error!!
    }

    @Test
    fun payCreatesTheOrderAndThePollSaysNotPaid() {
        init()
        val (code, _, order) = pay("shortplay_id=5&combo_id=7")
        assertEquals(TTCJPayUtils.CODE_NOT_PAID, code)                // the cashier answered "not paid"
        assertEquals("LOCAL1", order!!.tradeNo)                        // the order the server created
        assertEquals(EMOrder.ORDER_STATUS_WAIT_PAY, order.status)
        val poll = Result()
        EMPayCore.checkOrder(order, poll)                               // the server, asked again: not paid
        Screens.idleUntil(10000) { poll.error != null }
        assertEquals(-301, poll.error!!.first)
        assertEquals(listOf("empay_init", "empay_pay_begin", "empay_create_order", "empay_ttpay", "empay_pay"),
            events.filter { it != "empay_loop_thread" && it != "empay_query_order" })
        assertTrue(events.contains("empay_query_order"))
    }

    /** The cashier gets the server's payment data, the ids and risk info; set to "paid" by a test, the helper polls. */
    @Test
    @Config(shadows = [PaidCashier::class])
    fun theCashierCallAndItsParameters() {
        init()
        val (code, msg, order) = pay("shortplay_id=5&combo_id=7")
        val given = PaidCashier.given
        assertEquals("1", given["aid"])
        assertEquals("device-1", given["did"])
        assertEquals(mapOf("trade_no" to "LOCAL1", "order_params" to "shortplay_id=5&combo_id=7"), given["requestParams"])
        assertEquals(mapOf("risk" to "r"), given["riskInfoParams"])
        // paid in the cashier, but the server has no payment: the poll ends "not paid"
        assertEquals(-301 to "ERR_CHECK_LOOP", code to msg)
        assertEquals("LOCAL1", order?.tradeNo)
    }

    /** A WeChat pay result, sent to the app's WXPayEntryActivity as WeChat sends it, reaches the callback of its prepay id. */
    @Test
    fun weChatPayResultReachesTheMatchingCallback() {
        val got = mutableMapOf<String, String>()
        val api = WXAPIFactory.createWXAPI(app, "wx-app-id")
        PayManager.getInstance().addCallback("P1", WxPayService(api) { got["P1"] = it })
        PayManager.getInstance().addCallback("P2", WxPayService(api) { got["P2"] = it })
        val bundle = Bundle().apply {
            PayResp().apply { prepayId = "P1"; errCode = BaseResp.ErrCode.ERR_USER_CANCEL }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + ".wxapi.WXPayEntryActivity"
            content = "weixin://sendresp?appid=wx-app-id"
            this.bundle = bundle
        })
        val intent = shadowOf(app).nextStartedActivity
        val entry = Robolectric.buildActivity(CJWXPayEntryActivity::class.java, intent).setup().get()
        assertEquals(mapOf("P1" to "-2"), got)
        assertTrue(entry.isFinishing)
        // the host app's own entry hands results on through EMWXHandler: pay results only
        assertTrue(EMWXHandler.handleResp(PayResp().apply { prepayId = "P2"; errCode = 0 }))
        assertEquals("0", got["P2"])
        assertFalse(EMWXHandler.handleResp(SendAuth.Resp()))
    }
}
