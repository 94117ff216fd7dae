/*
 * Web page settings for detail pages. The page address comes from the intent's "url" extra, the
 * title is always empty, and isShowTitleRight is false.
 */
package com.drasabex.app.news.infostream.business.helper.webtype

import android.app.Application
import android.content.Intent

/**
 * 详情数据处理
 */
class DetailStrategy : IWebType{
    override fun getTitle(intent: Intent): String {
        return ""
    }

    override fun getUrl(intent: Intent, application: Application): String {
        // A missing extra gives an empty string, not null.
        return intent.getStringExtra("url") ?: ""
    }

    override fun isShowTitleRight(): Boolean {
        return false
    }
}
