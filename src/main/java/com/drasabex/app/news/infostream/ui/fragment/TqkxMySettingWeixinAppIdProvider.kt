/*
 * Exposes AppConfig's WEIXIN_APP_ID as a no-argument function, reading the singleton on every
 * call.
 */
package com.drasabex.app.news.infostream.ui.fragment

import com.drasabex.app.news.infostream.app.config.AppConfig

internal object TqkxMySettingWeixinAppIdProvider : () -> String {
    override fun invoke(): String = AppConfig.getInstance().WEIXIN_APP_ID
}
