/*
 * Builds analytics events for each stage of the payment flow and hands them to the config's
 * onEventSender. Every event starts from buildParams, which sets pay_aid to the app id or "0". The
 * send methods add timing, a yes/no success flag, an error code and a message, and most pass
 * through handleOrder to attach order fields. If no config is set, send does nothing, so events
 * are dropped silently.
 */
package com.alralin.empay.utils

import com.alralin.empay.init.EMInfo
import com.alralin.empay.model.EMOrder
import org.json.JSONObject

internal object EMPayEvent {

    private const val TAG = "EMPayEvent"
    private const val PRE = "empay_"
    private const val N_INIT = "${PRE}init"
    private const val N_TTPAY = "${PRE}ttpay"
    private const val N_PAY = "${PRE}pay"
    private const val N_CREATE_ORDER = "${PRE}create_order"
    private const val N_PAY_BEGIN = "${PRE}pay_begin"
    private const val N_QUERY_ORDER = "${PRE}query_order"
    private const val N_LOOP_THREAD = "${PRE}loop_thread"


    private fun buildParams(): JSONObject {
        return JSONObject().also {
            it.putOpt("pay_aid", EMInfo.config?.appId ?: "0")
        }
    }

    /**
     * Adds order_no and order_status when an order is given, copies shortplay_id and combo_id out
     * of an ampersand-separated key=value string, then sets combo_type. For example,
     * "shortplay_id=12&combo_id=5" gives combo_type "2", while a missing shortplay_id or
     * shortplay_id=0 gives "1".
     */
    private fun handleOrder(orderParams: String?, emOrder: EMOrder?, json: JSONObject) {
        if (emOrder != null) {
            json.putOpt("order_no", emOrder.tradeNo)
            json.putOpt("order_status", emOrder.status)
        }
        // Pairs with an empty key or value are skipped, and only the text between the first and
        // second equals sign is kept as the value, so "a=b=c" stores "b".
        val spId = orderParams?.split("&")?.takeIf { it.isNotEmpty() }?.let { params ->
            for (param in params) {
                val split = param.split("=")
                val key = split.getOrNull(0)
                val value = split.getOrNull(1)
                if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    when (key) {
                        "shortplay_id",
                        "combo_id" -> json.putOpt(key, value)
                    }
                }
            }
            // Reads the id back from json rather than from the loop, so spId is null both when the
            // id is absent and when it is "0".
            return@let json.optString("shortplay_id","")
                .takeIf {
                    !it.isNullOrEmpty() && it != "0"
                }
        }


        // A null orderParams also ends up here and yields combo_type "1".
        if (spId.isNullOrEmpty()) {
            json.putOpt("combo_type", "1")
        } else {
            json.putOpt("combo_type", "2")
        }

    }

    private fun send(eventName: String, params: JSONObject) {
        EMInfo.config?.onEventSender(eventName, params)
    }


    fun sendInit(duration: Long, code: Int, msg: String) {
        buildParams().also {
            it.putOpt("duration", duration)
            it.putOpt("code", code)
            it.putOpt("msg", msg)

            send(N_INIT, it)
        }
    }

    fun sendTTCJPay(
        orderParams: String?, duration: Long, success: Boolean, code: Int, msg: String?,
        emOrder: EMOrder?
    ) {
        buildParams().also {
            it.putOpt("duration", duration)
            it.putOpt("success", if (success) "yes" else "no")
            it.putOpt("err_code", code)
            it.putOpt("err_msg", msg)
            handleOrder(orderParams, emOrder, it)
            send(N_TTPAY, it)
        }
    }


    fun sendPayResult(
        orderParams: String?, duration: Long, success: Boolean, code: Int, msg: String?,
        emOrder: EMOrder?
    ) {
        buildParams().also {
            it.putOpt("duration", duration)
            it.putOpt("success", if (success) "yes" else "no")
            it.putOpt("err_code", code)
            it.putOpt("err_msg", msg)
            handleOrder(orderParams, emOrder, it)
            send(N_PAY, it)
        }
    }


    fun sendCreateOrder(
        orderParams: String?, duration: Long, success: Boolean, code: Int, msg: String?,
        emOrder: EMOrder?
    ) {
        buildParams().also {
            it.putOpt("duration", duration)
            it.putOpt("success", if (success) "yes" else "no")
            it.putOpt("err_code", code)
            it.putOpt("err_msg", msg)
            handleOrder(orderParams, emOrder, it)
            send(N_CREATE_ORDER, it)
        }
    }

    /**
     * Sent before any order exists, so only the order-string fields and combo_type are attached.
     */
    fun sendPayBegin(orderParams: String?) {
        buildParams().also {
            handleOrder(orderParams, null, it)
            send(N_PAY_BEGIN, it)
        }
    }

    /**
     * Carries the same fields as the other result events plus the loop value passed in.
     */
    fun sendQueryOrder(
        orderParams: String?, duration: Long, success: Boolean, code: Int, msg: String?,
        emOrder: EMOrder?, loop: Int
    ) {
        buildParams().also {
            it.putOpt("duration", duration)
            it.putOpt("success", if (success) "yes" else "no")
            it.putOpt("err_code", code)
            it.putOpt("err_msg", msg)
            it.putOpt("loop", loop)
            handleOrder(orderParams, emOrder, it)
            send(N_QUERY_ORDER, it)
        }
    }

    /**
     * wait is duration minus delay; for example, a duration of 1200 and a delay of 500 report a
     * wait of 700.
     */
    fun sendLoopThread(duration: Long, delay: Long) {
        buildParams().also {
            it.putOpt("duration",duration)
            it.putOpt("delay",delay)
            it.putOpt("wait",duration - delay)
            send(N_LOOP_THREAD,it)
        }
    }

}
