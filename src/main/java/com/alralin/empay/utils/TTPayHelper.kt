/*
 * Drives the TTCJPay cashier: init configures the shared TTCJPayUtils singleton and reports an
 * init event with its duration, and pay starts a payment with request and risk parameters. Each
 * call reapplies the context, app id, device id and environment from EMInfo, so EMInfo must be
 * filled before either runs. Payment callbacks go through EMObserver, which logs them and forwards
 * them to the caller's observer.
 */
package com.alralin.empay.utils

import android.os.SystemClock
import android.webkit.WebView
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayMonitor
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayObserver
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils
import com.alralin.empay.init.EMInfo
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * 抖音收银台帮助类
 */
internal object TTPayHelper {

    private const val TAG = "TTPayHelper"

    private fun getCJInstance(): TTCJPayUtils {
        return TTCJPayUtils.getInstance()
            .setContext(EMInfo.context)
            .setAid(EMInfo.config?.appId)
            .setDid(EMInfo.config?.did)
            .apply {
                // onPpeOrBoe returns a pair whose first value selects server type 0 or 2 and whose
                // second is passed to setBoeEnv; any other first value, or a null pair, makes no
                // server type call.
                EMInfo.config?.onPpeOrBoe()?.let {
                    when (it.first) {
                        1 -> {
                            setServerType(0).setBoeEnv(it.second)
                        }

                        2 -> {
                            setServerType(2).setBoeEnv(it.second)
                        }
                    }
                }
            }
    }

    /**
     * Copies the configured risk map into a fresh HashMap, giving an empty map when no config or
     * risk info is set.
     */
    private fun riskInfo(): Map<String, String> {
        return  HashMap<String,String>().also { map->
            EMInfo.config?.riskInfo?.forEach {
                map[it.key] = it.value
            }
        }
    }


    fun init() {
        var message = "success"
        var errCode = 0
        val start = SystemClock.elapsedRealtime()
        try {
            getCJInstance()
                .setMonitor(EMMonitor())
                .setIsUsingGecko(false)
                .setIsUsingTTNet(false)
                .init()
        } catch (e: Exception) {
            // The failure is not rethrown; the init event carries code 1 and the full stack trace
            // as its message.
            message = e.stackTraceToString()
            errCode = 1
            EMPayLog.e(TAG, "empay init error: ", e)
        }
        val duration = SystemClock.elapsedRealtime() - start
        EMPayEvent.sendInit(duration,errCode,message)
    }

    fun pay(params: Map<String,String>?,observer: TTCJPayObserver?) {
        getCJInstance()
            .setRequestParams(params)
            .setRiskInfoParams(riskInfo())
            .setObserver(EMObserver(observer))
            .execute()
    }


    private class EMMonitor : TTCJPayMonitor {

        override fun monitorEvent(
            serviceName: String?, category: JSONObject?, metric: JSONObject?,
            extra: JSONObject?
        ) {
            EMPayLog.d(TAG, "monitorEvent: $serviceName, $category, $metric, $extra")

        }
    }

    private class EMObserver(private val observer: TTCJPayObserver?) : TTCJPayObserver {
        override fun onEvent(name: String?, params: Map<String, String>?) {
            EMPayLog.d(TAG, "onEvent: $name, $params")
            observer?.onEvent(name, params)
        }

        override fun onMonitor(name: String?, code: Int, json: JSONObject?) {
            EMPayLog.d(TAG, "onMonitor: $name, $code, $json")
            observer?.onMonitor(name, code, json)

        }

        override fun onPayCallback(result: TTCJPayResult?) {
            EMPayLog.d(TAG, "onPayCallback: ${result?.code}, ${result?.describeContents()}, ${result?.callBackInfo}")
            // Results with code 110 are only logged, not forwarded, and do not trigger releaseAll;
            // every other result is forwarded first and then releaseAll is called on the
            // singleton.
            if (result?.code != 110) {
                observer?.onPayCallback(result)
                TTCJPayUtils.getInstance().releaseAll()
            }
        }

        override fun onWebViewInit(webRef: WeakReference<WebView>?) {
            EMPayLog.d(TAG, "onWebViewInit: $webRef")
            observer?.onWebViewInit(webRef)

        }
    }

}
