/*
 * Exposes the configured WEIXIN_APP_ID as a no-argument function that callers can invoke.
 */
package com.drasabex.app.news.infostream.ui.fragment

import com.drasabex.app.news.infostream.app.config.AppConfig

internal object MySettingWeixinAppIdProvider : () -> String {
    /**
     * Queries AppConfig on each call instead of caching the value.
     */
    override operator fun invoke(): String = AppConfig.getConfig().WEIXIN_APP_ID
}
