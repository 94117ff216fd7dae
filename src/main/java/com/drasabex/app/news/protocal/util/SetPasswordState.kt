/*
 * First step of setting a teen-mode password: the main button switches the activity to
 * ConfirmPasswordState, forming a two-step set-then-confirm flow.
 */
package com.drasabex.app.news.protocal.util

import com.drasabex.app.news.protocal.activity.ChildPasswordActivity

/**
 * 设置密码逻辑
 */
class SetPasswordState : PasswordState{
    override val title: String
        get() = "设置密码"
    override val content: String
        get() = "开启青少年模式，需先设置独立密码"
    override val confirmBtnText: String
        get() = "下一步"
    override val isForgetVisible: Boolean
        get() = false

        override fun handleClickBtn1Click(activity: ChildPasswordActivity) {
            // Runs before setState, so the clear happens while this state is still current.
            activity.clearPwd()
            activity.setState(ConfirmPasswordState())
    }
}
