/*
 * Password-screen state for leaving teen mode: it supplies its texts, shows the forgot option, and
 * passes the main button to the activity's quit handler.
 */
package com.drasabex.app.news.protocal.util

import com.drasabex.app.news.protocal.activity.ChildPasswordActivity

/**
 * 退出密码逻辑
 */
class QuitPasswordState : PasswordState {
    override val title: String
        get() = "输入密码"
    override val content: String
        get() = "输入密码后，即可退出青少年模式"
    override val confirmBtnText: String
        get() = "确定"
    override val isForgetVisible: Boolean
        get() = true

    /**
     * 退出青少年模式
     */
    override fun handleClickBtn1Click(activity: ChildPasswordActivity) {
        // Nothing is checked in this method; it only calls quitPwdSuccess.
        activity.quitPwdSuccess()
    }
}
