/*
 * Web page settings for plain links. The title and address come straight from the intent's "title"
 * and "url" extras, and isShowTitleRight is false.
 */
package com.drasabex.app.news.infostream.business.helper.webtype

import android.app.Application
import android.content.Intent

/**
 * 解析普通链接数据
 */

class NormalStrategy : IWebType{
    override fun getTitle(intent: Intent): String {
        // Missing extras become empty strings, so callers never get null.
        return intent.getStringExtra("title") ?: ""
    }

    override fun getUrl(intent: Intent, application: Application): String {
        return intent.getStringExtra("url") ?: ""
    }

    override fun isShowTitleRight(): Boolean {
        return false
    }


}
