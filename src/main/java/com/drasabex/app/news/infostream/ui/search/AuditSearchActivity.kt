/*
 * Runs a search screen: typing fetches suggestions from a remote JSONP endpoint and lists them,
 * while submitting a query loads a results page in the nested WebView and records the query in a
 * history list. The query can be submitted from the search button, the IME action, a tapped
 * suggestion or a tapped history tag. History is kept in SPUtils under "search_history" as one
 * comma-joined string, and it is read back and shown as tags. The history panel and the suggestion
 * list take turns on screen. Clicks that set the text in code clear isShowHint so the text watcher
 * skips one suggestion fetch.
 */
package com.drasabex.app.news.infostream.ui.search

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.ui.search.flowlayout.FlowLayout
import com.drasabex.app.news.infostream.ui.search.flowlayout.TagAdapter
import com.drasabex.app.news.infostream.ui.search.flowlayout.TagFlowLayout
import com.drasabex.app.news.kb.search.EasyNestedWebView
import com.drasabex.app.news.kb.search.GItem
import com.drasabex.app.news.kb.search.JsonpData
import com.drasabex.app.news.kb.search.OkHttpGetRequest
import com.drasabex.app.news.kb.search.SearchHintAdapter
import com.drasabex.app.news.infostream.model.net.RetrofitClient

import java.net.URLEncoder

class AuditSearchActivity : AppCompatActivity() {
    private var mEasyNestedWebView: EasyNestedWebView? = null
    private var backImageView: ImageView? = null
    /**
     * Current suggestion items, replaced on each accepted response; the hint adapter's click
     * callback indexes into it by position.
     */
    var mGItem = ArrayList<GItem>()

    var etSearchEdit: AppCompatEditText? = null
    private var ivClearSearch: ImageView? = null
    var mRecyclerView: RecyclerView? = null
    /**
     * One-shot flag: when false, the next afterTextChanged skips suggestions and sets it back to
     * true.
     */
    var isShowHint: Boolean = true //是否显示提示框
    var searchHistory: LinearLayout? = null
    private var recentlySearchRlv: TagFlowLayout? = null
    private var tvSearch: TextView? = null
    private var mRecordsAdapter: TagAdapter<*>? = null
    /**
     * Filled from stored history when the activity is constructed, then replaced by every
     * initHistoryList call; the tag click listener indexes into it.
     */
    var recentlyLabels: MutableList<String> = stringSplit()

    private var deleteIv: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.audit_web_page)
        initViews()
    }

    private fun initViews() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(findViewById<View>(R.id.view_placeholder))
            .statusBarColor(R.color.color_F7F7F7)
            .fitsSystemWindows(true)
            .init()

        // editUI runs first so etSearchEdit exists before the other listeners use it with !!.
        editUI()
        mEasyNestedWebView = findViewById(R.id.page_webview)
        ivClearSearch = findViewById(R.id.ivClearSearch)
        recentlySearchRlv = findViewById(R.id.recentlySearchRlv)
        searchHistory = findViewById(R.id.searchHistory)
        tvSearch = findViewById(R.id.tvSearch)
        deleteIv = findViewById(R.id.deleteIv)
        mRecyclerView = findViewById(R.id.search_hint)
        backImageView = findViewById(R.id.iv_back)

        tvSearch?.setOnClickListener {
            loadUrl()
        }
        // Needs recentlySearchRlv, searchHistory and mRecyclerView already found above, since it
        // dereferences the first two with !!.
        initHistoryList()

        //清除数据按钮的点击事件
        deleteIv?.setOnClickListener {
            recentlySearchRlv?.setLimit(true)
            //清除缓存数据
            setRecentlyServiceLabels(null)
            searchHistory!!.visibility = View.GONE
            initHistoryList()
        }
        configureWebView()

        ivClearSearch?.setOnClickListener {
            // Setting empty text fires afterTextChanged with an empty string, which hides the
            // suggestion list and may show history.
            etSearchEdit!!.setText("")
            ivClearSearch?.visibility = View.INVISIBLE
        }

        backImageView?.setOnClickListener {
            finish()
        }
    }

    private fun editUI() {
        etSearchEdit = findViewById(R.id.etSearchEdit)

        // 主线程 Handler，用于在请求回调中更新 UI
        val mainHandler = Handler(Looper.getMainLooper())
        // Focus and the soft keyboard are requested 300 ms after posting, not during onCreate.
        etSearchEdit?.postDelayed({
            etSearchEdit?.isFocusable = true
            etSearchEdit?.isFocusableInTouchMode = true
            showKeyboard(this, etSearchEdit!!)
        }, 300)

        etSearchEdit?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit, including clearing the text, makes the search button visible.
                tvSearch?.visibility = View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                //这么写 是设置一个小坑。因为当选择查询项时，还是会触发联想功能(问题)。
                if (isShowHint) {
                    if (s.isEmpty()) {
                        ivClearSearch?.visibility = View.INVISIBLE
                        mRecyclerView?.visibility = View.GONE
                        //无记录时不显示历史记录
                        if (recentlyLabels.isNotEmpty()) {
                            // mRecyclerView was set GONE just above, so this branch always shows
                            // history whenever it has entries.
                            if (mRecyclerView?.visibility == View.GONE) {
                                searchHistory!!.visibility = View.VISIBLE
                            } else {
                                searchHistory!!.visibility = View.GONE
                            }
                        } else {
                            searchHistory!!.visibility = View.GONE
                        }

                    } else {
                        ivClearSearch?.visibility = View.VISIBLE //显示清除按钮
                        searchHistory!!.visibility = View.GONE
                        // The query is captured here so a late response can be checked against the
                        // text at arrival time.
                        val query = s.toString()
                        val url = buildUrl(query)
                        // UI changes in both callbacks go through mainHandler so they run on the
                        // main thread.
                        OkHttpGetRequest(object : OkHttpGetRequest.ResponseListener {
                            override fun onResponse(response: String) {
                                val jsonpData = parseJsonp(response)
                                if (jsonpData != null) {
                                    if (jsonpData.g != null && jsonpData.g.isNotEmpty()) {
                                        //更新UI
                                        mainHandler.post {
                                            //判断用户编辑框有没有，有继续显示，没有就不显示
                                            if (TextUtils.isEmpty(etSearchEdit!!.text)) {
                                                mRecyclerView?.visibility = View.GONE
                                            } else if (etSearchEdit!!.text.toString() == query) {
                                                mGItem = jsonpData.g as ArrayList<GItem>
                                                mRecyclerView?.visibility = View.VISIBLE
                                                searchHistory!!.visibility = View.GONE
                                                // A new layout manager and adapter are built for
                                                // every accepted response.
                                                mRecyclerView?.layoutManager =
                                                    LinearLayoutManager(this@AuditSearchActivity)
                                                adapter = SearchHintAdapter(mGItem) { selectId ->
                                                    //点击方法
                                                    isShowHint = false
                                                    etSearchEdit!!.setText(mGItem[selectId]?.q.toString())
                                                    etSearchEdit!!.setSelection(etSearchEdit!!.text!!.length)
                                                    loadUrl()
                                                }
                                                mRecyclerView?.adapter = adapter
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onError(error: String) {
                                mainHandler.post {
                                    mRecyclerView?.visibility = View.GONE
                                }
                            }
                        }).sendGetRequest(url)
                        //光标显示在文字最后
                        etSearchEdit!!.setSelection(etSearchEdit!!.text!!.length)
                    }
                } else {
                    //重置为显示状态
                    isShowHint = true
                }
            }
        })
        // 给EditText设置完成键/回车键的监听
        etSearchEdit?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // 处理搜索事件
                loadUrl()
                true
            } else {
                false
            }
        }
    }

    /**
     * Does nothing for empty text. Otherwise it loads the results page, shows the WebView, stores
     * the query and hides the keyboard. URLEncoder turns "a b" into "a+b", giving base +
     * "/s?wd=a+b".
     */
    fun loadUrl() {
        //处理加载地址 / 隐藏键盘 / 存储到缓存
        if (!TextUtils.isEmpty(etSearchEdit!!.text)) {
            val key = etSearchEdit!!.text.toString()
            // 结果页取自配置的服务器地址
            mEasyNestedWebView?.loadUrl(RetrofitClient.getBaseUrl() + "/s?wd=" + URLEncoder.encode(key, "UTF-8"))
            mEasyNestedWebView?.visibility = View.VISIBLE
            // 添加历史数据
            saveSearchHistory(key)
            hideKeyboard(this, etSearchEdit!!)
        }
    }

    private fun configureWebView() {
        // 配置 WebView 设置
        mEasyNestedWebView?.webViewClient = MyWebViewClient()
        mEasyNestedWebView?.requestFocus()
    }

    // 弹出键盘
    private fun showKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // 关闭键盘
    private fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // 添加历史数据 去重复和删除超出范围数据
    private fun saveSearchHistory(key: String) {
        var historyFileList = stringSplit()
        if (historyFileList == null) {
            historyFileList = java.util.ArrayList()
        }
        if (historyFileList.contains(key)) {
            historyFileList.remove(key)
        } else if (historyFileList.size >= 20) {
            historyFileList.removeAt(19)
        }
        historyFileList.add(0, key) //添加到第一位
        setRecentlyServiceLabels(historyFileList)
        // Rebuilds the tag view so the new order shows at once.
        initHistoryList()
    }

    // 截取数据变成数组
    private fun stringSplit(): MutableList<String> {
        val saveSearch: String? = SPUtils.getInstance().getString("search_history")
        if (TextUtils.isEmpty(saveSearch)) {
            return mutableListOf()
        }
        //在Kotlin中，String.split()是一个扩展函数，它可以被用于字符串类型
        return saveSearch!!.split(",").dropLastWhile { it.isEmpty() }.toMutableList()
    }

    /**
     * Null clears the stored history. Otherwise each item is followed by a comma, so ["b","a"] is
     * stored as "b,a,", the form stringSplit expects.
     */
    private fun setRecentlyServiceLabels(recentlyItems: MutableList<String>?) {
        if (recentlyItems == null) {
            SPUtils.getInstance()
                .putString("search_history", "")
            return
        }

        val labelJoiner = StringBuilder()
        for (i in recentlyItems.indices) {
            labelJoiner.append("${recentlyItems[i]},")
        }
        SPUtils.getInstance()
            .putString("search_history", labelJoiner.toString())
    }

    /**
     * Rereads history from storage and rebinds a fresh TagAdapter. With no entries the panel is
     * hidden. With entries it is shown only if the suggestion list is GONE, and otherwise its
     * visibility is left unchanged.
     */
    private fun initHistoryList() {
        recentlyLabels = stringSplit()

        mRecordsAdapter = object : TagAdapter<String>(recentlyLabels) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val view: TextView = LayoutInflater.from(this@AuditSearchActivity).inflate(
                    R.layout.layout_search_label,
                    recentlySearchRlv,
                    false
                ) as TextView
                view.text = t
                return view
            }
        }

        recentlySearchRlv!!.setAdapter(mRecordsAdapter)

        recentlySearchRlv!!.setOnTagClickListener { _, position, _ ->
            isShowHint = false
            etSearchEdit!!.setText(recentlyLabels[position])
            etSearchEdit!!.setSelection(etSearchEdit!!.text!!.length)
            loadUrl()
        }

        // 判断搜索词组长度为0时，记录框也隐藏
        if (recentlyLabels.isEmpty()) {
            searchHistory!!.visibility = View.GONE
        } else {
            if (mRecyclerView?.visibility == View.GONE) {
                searchHistory!!.visibility = View.VISIBLE
            }


        }
    }

    /**
     * cb=jsonp makes the response arrive wrapped in a callback call, which parseJsonp unwraps.
     */
    fun buildUrl(query: String): String {
        val encodedQuery = URLEncoder.encode(query, "UTF-8")
        return "https://www.baidu.com/sugrec?pre=1&p=3&ie=utf-8&json=1&prod=pc&wd=$encodedQuery&cb=jsonp"
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // 页面开始加载时的处理
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // 页面加载完成后的处理
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * http and https URLs return false, so the WebView loads them itself. The listed app
         * schemes are handed to an ACTION_VIEW intent, with any failure to start it swallowed by
         * runCatching. Any other URL, or null, returns true, so the WebView does not load it.
         */
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // 重写 URL 加载行为
            if (url != null) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false
                } else if (url.startsWith("weixin://") ||
                    url.startsWith("alipays://") ||
                    url.startsWith("tel://") ||
                    url.startsWith("baiduboxapp://")
                ) {
                    //跳转外部应用
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    runCatching { this@AuditSearchActivity.startActivity(intent) }
                    return true
                }
            }
            return true
        }

        /**
         * The framework's default for this overload forwards the request URL to the String
         * overload above, so both paths share that scheme filtering.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }


    /**
     * Takes the text between the first '(' and the last ')': 'jsonp({"g":[]})' yields '{"g":[]}'
     * for Gson. Returns null if either parenthesis is missing or they are out of order.
     */
    fun parseJsonp(jsonp: String): JsonpData? {
        val openParen = jsonp.indexOf('(')
        val closeParen = jsonp.lastIndexOf(')')
        if (openParen != -1 && closeParen != -1 && openParen < closeParen) {
            val jsonStr = jsonp.substring(openParen + 1, closeParen)
            val gson = Gson()
            return gson.fromJson(jsonStr, JsonpData::class.java)
        }
        return null
    }

    /**
     * Latest suggestion adapter, reassigned with each accepted response.
     */
    var adapter: SearchHintAdapter? = null


}
