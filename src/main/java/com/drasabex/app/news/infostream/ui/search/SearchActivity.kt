/*
 * Search screen combining a text field, live query suggestions and a recent-search history. Each
 * edit requests suggestions for the typed text, strips the callback wrapper in parseJsonp and
 * shows the results in a RecyclerView, while an empty field shows the history tags instead.
 * Submitting through the keyboard, the search label, a history tag or a suggestion goes through
 * loadUrl, which stores the query in history and hides the keyboard. History lives in SPUtils
 * under "search_history" as one comma-joined string, newest first and capped at 20 entries. The
 * isShowHint flag lets code-driven text changes skip one suggestion request.
 */
package com.drasabex.app.news.infostream.ui.search

import android.content.Context
import android.os.Build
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
import com.drasabex.app.news.kb.search.GItem
import com.drasabex.app.news.kb.search.JsonpData
import com.drasabex.app.news.kb.search.OkHttpGetRequest
import com.drasabex.app.news.kb.search.SearchHintAdapter

import java.net.URLEncoder

class SearchActivity : AppCompatActivity() {
    private var recentlySearchRlv: TagFlowLayout? = null

    private var searchHistory: LinearLayout? = null

    private var tvSearch: TextView? = null

    private var deleteIv: ImageView? = null

    private var mRecyclerView: RecyclerView? = null

    private var mRecordsAdapter: TagAdapter<String>? = null

    private var etSearchEdit: AppCompatEditText? = null

    // 后退按钮
    private var backImageView: ImageView? = null

    private var ivClearSearch : ImageView? = null

    /**
     * Replaced by each accepted suggestion response; suggestion clicks index into it, so it must
     * stay the list the current adapter shows.
     */
    private var mGItem = ArrayList<GItem>()

    private var adapter : SearchHintAdapter? = null

    /**
     * Set to false just before the code fills the field itself; the next afterTextChanged then
     * skips the suggestion request and sets it back to true.
     */
    private var isShowHint : Boolean = true

    /**
     * Read from stored history at construction and refreshed by initHistoryList; the text watcher
     * and tag clicks read this snapshot.
     */
    var recentlyLabels: List<String> = stringSplit()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.drasabex.app.news.infostream.R.layout.fragment_web_page)

        //初始化视图
        initViews()
        //加载数据
        initData()
        //初始化viewModel
        initVM()
        //初始化监听器
        initListener()
    }

    private fun editUI() {
        // 获取焦点
        etSearchEdit = findViewById(R.id.etSearchEdit)
        etSearchEdit?.requestFocus()
        etSearchEdit?.setInputType(1)
        etSearchEdit?.setFocusable(true);
        etSearchEdit?.setFocusableInTouchMode(true);
        val mainHandler = Handler(Looper.getMainLooper())
        val runnable = Runnable {
            etSearchEdit?.requestFocus()
            showKeyboard(this, etSearchEdit!!)
            etSearchEdit?.requestFocus()
        }
        // Focus and the keyboard request are repeated 300 ms later on the field's message queue,
        // in addition to the immediate requestFocus above.
        etSearchEdit?.postDelayed(runnable, 300);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            etSearchEdit?.setTextCursorDrawable(R.drawable.custom_cursor)
        }
        etSearchEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (isShowHint){
                    if (s.isEmpty()){
                        ivClearSearch?.visibility = View.INVISIBLE
                        mRecyclerView?.visibility = View.GONE
                        if (recentlyLabels.isNotEmpty()){
                            // The suggestion list was hidden on the line above, so this shows the
                            // history panel whenever history exists and the list view was found.
                            if (mRecyclerView != null && mRecyclerView!!.visibility == View.GONE){
                                searchHistory!!.visibility = View.VISIBLE
                            }else{
                                searchHistory!!.visibility = View.GONE
                            }
                        }else{
                            searchHistory!!.visibility = View.GONE
                        }
                    }else{
                        ivClearSearch?.visibility = View.VISIBLE
                        searchHistory!!.visibility = View.GONE
                        val query = s.toString()
                        // Every non-empty edit sends its own request, so replies can arrive in any
                        // order; the text check below handles that.
                        val url = buildUrl(query)
                        OkHttpGetRequest(object : OkHttpGetRequest.ResponseListener {
                            override fun onResponse(response: String) {
                                val res = parseJsonp(response)
                                if (res != null){
                                    if (res.g != null && res.g.isNotEmpty()){
                                        // UI changes are posted to the main looper so they run on
                                        // the UI thread whichever thread delivers the response.
                                        mainHandler.post {
                                            if (TextUtils.isEmpty(etSearchEdit!!.text)){
                                                mRecyclerView?.visibility = View.GONE
                                            }else if (etSearchEdit!!.text.toString() == query){
                                                mGItem = res.g as ArrayList<GItem>
                                                mRecyclerView?.visibility = View.VISIBLE
                                                searchHistory!!.visibility = View.GONE
                                                // The layout manager and adapter are rebuilt for
                                                // every accepted reply rather than updating the
                                                // existing adapter.
                                                mRecyclerView?.layoutManager = LinearLayoutManager(this@SearchActivity)
                                                adapter = SearchHintAdapter(mGItem, object : SearchHintAdapter.OnItemClickListener{
                                                    override fun onItemClick(position: Int) {
                                                        // Suppresses the suggestion request that the setText
                                                        // below would otherwise trigger.
                                                        isShowHint = false
                                                        etSearchEdit!!.setText(mGItem[position]?.q.toString())
                                                        etSearchEdit!!.setSelection(etSearchEdit?.text!!.length)
                                                        loadUrl()
                                                    }

                                                })
                                                mRecyclerView?.adapter = adapter
                                            }
                                        }
                                    }
                                }
                            }

                            // A failed request only hides the list; the history panel keeps its
                            // current visibility.
                            override fun onError(error: String) {
                                mainHandler.post {
                                    mRecyclerView?.visibility = View.GONE
                                }
                            }
                        }).sendGetRequest(url)
                    }
                }else{
                    isShowHint = true
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any change, including clearing the field, makes the search label visible.
                tvSearch?.visibility = View.VISIBLE
            }
        })

        // 设置编辑框动作监听
        etSearchEdit?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                loadUrl()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun initHistoryList() {
        recentlyLabels = stringSplit()
        // Built from a fresh read of storage, so the tags reflect the latest saved list.
        mRecordsAdapter = object : TagAdapter<String>(recentlyLabels) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv = LayoutInflater.from(this@SearchActivity).inflate(
                    R.layout.layout_search_label,
                    recentlySearchRlv,
                    false
                ) as TextView
                tv.text = s
                return tv
            }
        }
        recentlySearchRlv!!.adapter = mRecordsAdapter
        // Fills the field with the tapped label without requesting suggestions, then submits it.
        recentlySearchRlv!!.setOnTagClickListener { _: View?, position: Int, _: FlowLayout? ->
            isShowHint = false
            etSearchEdit!!.setText(recentlyLabels[position])
            etSearchEdit!!.setSelection(etSearchEdit?.text!!.length)
            loadUrl()
        }
        // With history present the panel is shown only while the suggestion list is hidden,
        // otherwise left as it was; an empty history always hides it.
        if (recentlyLabels.isNotEmpty()){
            if (mRecyclerView != null && mRecyclerView!!.visibility == View.GONE){
                searchHistory!!.visibility = View.VISIBLE
            }
        }else{
            searchHistory!!.visibility = View.GONE
        }
    }

    private fun initData() {
    }

    private fun initVM() {

    }

    private fun initViews() {
        //透明状态栏，使用统一筐架
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(findViewById<View>(R.id.view_placeholder))
            .statusBarColor(R.color.color_F7F7F7)
            //狀態栏字體顏色
            .fitsSystemWindows(true)
            .init()

        // 设置搜索框
        editUI()

        // These lookups come after editUI; its text watcher and click handlers use these views
        // only on later events, by which point they are assigned.
        ivClearSearch = findViewById(R.id.ivClearSearch)

        //设置历史搜索
        recentlySearchRlv = findViewById(R.id.recentlySearchRlv)
        //历史搜索layout
        searchHistory = findViewById(R.id.searchHistory)
        //搜索
        tvSearch = findViewById(R.id.tvSearch)
        //删除
        deleteIv = findViewById(R.id.deleteIv)
        // 初始化后退按钮
        backImageView = findViewById(R.id.iv_back)
        // 搜索联想
        mRecyclerView = findViewById(R.id.search_hint)

        tvSearch?.setOnClickListener { loadUrl() }

        // Needs searchHistory and mRecyclerView found above, since it sets visibility through
        // them.
        initHistoryList()

        deleteIv?.setOnClickListener {
            recentlySearchRlv?.setLimit(true)
            // Storing null writes an empty string, so the rebuilt list below is empty and keeps
            // the panel hidden.
            setRecentlyServiceLabels(null)
            searchHistory!!.visibility = View.GONE
            initHistoryList()
        }
        ivClearSearch?.setOnClickListener {
            // Clearing fires the text watcher with empty text, which hides suggestions and may
            // show history; the button is then set GONE, overriding the watcher's INVISIBLE.
            etSearchEdit!!.setText("")
            ivClearSearch?.visibility = View.GONE
        }

        // 设置后退按钮点击事件
        backImageView?.setOnClickListener {
            finish()
        }
    }

    fun loadUrl() {
        // Empty text submits nothing; otherwise focus is dropped, the query saved and the keyboard
        // hidden.
        if (!TextUtils.isEmpty(etSearchEdit!!.text)) {
            etSearchEdit?.clearFocus()
            saveSearchHistory(etSearchEdit!!.text.toString())
            hideKeyboard(this, etSearchEdit!!)
        }
    }

    private fun saveSearchHistory(key: String) {
        val llData: MutableList<String> = stringSplit()
        // Duplicates move to the front instead of repeating: with 20 entries and a new key, index
        // 19 is dropped and the key inserted at 0, keeping 20; an existing key at index 5 is
        // removed and reinserted at 0, keeping the size.
        if (llData.contains(key)) {
            llData.remove(key)
        } else if (llData.size >= 20) {
            llData.removeAt(19)
        }
        llData.add(0, key)
        setRecentlyServiceLabels(llData)
        // Rebuilds the tags so the new entry appears at once.
        initHistoryList()
    }

    private fun setRecentlyServiceLabels(list: List<String>?) {
        // Null clears the history by storing an empty string.
        if (list == null) {
            SPUtils.getInstance().putString("search_history", "")
            return
        }
        val sb = StringBuilder()
        val size = list.size
        for (i in 0 until size) {
            // Each entry gets a trailing comma: ["b","a"] is stored as "b,a,".
            sb.append(list[i] + ",")
        }
        SPUtils.getInstance().putString("search_history", sb.toString())
    }

    //获取焦点触发键盘的脚本
    private fun showKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun stringSplit():MutableList<String> {
        val string = SPUtils.getInstance().getString("search_history")
        if (TextUtils.isEmpty(string)) {
            return mutableListOf<String>()
        }
        val list = mutableListOf<String>()
        // The trailing comma leaves an empty last piece, which dropLastWhile removes: "b,a," gives
        // ["b","a"]; an empty or missing value already returned an empty list above.
        val split = string!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        list.addAll(split)
        return list
    }
    private fun initListener() {
    }

    fun buildUrl(query: String): String {
        // The query is URL-encoded as UTF-8, so "a b" becomes "a+b"; cb names the callback the
        // reply is wrapped in, which parseJsonp strips.
        val encodedQuery = URLEncoder.encode(query, "UTF-8")
        return "https://www.baidu.com/sugrec?pre=1&p=3&ie=utf-8&json=1&prod=pc&wd=$encodedQuery&cb=jsonp"
    }

    fun parseJsonp(jsonp: String): JsonpData? {
        // Takes the text between the first '(' and the last ')': "jsonp({...})" yields "{...}";
        // missing or misordered parentheses return null.
        val startIndex = jsonp.indexOf('(')
        val endIndex = jsonp.lastIndexOf(')')
        if (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
            val jsonStr = jsonp.substring(startIndex + 1, endIndex)
            return Gson().fromJson(jsonStr, JsonpData::class.java)
        }
        return null
    }
}
