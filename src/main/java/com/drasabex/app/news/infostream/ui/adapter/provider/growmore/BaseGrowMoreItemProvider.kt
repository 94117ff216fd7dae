/*
 * Serves as the base for ad row providers whose items are IBasicCPUData. It keeps the Context for
 * subclasses and gives convert an empty default.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider.growmore

import android.content.Context

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.drasabex.app.news.infostream.ui.brvah.adapter.BaseItemProvider
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder

abstract class BaseGrowMoreItemProvider(val context: Context, private val channelName: String) : BaseItemProvider<IBasicCPUData, BaseViewHolder>() {

    override fun convert(helper: BaseViewHolder?, data: IBasicCPUData?, position: Int) {

    }
}
