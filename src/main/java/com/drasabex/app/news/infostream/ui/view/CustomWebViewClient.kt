/*
 * Decides how a WebView handles navigations and reports page state to an optional
 * IWebViewCallback. URLs matching ACCEPTED_URI_SCHEMA load inside the WebView, and tel, sms,
 * mailto and geo links go to ACTION_VIEW. Other schemes are parsed as intent URIs and started only
 * when an activity resolves them. Host lookup failures set isLoadError, which onPageFinished reads
 * to choose between onPageSuccess and onPageError. Every SSL error cancels the load.
 */
package com.drasabex.app.news.infostream.ui.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import java.net.URISyntaxException
import java.util.regex.Pattern

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

class CustomWebViewClient(private val context: Context, private val callback: IWebViewCallback?=null) : WebViewClient() {
    private val TAG = "CustomWebViewClient"
    private val ACCEPTED_URI_SCHEMA = Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:data|about|javascript):|(?:.*:.*@))(.*)")

    private val SCHEME_SMS = "sms:"

    /**
     * Opens tel:, sms:, mailto: and geo: links with ACTION_VIEW.
     */
    private fun handleCommonLink(url: String?): Boolean {
        // A null URL counts as handled, so the caller blocks the load.
        if (null == url) {
            return true
        }

        // geo links match only with the exact 0,0?q= prefix; for example tel:123 matches, while
        // geo:1,2 falls through and returns false.
        return if (url.startsWith("tel:") || url.startsWith(SCHEME_SMS) || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {

            }
            // Returns true even when no app accepts the intent, so the link is still kept out of
            // the WebView.
            true

        } else false



    }
    /**
     * Starts the activity resolved by {@link PackageManager#resolveActivity}, if there is one.
     */
    private fun lookup(url: String):Boolean {
        try {
            val packageManager = context.packageManager
            // URI_INTENT_SCHEME parses intent-style URIs into an Intent.
            val intent = Intent.parseUri(url,Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the explicit component and selector and adding CATEGORY_BROWSABLE means
            // only browsable activities found by intent resolution can be started.
            intent.component = null
            intent.selector = null
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(intent)
                return true
            }
        } catch (e: Throwable) {
            // Any throwable from parsing, resolving or starting is logged and the method returns
            // false.
            Log.e(TAG, "lookup", e)
        }
        return false

    }



    /**
     * Number of activities that can handle the intent URI.
     */
    private fun queryActivitiesNumber(url: String):Int {
        return try {
            // Unlike lookup, the parsed intent is queried unchanged, and only URISyntaxException
            // is caught, mapping to 0.
            val intent = Intent.parseUri(url,Intent.URI_INTENT_SCHEME)
            val list = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            return list.size

        } catch (e: URISyntaxException) {
            Log.e(TAG, "queryActivitiesNumber", e)
            0
        }

    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // Cancels the load for every SSL error, whatever its type.
        handler.cancel()
    }


    /**
     * 链接处理
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        val result = view.hitTestResult
        val hasLoadedUrl = !TextUtils.isEmpty(url)
        // A match returns false, letting the WebView load the URL itself.
        if (ACCEPTED_URI_SCHEMA.matcher(url).matches()) {
            return false
        } else if (url == null) {
            return true
        } else if (handleCommonLink(url)) {
            return true
        } else if (queryActivitiesNumber(url).apply { LogUtil.debug(TAG,String.format("shouldOverrideUrlLoading queryActivitiesNumber[%d]  %s",this,url)) } > 0) {

            // The Boolean from lookup is not used; the URL is blocked either way.
            lookup(url)
            return true
        }
        // URLs no app can handle are blocked too, so in this overload only ACCEPTED_URI_SCHEMA
        // matches load in the WebView.
        return true
    }

    /**
     * Set only by the onReceivedError overloads on ERROR_HOST_LOOKUP; onPageFinished reads it to
     * pick the callback.
     */
    var isLoadError = false
    /**
     * error errorCode
     * ERROR_AUTHENTICATION -4
     * ERROR_BAD_URL -12
     * ERROR_CONNECT -6
     * ERROR_FAILED_SSL_HANDSHAKE -11
     * ERROR_FILE -13
     * ERROR_FILE_NOT_FOUND -14
     * ERROR_HOST_LOOKUP -2
     * ERROR_IO -7
     * ERROR_PROXY_AUTHENTICATION -5
     * ERROR_REDIRECT_LOOP -9
     * ERROR_TIMEOUT -8
     * ERROR_TOO_MANY_REQUESTS -15
     * ERROR_UNKNOWN -1
     * ERROR_UNSAFE_RESOURCE -16
     * ERROR_UNSUPPORTED_AUTH_SCHEME -3
     * ERROR_UNSUPPORTED_SCHEME -10
     *
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        error?.run {
            // Only a host lookup failure flags the page; codes such as ERROR_TIMEOUT leave
            // isLoadError as it is.
            if (errorCode == ERROR_HOST_LOOKUP) {
                isLoadError = true
            }
        }
    }

    /**
     * Deprecated overload that applies the same host-lookup rule to the raw error code.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        if (errorCode == ERROR_HOST_LOOKUP) {
            isLoadError = true
        }
    }

    /**
     * 拦截url
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val result = view.hitTestResult
        val hasLoadedUrl = !TextUtils.isEmpty(request.url.toString())
        // The default implementation of this overload delegates to the String overload, so the
        // same scheme routing applies.
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callback?.onPageStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // For example, a DNS failure during loading sets isLoadError, so the following
        // onPageFinished calls onPageError instead of onPageSuccess.
        if(!isLoadError){
            callback?.onPageSuccess()

        }else{
            callback?.onPageError()
        }
    }


}
