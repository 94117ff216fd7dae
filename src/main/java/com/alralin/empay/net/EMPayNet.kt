/*
 * Builds order URLs from a configurable server base and posts form requests through one shared
 * OkHttp client. execPost turns every outcome into a response object: a request that cannot be
 * built, a network failure, a non-2xx status, an unparsable body, or a parsed EMPayResponse. It
 * then hands that response to deliver, which posts the callback to EMInfo.mainH. Failures carry
 * code -1 and the error message, or "network error" when there is none.
 */
package com.alralin.empay.net

import com.alralin.empay.IEMNetCallback
import com.alralin.empay.init.EMInfo
import com.alralin.empay.model.EMPayResponse
import com.alralin.empay.utils.EMPayLog
import com.drasabex.app.news.infostream.app.config.AppConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * 订单接口：向服务器 POST 表单，返回 JSON（err_no/code/ret + message + data）。
 * 服务器地址：系统属性 `news.server`，否则 config.json 的 baseUrl。
 */
internal object EMPayNet {

    private const val TAG = "EMPayNet"

    private val client by lazy { OkHttpClient() }

    private fun baseUrl(): String {
        val property = System.getProperty("news.server")
        // A non-empty news.server system property overrides the config; any exception from
        // AppConfig becomes null, and null gives an empty base.
        val base = if (!property.isNullOrEmpty()) property else runCatching { AppConfig.getConfig().baseUrl }.getOrNull()
        // Trailing slashes are trimmed, so a base of "host/" plus "/empay/query_order" gives
        // "host/empay/query_order".
        return (base ?: "").trimEnd('/')
    }

    fun urlCreateOrder(): String = baseUrl() + "/empay/create_order"

    fun urlQueryOrder(): String = baseUrl() + "/empay/query_order"

    /**
     * 结果在主线程回调
     */
    fun execPost(
        url: String,
        params: MutableMap<String, String>,
        headers: HashMap<String, String>,
        callback: IEMNetCallback
    ) {
        // OkHttp throws on an invalid URL while the request is built, for example with an empty
        // base; that failure is delivered and no request is sent.
        val request = try {
            val body = FormBody.Builder().apply {
                params.forEach { (k, v) -> add(k, v) }
            }.build()
            Request.Builder().url(url).post(body).apply {
                headers.forEach { (k, v) -> header(k, v) }
            }.build()
        } catch (t: Throwable) {
            EMPayLog.e(TAG, "bad request $url: ", t)
            deliver(callback, failure(t.message))
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                EMPayLog.e(TAG, "request failed $url: ", e)
                deliver(callback, failure(e.message))
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every branch; the body is read before the status is
                // checked.
                val result = response.use {
                    try {
                        val text = it.body?.string().orEmpty()
                        if (!it.isSuccessful) {
                            // A non-2xx status gives a failure such as "http 500", and the body is
                            // not parsed.
                            failure("http ${it.code}")
                        } else {
                            EMPayResponse.parser(JSONObject(text)).also { r ->
                                r.headers = it.headers.toMap()
                            }
                        }
                    } catch (t: Throwable) {
                        EMPayLog.e(TAG, "bad response $url: ", t)
                        failure(t.message)
                    }
                }
                deliver(callback, result)
            }
        })
    }

    private fun failure(msg: String?): EMPayResponse = EMPayResponse().also {
        it.code = -1
        it.msg = msg ?: "network error"
    }

    private fun deliver(callback: IEMNetCallback, response: EMPayResponse?) {
        // OkHttp runs enqueue callbacks off the main thread, so each result is posted to
        // EMInfo.mainH before the callback sees it.
        EMInfo.mainH.post { callback.onResult(response) }
    }
}
