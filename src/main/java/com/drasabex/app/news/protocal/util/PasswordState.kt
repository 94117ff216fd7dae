/*
 * One implementation per screen state; the click handler receives the ChildPasswordActivity to act
 * on.
 */
package com.drasabex.app.news.protocal.util

import com.drasabex.app.news.protocal.activity.ChildPasswordActivity

/**
 * 密码页状态：标题、说明、按钮文字、是否显示忘记密码，以及按钮点击动作
 */
interface PasswordState {
    val title: String
    val content: String
    val confirmBtnText: String
    val isForgetVisible: Boolean

    fun handleClickBtn1Click(activity: ChildPasswordActivity)
}
