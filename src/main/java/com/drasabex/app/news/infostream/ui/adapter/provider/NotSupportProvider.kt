/*
 * Provider registered under view type -1. It inflates the not-supported item layout, and its
 * setData reads nothing from the item, so every such row shows only that layout's static content.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.mrkw.ui.adapter.provider.BaseNewsItemProvider

class NotSupportProvider(context: Context, val mdetailActiveManager: DetailActiveManager, name: String) :
    BaseNewsItemProvider(context, name) {

    var TAG: String? = NotSupportProvider::class.java.simpleName

    override fun layout() = R.layout.cpu_item_not_support

    override fun setData(helper: BaseViewHolder, nrAd: IBasicCPUData) {
       kotlin.runCatching {  }

    }

    override fun viewType(): Int = -1
}
