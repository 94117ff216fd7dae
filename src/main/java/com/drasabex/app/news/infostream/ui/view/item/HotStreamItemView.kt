package com.drasabex.app.news.infostream.ui.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.SPUtils as ConfigStore
import com.drasabex.app.news.infostream.model.loader.FeedStreamLoader as NewsLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

//region HotStreamItemView 热门流项目视图
/**
 * 热门流项目视图
 * 
 * 显示热门新闻的列表，包含返回键双击确认功能
 * 
 * @param context 上下文对象
 * @param attrs 属性集合
 * @param defStyleAttr 默认样式属性
 * @param newChannel 新闻频道信息
 * @param loader 新闻数据加载器
 * @param isUsePlayer 是否使用播放器
 */
class HotStreamItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val newChannel: NewsChannel,
    val loader: NewsLoader? = null,
    private val isUsePlayer: Boolean = false
) : AbsNewsItemView(context, attrs, defStyleAttr, newChannel) {

    //region 属性
    /**
     * 协程作用域
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    
    /**
     * 根视图
     */
    private val rootView: View
    
    /**
     * 记录上次按返回键的时间
     */
    private var lastBackPressTime: Long = 0
    //endregion

    //region 初始化
    /**
     * 初始化热门流项目视图
     * 
     * 加载布局并初始化UI组件
     */
    init {
        // 加载热门流布局
        rootView = LayoutInflater.from(context).inflate(R.layout.cpu_hotlist, this, true)
        
        // 初始化UI组件
        val rv = rootView.findViewById<RecyclerView>(R.id.hot_lv)
        
        // 读取字体大小配置
        val sp = ConfigStore.getInstance().getString("fontsize")
        when (sp) {
            "reg" -> { }
            "lrg" -> { }
            "xlg" -> { }
            "xxl" -> { }
        }
        
        // 设置布局管理器
        rv.layoutManager = LinearLayoutManager(context)
    }
    //endregion
    
    //region 生命周期方法
    /**
     * 处理视图可见性变化
     * 
     * 当视图可见性发生变化时调用，更新视图状态
     * 
     * @param isForeground 视图是否到前台
     */
    override fun onVisibilityChanged(isForeground: Boolean) {
        super.onVisibilityChanged(isForeground)
        LogUtil.e("HotStreamItemView show")
    }
    //endregion

    //region IReturnTopRefresh实现
    /**
     * 返回顶部刷新
     * 
     * 当用户点击返回顶部按钮时调用
     */
    override fun onReturnTopRefresh() {
        // 暂时无操作
    }
    //endregion
    
    //region 返回键处理
    /**
     * 处理返回键按下事件
     * 
     * 实现双击返回键退出应用的功能
     * 
     * @param realExit 未使用
     * @return 2秒内再次按下返回键时返回true
     */
    override fun onBackPressed(realExit: Boolean): Boolean {
        // 检查是否在2秒内再次按返回键
        return if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            true
        } else {
            // 显示提示信息
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
            false
        }
    }
    //endregion
}
//endregion
