package com.drasabex.app.news.infostream.ui.view.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * One item of [BottomBarLayout]: an icon over a text, taken from android:src and android:text of
 * the layout (or [setText]); the normal icon and text colour are set by the host when the bar's
 * look changes.
 */
class BottomBarItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val imageView: ImageView = ImageView(context)
    val textView: TextView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(imageView, LayoutParams(size, size))
        textView.gravity = Gravity.CENTER
        textView.textSize = 12f
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        attrs?.let { a ->
            val textRes = a.getAttributeResourceValue(ANDROID_NS, "text", 0)
            textView.text = if (textRes != 0) context.getString(textRes) else a.getAttributeValue(ANDROID_NS, "text") ?: ""
            val srcRes = a.getAttributeResourceValue(ANDROID_NS, "src", 0)
            if (srcRes != 0) imageView.setImageResource(srcRes)
        }
        isClickable = true
    }

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun getText(): CharSequence = textView.text

    fun setNormalIcon(@DrawableRes resId: Int) {
        imageView.setImageResource(resId)
    }

    /** [colorRes] is a colour resource id. */
    fun setNormalTextColor(@ColorRes colorRes: Int) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
