/*
 * Supplies the WeChat app id from AppConfig as a no-argument function.
 */
package com.drasabex.app.news.kb

import com.drasabex.app.news.infostream.app.config.AppConfig

internal object WeixinAppIdProvider : () -> String {
    override fun invoke(): String {
        return AppConfig.getInstance().WEIXIN_APP_ID
    }
}
