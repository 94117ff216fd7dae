/*
 * A malformed URL is reported at once on the caller's thread. Network failures and non-2xx codes
 * become error strings, and a successful body is read in full as text.
 */
package com.drasabex.app.news.kb.search

import com.drasabex.app.news.infostream.model.net.RetrofitClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 异步 GET 请求；回调在 OkHttp 的线程上，调用方自己切回主线程。
 * 使用应用的 OkHttpClient，请求发往配置的服务器地址 (RetrofitClient.getBaseUrl)。
 */
class OkHttpGetRequest(private val listener: ResponseListener) {

    interface ResponseListener {
        fun onResponse(response: String)
        fun onError(error: String)
    }

    fun sendGetRequest(url: String) {
        val request = try {
            Request.Builder().url(url).get().build()
        } catch (e: IllegalArgumentException) {
            listener.onError(e.toString())
            return
        }
        RetrofitClient.getInstance().okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onError(e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path.
                response.use {
                    if (it.isSuccessful) {
                        // A missing body is reported as an empty string, not as an error.
                        listener.onResponse(it.body?.string() ?: "")
                    } else {
                        // Example: a 404 reply gives onError("HTTP 404").
                        listener.onError("HTTP ${it.code}")
                    }
                }
            }
        })
    }
}
