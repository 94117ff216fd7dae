/*
 * A refresh button container that inflates its layout into itself and fades in or out on request.
 * hide and show each start a 120 ms decelerating alpha animation on the whole view and set
 * clickability immediately. Because of that, clicks stop as soon as the fade-out begins, even
 * though the view stays in the layout.
 */
package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.drasabex.app.news.infostream.R

//region TopRefreshView 顶部刷新视图
/**
 * 顶部刷新视图
 * 
 * 提供顶部刷新按钮的显示和隐藏功能
 * 包含动画效果和点击状态切换
 */
class TopRefreshView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * XML inflation looks up this (Context, AttributeSet) signature, and the primary constructor's
     * defaults do not provide it.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    //region 初始化
    /**
     * 初始化顶部刷新视图
     */
    init {
        inflateLayout(context)
    }
    
    /**
     * 加载布局文件
     * 
     * @param context 上下文对象
     */
    private fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.top_refresh_layout, this, true)
    }
    //endregion

    //region 公共方法
    /**
     * 隐藏刷新按钮
     * 
     * 使用动画效果隐藏按钮，并禁用点击事件
     */
    fun hide() {
        animate()
            .alpha(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(120)
            .start()
        isClickable = false
    }
    
    /**
     * 显示刷新按钮
     * 
     * 使用动画效果显示按钮，并启用点击事件
     */
    fun show() {
        animate()
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(120)
            .start()
        isClickable = true
    }
    //endregion
}
//endregion
