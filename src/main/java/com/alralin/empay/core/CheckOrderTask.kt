/*
 * Polls the order's payment status until it is reported paid, the API fails, or the configured
 * number of polls is used up. run stamps the start time and schedules the first poll. Each poll
 * calls OrderApi.checkOrder, and an unpaid or null answer schedules the next poll with a longer
 * delay. Each ending reports one query event and one callback: success, the API's error, or -301
 * after the limit.
 */
package com.alralin.empay.core

import android.os.SystemClock

import com.alralin.empay.callback.IEMPayCallback
import com.alralin.empay.init.EMInfo
import com.alralin.empay.init.EMSettings
import com.alralin.empay.model.EMOrder
import com.alralin.empay.net.IEMApiCallback
import com.alralin.empay.net.OrderApi
import com.alralin.empay.utils.EMPayEvent

import java.util.concurrent.atomic.AtomicInteger

/**
 * 订单轮询
 */
internal class CheckOrderTask private constructor(
    private val order: EMOrder?,
    private val callback: IEMPayCallback?
) : Runnable {
    private var orderParams: String? = null

    private var startTime = 0L

    /**
     * Counts the polls already scheduled; it is compared against checkCount before each new one
     * and reported with every outcome.
     */
    private val checkTimes = AtomicInteger()
    private val checkGap: Long
    private val checkCount: Int

    init {
        // Gap and count are read once per task, so settings changed later do not affect a task
        // already created.
        checkGap = EMSettings.checkOrderTimeInterval()
        checkCount = EMSettings.checkOrderCount()
    }

    companion object {
        private const val TAG = "CheckTask"

        fun create(order: EMOrder?, callback: IEMPayCallback?): CheckOrderTask {
            return CheckOrderTask(order, callback)
        }
    }

    /**
     * Used only in the reported events, so it must be set before run for those events to carry it.
     */
    fun orderParams(orderParams: String?): CheckOrderTask {
        this.orderParams = orderParams
        return this
    }

    override fun run() {
        startTime = SystemClock.elapsedRealtime()
        checkOrder()
    }

    private fun checkOrder() {
        // 轮询超过最多次数限制
        if (checkTimes.get() >= checkCount) {
            EMPayEvent.sendQueryOrder(
                orderParams,
                SystemClock.elapsedRealtime() - startTime,
                false,
                -301,
                "ERR_CHECK_LOOP",
                order,
                checkTimes.get()
            )
            callback?.onPayError(
                -301, "ERR_CHECK_LOOP", order
            )
            return
        }

        checkTimes.incrementAndGet()

        val begin = SystemClock.elapsedRealtime()
        // Delay grows linearly: with a 1000 ms gap and a count of 3, polls wait 1000, 2000 and
        // 3000 ms, and the fourth checkOrder call reports -301.
        val delay = checkGap * checkTimes.get()
        EMInfo.mainH.postDelayed(object : Runnable {
            override fun run() {
                EMPayEvent.sendLoopThread(
                    SystemClock.elapsedRealtime() - begin,
                    delay
                )
                doCheckOrder()
            }
        }, delay)
    }

    /**
     * 实现轮询逻辑
     */
    private fun doCheckOrder() {
        OrderApi.checkOrder(order?.tradeNo, object : IEMApiCallback<EMOrder> {
            // An API failure ends polling at once with that code; it is not retried.
            override fun onApiFail(code: Int, msg: String) {
                EMPayEvent.sendQueryOrder(
                    orderParams,
                    SystemClock.elapsedRealtime() - startTime,
                    false,
                    code,
                    msg,
                    order,
                    checkTimes.get()
                )
                callback?.onPayError(code, msg, order)
            }

            override fun onApiSuccess(data: EMOrder?) {
                if (data == null || !data.isPaySuccess) {
                    // 未支付成功，继续轮询
                    checkOrder()
                } else {
                    EMPayEvent.sendQueryOrder(
                        orderParams,
                        SystemClock.elapsedRealtime() - startTime,
                        true,
                        0,
                        "success",
                        order,
                        checkTimes.get()
                    )
                    callback?.onPaySuccess(data)
                }
            }

        })
    }
}
