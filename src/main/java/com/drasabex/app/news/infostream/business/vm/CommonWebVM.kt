/*
 * Builds a web page's settings from the page type. resolveFromIntent depends on type already
 * holding a value: it makes a page config from that type, then reads the URL, title and
 * right-title flag from the config and the Intent into the event fields. If type is unset, all of
 * these become null.
 */
package com.drasabex.app.news.infostream.business.vm

import android.app.Application
import android.content.Intent
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import com.drasabex.app.news.infostream.business.helper.webtype.IWebType as WebPageConfig
import com.drasabex.app.news.infostream.business.helper.webtype.WebTypeFactory as WebPageConfigParser
import com.drasabex.app.news.infostream.model.net.MainRepository as AdApiModel

class CommonWebVM(app: Application, model: AdApiModel) : BaseViewModel<AdApiModel>(app, model) {
    private val application = app
    val urlEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()
    val titleEvent: SingleLiveEvent<String?> = SingleLiveEvent<String?>()
    private val showTitleRightEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()
    val type: SingleLiveEvent<String> = SingleLiveEvent<String>()
    private val webConfig: SingleLiveEvent<WebPageConfig?> = SingleLiveEvent<WebPageConfig?>()

    fun resolveFromIntent(intent: Intent) {
        // 加载配置
        webConfig.value = type.value?.let { WebPageConfigParser().create(it) }
        urlEvent.value = webConfig.value?.getUrl(intent, application)
        LogUtil.e("url.value = ${urlEvent.value.toString()}")
        titleEvent.value = webConfig.value?.getTitle(intent)
        showTitleRightEvent.value = webConfig.value?.isShowTitleRight
    }
}
