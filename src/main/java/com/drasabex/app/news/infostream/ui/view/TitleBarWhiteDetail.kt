/*
 * Inflates a detail-page title bar into itself, reads the titleText and showRightImg attributes,
 * binds its child views by id and routes back and setting clicks to nullable lambdas. The init
 * order matters: inflation must come before the findViewById calls, and the attributes are read
 * before they set the title and the setting icon's visibility. After construction, callers adjust
 * the bar through the title, font size and visibility setters, and can reach the fullscreen and
 * favorite views directly.
 */
package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.util.ViewUtil

import com.drasabex.app.news.infostream.business.font.FontSizeUtil as FontSizeSetting

//region TitleBar 白色标题栏详情组件
/**
 * 白色标题栏详情组件
 * 
 * 用于详情页面的标题栏显示，额外提供全屏按钮和收藏按钮视图
 * 
 * @param context 上下文对象
 * @param attrs 属性集合，用于自定义布局参数
 * @param onBackInvoke 返回按钮点击回调
 * @param onSettingInvoke 设置按钮点击回调
 */
class TitleBarWhiteDetail(
    context: Context,
    attrs: AttributeSet? = null,
    var onBackInvoke: (() -> Unit)? = null,
    var onSettingInvoke: (() -> Unit)? = null,
) : ConstraintLayout(context, attrs) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, null, null)
    
    //region 视图组件和属性定义
    /**
     * 标题文本内容
     */
    var mTitleText: String? = ""
    
    /**
     * 是否显示右侧设置图标
     */
    var mIsShowRightImg: Boolean = false
    
    private val backView: View
    private val settingView: View
    val fullScreenView: View
    val favoriteView: View
    private val titleView: TextView
    //endregion
    
    //region 初始化和视图绑定
    /**
     * 初始化标题栏视图
     * 加载布局文件并设置点击事件监听器
     */
    init {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_white_title_bar_detail, this, true)
        
        // 解析自定义属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        // getString returns null when the attribute is absent, which replaces the empty-string
        // default; the null check below then keeps the layout's own title text.
        mTitleText = ta.getString(R.styleable.TitleBar_titleText)
        mIsShowRightImg = ta.getBoolean(R.styleable.TitleBar_showRightImg, false)
        ta.recycle()
        
        // 绑定视图组件
        backView = findViewById(R.id.iv_title_back)
        settingView = findViewById(R.id.iv_title_setting)
        fullScreenView = findViewById(R.id.iv_title_fullscreen)
        favoriteView = findViewById(R.id.iv_title_favorite)
        titleView = findViewById(R.id.tv_title)
        
        // 设置标题文本
        if (mTitleText != null) {
            titleView.text = mTitleText
        }
        
        // 根据配置显示或隐藏右侧设置按钮
        if (mIsShowRightImg) {
            ViewUtil.show(settingView)
        } else {
            ViewUtil.hide(settingView)
        }
        
        // 设置点击事件监听器
        backView.setOnClickListener {
            // onBackInvoke is read at click time, so a callback assigned after construction still
            // fires; with none set, a click does nothing.
            onBackClick(it)
        }
        
        settingView.setOnClickListener {
            onSettingClick(it)
        }
        // Overrides any text size from the layout with the configured default size; call it again
        // after that setting changes.
        updateTitleTextSize()
    }
    //endregion
    
    //region 点击事件处理
    /**
     * 处理返回按钮点击事件
     * @param view 点击的视图对象
     */
    private fun onBackClick(view: View) {
        onBackInvoke?.invoke()
    }
    
    /**
     * 处理设置按钮点击事件
     * @param view 点击的视图对象
     */
    private fun onSettingClick(view: View) {
        onSettingInvoke?.invoke()
    }
    //endregion
    
    //region 公共方法 - 视图控制
    /**
     * 隐藏设置按钮
     * 提供外部调用隐藏设置按钮的方法
     */
    fun hideSettingView() {
        runCatching {
            settingView.visibility = View.GONE
        }
    }
    
    /**
     * 更新标题字体大小
     * 读取字体大小设置并应用到标题文本
     */
    fun updateTitleTextSize() {
        val fontSize = FontSizeSetting.getDefaultSize()
        // The setting's value is applied in sp, so it scales with the system font scale; for
        // example, 18 becomes 18sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
    }

    /**
     * 设置标题文本字体大小
     * @param fontSize 字体大小（sp单位）
     */
    fun setTitleTextSize(fontSize: Float) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
    }
    
    /**
     * 显示全屏按钮
     */
    fun showFullScreenView() {
        runCatching {
            ViewUtil.show(fullScreenView)
        }
    }

    /**
     * 设置标题文本
     * @param title 标题文本内容
     */
    fun setTitle(title: String) {
        runCatching {
            titleView.text = title
        }
    }
    //endregion
}
//endregion
