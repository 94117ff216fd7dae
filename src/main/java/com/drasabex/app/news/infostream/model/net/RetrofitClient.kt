package com.drasabex.app.news.infostream.model.net

import com.drasabex.app.news.infostream.app.config.AppConfig
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 说明：Retrofit 客户端（OkHttp + Gson）
 *
 * The server base comes from the system property `news.server` when set, else from `baseUrl` of
 * assets/config.json. The absolute URLs written in [IApiService] and in the EasyHttp request
 * classes (other hosts) are sent to that base by [ServerBaseInterceptor], keeping their path and
 * query, so no request leaves for a fixed address.
 */
class RetrofitClient private constructor() {

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(ServerBaseInterceptor())
        .build()

    private val retrofit: Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(getBaseUrl() + "/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /**
     * Sends a request for any other host to the server base, path and query kept.
     */
    class ServerBaseInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val base = getBaseUrl().toHttpUrlOrNull() ?: return chain.proceed(request)
            val url = request.url
            if (url.host == base.host && url.port == base.port) {
                return chain.proceed(request)
            }
            return chain.proceed(request.newBuilder().url(redirect(url, base)).build())
        }

        private fun redirect(url: HttpUrl, base: HttpUrl): HttpUrl {
            val basePath = base.encodedPath.trimEnd('/')
            return url.newBuilder()
                .scheme(base.scheme)
                .host(base.host)
                .port(base.port)
                .encodedPath(basePath + url.encodedPath)
                .build()
        }
    }

    companion object {
        private const val LOCAL_SERVER = "http://127.0.0.1:8765"

        @Volatile
        private var INSTANCE: RetrofitClient? = null

        @JvmStatic
        fun getInstance(): RetrofitClient {
            return INSTANCE ?: synchronized(RetrofitClient::class.java) {
                INSTANCE ?: RetrofitClient().also { INSTANCE = it }
            }
        }

        /**
         * The server base without a trailing "/": `news.server`, else config.json `baseUrl`.
         */
        @JvmStatic
        fun getBaseUrl(): String {
            val property = System.getProperty("news.server")
            val base = if (!property.isNullOrEmpty()) {
                property
            } else {
                runCatching { AppConfig.getConfig().baseUrl }.getOrNull()
            }
            return (if (base?.toHttpUrlOrNull() != null) base else LOCAL_SERVER).trimEnd('/')
        }
    }
}
