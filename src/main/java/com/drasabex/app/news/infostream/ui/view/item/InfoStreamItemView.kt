/*
 * Hosts one channel's news list. It adds an InfoStreamWrapper, creates a StreamController that
 * reports back through the StreamCallback methods, and attaches a NewsListAdapter to the wrapper's
 * list. Refreshes arrive through the wrapper's list with a tag. onRefresh reports each one and
 * resets the controller for click, click_return, back and untagged pulls. Further pages are
 * requested by the adapter's load-more hook and by a FastScrollListener. Results come back in
 * refreshData, loadMoreData or onEmpty, which post their UI work to the main thread.
 */
package com.drasabex.app.news.infostream.ui.view.item

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Toast

import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap as EventParamsBuilder

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.business.helper.DetailActivityHelper
import com.drasabex.app.news.infostream.business.helper.FastScrollListener
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent
import com.drasabex.app.news.infostream.model.loader.FeedStreamLoader as NewsLoader
import com.drasabex.app.news.infostream.ui.adapter.NewsListAdapter
import com.drasabex.app.news.infostream.ui.view.ActionCallbackListener
import com.drasabex.app.news.infostream.ui.view.InfoStreamWrapper
import com.drasabex.app.news.infostream.util.MainThreadExecutor
import com.drasabex.app.news.infostream.util.NetWorkUtils
import com.drasabex.app.news.infostream.util.ResourceUtils
import com.drasabex.app.news.infostream.util.ViewUtil

import kotlin.math.absoluteValue

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

//region InfoStreamItemView 信息流项目视图
/**
 * 信息流项目视图
 * 
 * 实现信息流的主要功能，包括：
 * 1. 信息流数据的加载和刷新
 * 2. 上下拉刷新逻辑
 * 3. 视图可见性变化处理
 * 4. 适配器的创建和管理
 * 5. 返回键双击确认逻辑
 * 
 * @param context 上下文对象
 * @param attrs 属性集合
 * @param defStyleAttr 默认样式属性
 * @param newChannel 新闻频道信息
 * @param loader 新闻数据加载器
 * @param isUsePlayer 是否使用播放器
 */
@SuppressLint("ViewConstructor")
class InfoStreamItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val newChannel: NewsChannel,
    val loader: NewsLoader? = null,
    private val isUsePlayer: Boolean = false
) : AbsNewsItemView(context, attrs, defStyleAttr, newChannel), StreamCallback {
    /**
     * 记录上次刷新时间
     * 用于防止过于频繁的刷新操作
     */
    private var lastRefreshTime: Long = 0

    /**
     * 辅助类，传给列表适配器使用
     */
    private val helper: DetailActivityHelper = AppConfig.detailHelper()

    /**
     * CPU数据列表
     * 作为列表适配器的初始数据
     */
    private val cpuData = mutableListOf<IBasicCPUData>()

    /**
     * 信息流包装视图
     * 包含完整的信息流界面组件
     */
    private val wrapper = InfoStreamWrapper(context)

    /**
     * 信息流控制器
     * 负责处理信息流的数据加载
     */
    private val controller: StreamController

    /**
     * 列表适配器
     * 负责新闻列表的展示和数据绑定
     */
    private var adapter: NewsListAdapter? = null

    /**
     * 构造函数块
     * 
     * 初始化信息流项目视图：
     * 1. 将信息流包装视图添加到当前视图中
     * 2. 创建信息流控制器
     * 3. 设置事件监听器
     * 4. 初始化适配器
     */
    init {
        // The wrapper must be attached before bindListeners and setupAdapter reach into its views,
        // and the controller val must be assigned here before any listener can call it.
        addView(wrapper)
        controller = StreamController(context, newChannel, loader, this)
        bindListeners()
        setupAdapter()
    }



    /**
     * A value of zero means no hint has been shown yet, so the first press always takes the hint
     * branch.
     */
    private var lastBackPressTime: Long = 0

    /**
     * 处理返回键按下事件
     * 
     * 实现返回键双击确认逻辑：
     * 1. 第一次按返回键时显示提示信息并返回顶部
     * 2. 2秒内第二次按返回键时返回true
     * 
     * @param realExit 未使用
     * @return 2秒内再次按下返回键时返回true
     */
    override fun onBackPressed(realExit: Boolean): Boolean {
        // Example: a press at 10,000 ms stores 10,000. A second press at 11,500 ms gives 12,000 >
        // 11,500 and returns true. A press at 12,500 ms instead shows the hint again and restarts
        // the window.
        return if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            // 2秒内第二次按返回键
            true
        } else {
            // 第一次按返回键，显示提示信息
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
            // 返回顶部
            wrapper.returnToTop()
            false
        }
    }

    /**
     * 处理视图可见性变化
     * 
     * 当视图可见性发生变化时调用，更新视图状态并控制数据加载
     * 
     * @param isForeground 视图是否到前台
     */
    override fun onVisibilityChanged(isForeground: Boolean) {
        super.onVisibilityChanged(isForeground)
        // 当视图可见时，检查是否需要刷新
        if (isForeground && checkRefresh()) {
            wrapper.returnToTop()
        }
    }

    /**
     * 重置视图状态
     * 
     * 重置底层视图的状态
     */
    override fun reset() {
        super.reset()
    }

    /**
     * 返回顶部刷新
     * 
     * 当用户点击返回顶部按钮时调用，触发刷新操作并隐藏返回顶部按钮
     */
    override fun onReturnTopRefresh() {
        // The click_return tag makes onRefresh reset the controller; hide then fades out the
        // button and disables its clicks.
        wrapper.mRecyclerView.refresh("click_return")
        wrapper.mTopRefreshView.hide()
    }

    /**
     * 处理空数据加载
     * 
     * 当控制器加载数据为空时调用，根据网络状态和实际情况显示不同的提示信息
     */
    override fun onEmpty() {
        // All work is posted through the main thread executor; if getInstance returns null,
        // nothing here runs.
        MainThreadExecutor.getInstance()?.post {
            // 根据网络状态显示不同的提示信息
            if (NetWorkUtils.isNetworkAvailable(this.context)) {
                wrapper.showTipText(ResourceUtils.getString(R.string.jryy_info_stream_no_data)) // 无数据提示
            } else {
                wrapper.showTipText(ResourceUtils.getString(R.string.jryy_info_stream_no_network)) // 无网络提示
            }
            // 当列表数据为空时，显示加载失败样式
            if (adapter?.getDataList()?.isEmpty() == true) {
                // With no items at all, the load-fail view is shown; otherwise the adapter's
                // loadMoreEnd is called and the current items stay.
                wrapper.setLoadFailVisible(true)
            } else {
                adapter?.loadMoreEnd()
            }
        }
    }

    /**
     * 首次加载
     * 
     * 以"first_enter"触发列表刷新
     */
    override fun loadFirstPage() {
        // The first_enter tag is reported by onRefresh but does not reset the controller.
        wrapper.mRecyclerView.refreshFirst("first_enter")
    }

    /**
     * 刷新百度CPU资讯数据
     * 
     * 将百度CPU资讯信息设置到列表适配器
     * 
     * @param list 百度CPU资讯信息列表
     */
    override fun refreshData(list: List<IBasicCPUData>?) {
        // 切换到主线程更新UI
        MainThreadExecutor.getInstance()?.post {
            // Runs before the null check, so even a null result clears the loading view and leaves
            // the shown items untouched.
            hideLoading()
            if (list == null) return@post
            wrapper.setLoadFailVisible(false)
            // the new page goes above the items already listed
            adapter?.setNewData(list + (adapter?.getData() ?: emptyList()))
            // The tip counts only the new page: with 5 new items over 20 shown, the list holds 25
            // but the text reports 5.
            wrapper.showTipText("已成功推荐${list.size}条内容")
            // 滚动到列表顶部
            scrollToTop()
        }
    }

    /**
     * 滚动到列表顶部
     * 
     * 控制列表自动滚动到顶部位置
     */
    private fun scrollToTop() {
        wrapper.mRecyclerView.scrollToTop()
    }

    /**
     * 处理加载更多数据
     * 
     * 当需要加载更多数据时调用，添加百度资讯流数据到适配器
     * 
     * @param list 新加载的数据列表
     */
    override fun loadMoreData(list: List<IBasicCPUData>?) {
        // 切换到主线程更新UI
        MainThreadExecutor.getInstance()?.post {
            hideLoading()
            // 将追加的数据加入适配器
            list?.let {
                // getData() is extended in place and the whole list is redrawn. A null list only
                // hides the loading view.
                adapter?.getData()?.addAll(it);
                adapter?.notifyDataSetChanged()
                adapter?.loadMoreComplete()
                wrapper.showTipText("已成功推荐${it.size}条内容")
            }
        }
    }

    /**
     * 设置适配器
     * 
     * 初始化新闻列表适配器，配置相关参数：
     * 1. 创建适配器实例
     * 2. 为RecyclerView设置适配器
     * 3. 设置空视图
     * 4. 配置加载更多功能
     */
    private fun setupAdapter() {
        // cpuData starts empty and is not written elsewhere in this class, so later data reaches
        // the adapter only through setNewData and getData().
        val newsAdapter = NewsListAdapter(context, cpuData, helper, newChannel.channelId, isUsePlayer)
        wrapper.setAdapter(newsAdapter)
        newsAdapter.setUseEmpty(true)
        newsAdapter.setOnLoadMoreListener( {

            // This hook and the FastScrollListener below both call controller.loadData, so a page
            // request can come from either.
            startLoad()
        }, wrapper.mRecyclerView.recyclerView)
        adapter = newsAdapter
    }

    /**
     * 开始加载数据
     * 
     * 通过控制器加载数据
     */
    private fun startLoad() {
        controller.loadData()
    }

    /**
     * 检查是否需要刷新数据
     * 
     * 根据上次刷新时间和当前时间判断是否需要刷新数据
     * 
     * @return 是否需要刷新数据
     */
    private fun checkRefresh(): Boolean {
        // absoluteValue makes a clock set backwards still count as elapsed time. The comparison is
        // strict, so a gap exactly equal to REFRESH_INTERVAL does not refresh.
        val lastTime = lastRefreshTime
        val curTime = System.currentTimeMillis()
        LogUtil.e("checkUpgrade lastTime:${lastTime}, curTime:${curTime}")
        val dif = curTime - lastTime
        val time = dif.absoluteValue / 1000
        LogUtil.e("距离上次刷新=${time}秒")
        val isNeedUpdate = dif.absoluteValue > AppConfig.REFRESH_INTERVAL
        if (isNeedUpdate) {
            LogUtil.e("开始更新")
            lastRefreshTime = curTime
        } else {
            LogUtil.e("不需要更新")
        }
        return if (isNeedUpdate) {
            true
        } else {
            false
        }
    }

    /**
     * 绑定事件监听器
     * 
     * 设置列表的回调和滚动监听器，处理上下拉刷新逻辑：
     * 1. 回调时同步返回顶部按钮状态
     * 2. 刷新时根据来源重置控制器
     * 3. 处理返回顶部刷新按钮的点击事件
     * 4. 上报刷新事件
     */
    private fun bindListeners() {
        // 设置返回顶部按钮点击监听
        wrapper.mTopRefreshView.setOnClickListener {
            onTopRefreshClick()
        }

        // 设置列表回调监听
        wrapper.mRecyclerView.setActionCallbackListener(object : ActionCallbackListener {
            override fun onScrolled() {
                // 更新返回顶部按钮的显示状态
                wrapper.updateTopRefreshVisibility()
            }

            // Non-string tags are reported as refresh_pull_down and reset the controller. A string
            // tag other than the four listed is only reported.
            override fun onRefresh(tag: Any?) {
                if (tag is String) {
                    AnalysisAgent.uploadEvent(context, "refreshFromButton", EventParamsBuilder.create().append("action", tag))
                    when (tag) {
                        "first_enter" -> {

                        }
                        "click" -> {
                            controller.reset()
                        }
                        "click_return" -> {
                            controller.reset()
                        }
                        "back" -> {
                            controller.reset()
                        }
                    }
                } else {
                    AnalysisAgent.uploadEvent(context, "refreshFromButton", EventParamsBuilder.create().append("action", "refresh_pull_down"))
                    controller.reset()
                }
            }

            override fun onLoadMore() {
                // Pages are requested through the adapter hook and the scroll listener, not
                // through this callback.
                return
            }
        })

        // 设置滚动加载监听
        wrapper.mRecyclerView.recyclerView.addOnScrollListener(
            FastScrollListener {
                // 触发加载更多数据


                startLoad()

            }
        )

    }

    /**
     * 处理返回顶部按钮点击
     * 
     * 当用户点击返回顶部按钮时调用，触发刷新并隐藏返回顶部按钮
     */
    private fun onTopRefreshClick() {
        wrapper.mRecyclerView.refresh("click_return")
        wrapper.mTopRefreshView.hide()
    }

    /**
     * 隐藏加载状态
     * 
     * 隐藏LoadingFlashView控件
     */
    private fun hideLoading() {
        // Called by refreshData and loadMoreData before they touch the adapter.
        ViewUtil.hide(wrapper.mLoadingFlashView)
    }
    //endregion
}
//endregion
