/*
 * State for unlocking after a timeout lock: it supplies its texts, shows the forgot option, and
 * passes the main button to timeOutSuccess.
 */
package com.drasabex.app.news.protocal.util

import com.drasabex.app.news.protocal.activity.ChildPasswordActivity

/**
 * 超时锁定解锁
 */
class TimeOutState : PasswordState{
    override val title: String
        get() = "输入密码"
    override val content: String
        get() = "输入密码后，即可使用青少年模式"
    override val confirmBtnText: String
        get() = "确定"
    override val isForgetVisible: Boolean
        get() = true

        override fun handleClickBtn1Click(activity: ChildPasswordActivity) {
            // No next state is installed; any follow-up is left to the activity.
            activity.timeOutSuccess()
    }
}
