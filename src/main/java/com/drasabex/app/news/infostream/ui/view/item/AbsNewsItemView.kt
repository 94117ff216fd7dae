package com.drasabex.app.news.infostream.ui.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.drasabex.app.news.infostream.ui.fragment.IReturnTopRefresh

//region AbsNewsItemView 新闻项目视图基类
/**
 * 新闻项目视图基类
 * 
 * 保存频道信息以及视图的前台和恢复状态
 * 为具体的新闻项目视图实现提供通用的基础功能
 */
abstract class AbsNewsItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    val channel: NewsChannel
) : RelativeLayout(context, attrs, defStyleAttr), NewsItemCallback, IReturnTopRefresh {
    
    //region 生命周期状态
    /**
     * 视图是否已恢复
     */
    var mIsResume: Boolean = false
    
    /**
     * 视图是否在前台
     */
    var mIsForeground: Boolean = false
    //endregion
    
    //region 生命周期方法
    /**
     * 重置视图状态
     * 
     * 将视图的前台和恢复状态重置为false
     */
    open fun reset() {
        mIsForeground = false
        mIsResume = false
    }
    
    /**
     * 处理视图可见性变化
     * 
     * 更新前台状态并标记为已恢复
     * 
     * @param isForeground 视图是否到前台
     */
    open fun onVisibilityChanged(isForeground: Boolean) {
        mIsForeground = isForeground
        mIsResume = true
    }
    //endregion
}
//endregion
