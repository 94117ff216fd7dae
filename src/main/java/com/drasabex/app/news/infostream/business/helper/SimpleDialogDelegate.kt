/*
 * Passes the caller's onAgree to TabDelegate.agree with a null second callback and onlyQuit set to
 * true.
 */
package com.drasabex.app.news.infostream.business.helper

import android.app.Activity

/**
 * 简单模式下的隐私协议弹窗：与首页同一个弹窗，不同意时只提供“关闭应用”
 */
class SimpleDialogDelegate {

    fun agree(activity: Activity, onAgree: () -> Unit) {
        TabDelegate().agree(activity, onAgree, null, onlyQuit = true)
    }
}
