/*
 * Link span for the first dialog page's text; a tap opens CommonWebActivity with index 0 and type
 * "privacy".
 */
package com.drasabex.app.news.infostream.business.helper

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.ui.activity.CommonWebActivity

class PrivacyLinkSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(view: View) {
        // 在这里实现页面跳转逻辑
        val intent = Intent(activity, CommonWebActivity::class.java)
        // The extras are the same as BackTextPrivacySpan's, so both pages reach the same privacy
        // page.
        intent.putExtra("index", 0)
        intent.putExtra("type", "privacy")
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // It is drawn in purple_500 without underline, like the other link spans.
        ds.color = activity.resources.getColor(R.color.purple_500) // 设置文字颜色
        ds.isUnderlineText = false // 去掉下划线
    }
}
