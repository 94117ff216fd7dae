/*
 * A RelativeLayout that inflates its children through view binding and wraps a pull-to-refresh
 * list with a loading view, a failure view and a return-to-top button. Scrolling the list shows
 * the button once the first item is off screen. Tapping the button starts a refresh and hides it,
 * and tapping the failure view hides it and starts loading again. startLoading and showTipText
 * open and close a refresh and set or clear the loading flag.
 */
package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.drasabex.app.news.infostream.databinding.InfoStreamViewLayoutMergeV2Binding
import com.drasabex.app.news.infostream.util.ViewUtil

class InfoStreamWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var adapter: RecyclerView.Adapter<*>? = null
    private var loading = false

    // ViewBinding初始化
    private val binding by lazy {
        // Inflating with this as parent attaches the layout's children directly to this view; the
        // first lazy access in init makes this happen during construction.
        InfoStreamViewLayoutMergeV2Binding.inflate(LayoutInflater.from(context), this)
    }

    // 延迟初始化视图
    val mRecyclerView by lazy { binding.pullRefreshRecyclerView }
    val mLoadingFlashView by lazy { binding.loading }
    val mTopRefreshView by lazy { binding.topRefreshView }
    private val mLoadFailView by lazy { binding.infoStreamEmptyView }

    init {
        // 初始化事件监听
        mRecyclerView.setActionCallbackListener(object : ActionCallbackListener {
            override fun onLoadMore() {}
            override fun onRefresh(tag: Any?) {}
            override fun onScrollChanged() = updateTopRefreshVisibility()
        })

        mLoadFailView.setOnClickListener { onLoadFailClick(it) }
        mTopRefreshView.setOnClickListener { onTopRefreshClick(it) }
    }

    // 刷新失败点击事件处理
    private fun onLoadFailClick(v: View) {
        setLoadFailVisible(false)
        startLoading(null)
    }

    // 顶部刷新点击事件处理
    private fun onTopRefreshClick(v: View?) = returnToTop()

    // 回到顶部刷新逻辑
    fun returnToTop() {
        mRecyclerView.startRefresh("click_return")
        mTopRefreshView.hide()
    }

    // 启动加载状态
    fun startLoading(tag: Any?) {
        loading = true
        mRecyclerView.beginRefresh(tag)
    }

    fun showTipText(text: String?) {
        loading = false
        mRecyclerView.setTipText(text)
        mRecyclerView.finishRefresh()
    }

    // 设置加载失败视图可见性
    fun setLoadFailVisible(show: Boolean) {
        if (show) ViewUtil.show(mLoadFailView) else ViewUtil.hide(mLoadFailView)
    }

    // 更新顶部刷新视图可见性
    fun updateTopRefreshVisibility() {
        // Any first visible position above 0 means the top item has scrolled away; at 0 the button
        // is hidden.
        if (mRecyclerView.firstVisibleItemPosition > 0) {
            ViewUtil.show(mTopRefreshView)
            mTopRefreshView.show()
        } else {
            mTopRefreshView.hide()
        }
    }

    // 设置适配器
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter
        // A null adapter is stored but not passed on, so the list keeps whatever adapter it
        // already had.
        this.adapter?.run { mRecyclerView.setAdapter(this) }
    }
}
