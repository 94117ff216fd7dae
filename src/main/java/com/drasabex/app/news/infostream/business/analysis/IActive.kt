/*
 * Two hooks an implementer fills in, one for each kind of activation upload.
 */
package com.drasabex.app.news.infostream.business.analysis

/**
 * 激活上报：系统激活 / 自定义激活（详情页停留）
 */
interface IActive {
    fun onUploadSysActive()

    fun onUploadCustomActive()
}
