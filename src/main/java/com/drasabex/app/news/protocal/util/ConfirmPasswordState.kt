/*
 * Password-screen state for the confirm step: it supplies the title, hint and button texts, hides
 * the forgot option, and passes the main button to the activity.
 */
package com.drasabex.app.news.protocal.util

import com.drasabex.app.news.protocal.activity.ChildPasswordActivity

/**
 * 确认密码逻辑
 */
class ConfirmPasswordState : PasswordState{
    override val title: String
        get() = "确认密码"
    override val content: String
        get() = "确认密码后，可开启青少年模式"
    override val confirmBtnText: String
        get() = "开启青少年模式"
    override val isForgetVisible: Boolean
        get() = false

    /**
     * 设置青少年模式
     */
    override fun handleClickBtn1Click(activity: ChildPasswordActivity) {
        // Unlike SetPasswordState, no next state is installed here; what follows is left to
        // setPwdSuccess.
        activity.setPwdSuccess()
    }
}
