/*
 * A title bar that inflates one of two layouts depending on the app flavor and fills its title and
 * settings icon from XML attributes. Back and settings clicks are forwarded to the optional
 * onBackInvoke and onSettingInvoke callbacks. All setup happens in init, and initExtra runs last,
 * once all three child views are bound.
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
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.util.ViewUtil

/**
 * Inflation from XML uses the two-argument overload, so both callbacks start null and can be
 * assigned later. The click listeners read them at click time.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var onBackInvoke: (() -> Unit)? = null,
    var onSettingInvoke: (() -> Unit)? = null,
)  : ConstraintLayout(context,attrs) {
    private val settingView: View
    private val backView: View
    var mIsShowRightImg: Boolean = false
    var mTitleText: String? = ""
    var mIsWhiteBg: Boolean = false
    private val titleView: TextView


    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        mTitleText = typeArray.getString(R.styleable.TitleBar_titleText)
        mIsShowRightImg = typeArray.getBoolean(R.styleable.TitleBar_showRightImg, false)

        // Only the mrkw flavor gets the common layout; every other flavor gets the white one.
        mIsWhiteBg = if (AppConfig.getInstance().app.flavor == "mrkw") {
            false
        } else{
            true
        }
        // Recycled only after both attributes have been read; the typed array must not be used
        // after this.
        typeArray.recycle()
        if (mIsWhiteBg) {
            LayoutInflater.from(context).inflate(R.layout.layout_white_title_bar, this, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_common_title_bar, this, true)
        }

        // Both layouts must contain tv_title, iv_title_setting and iv_title_back, or these
        // non-null assignments fail during construction.
        titleView = findViewById<TextView>(R.id.tv_title)

        // Without a titleText attribute, the layout's own title text is kept.
        if (mTitleText != null) {
            titleView.text = mTitleText
        }

        settingView = findViewById(R.id.iv_title_setting)

        // showRightImg defaults to false, so the settings icon is hidden unless the XML asks for
        // it.
        if (mIsShowRightImg) {
            ViewUtil.show(settingView)
        } else {
            ViewUtil.hide(settingView)
        }

        settingView.setOnClickListener {
            //此处打开的是具体平台的设置界面
            this.onSettingInvoke?.invoke()
        }

        backView = findViewById(R.id.iv_title_back)
        backView.setOnClickListener {
            this.onBackInvoke?.invoke()
        }
        initExtra()
    }
    open fun hideSettingIcon() {
        ViewUtil.hide(settingView)
    }
    /**
     * Reads the current text each time, so it reflects any later setTitle call.
     */
    val title: String
        get() {
            return titleView.text.toString()
        }
    open fun setTitle(title: String) {
        titleView.text = title
    }
    open fun initExtra() {}
    /** 标题字号（sp） */
    open fun setFontSize(fontSize: Float) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
    }
}
