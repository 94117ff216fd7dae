/*
 * A title bar that creates one TextView in code and adds it as a child during construction.
 * setTitle writes straight into that view, while the callback and flag properties are only held
 * here for callers to set or read.
 */
package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

//region TitleBar 白色标题栏组件
/**
 * 白色标题栏组件
 * 
 * 保存标题文本、右侧图标显示开关以及返回和设置按钮的回调
 */
class TitleBarWhite @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    //region 属性和回调定义
    var onBackInvoke: (() -> Unit)? = null
    var onSettingInvoke: (() -> Unit)? = null
    var mTitleText: String? = null
    var mIsShowRightImg: Boolean = false
    private val titleView: TextView = TextView(context).also { addView(it) }
    //endregion

    /**
     * 设置标题文本内容
     * @param title 标题文本
     */
    fun setTitle(title: String) {
        titleView.text = title
    }
   
}
//endregion
