/*
 * Base provider for rows backed by YilanNewsItemWrap. Its convert ignores the position argument
 * and passes each bound item to the subclass's setData, which does all of the view binding.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context

import com.drasabex.app.news.infostream.model.entity.YilanNewsItemWrap
import com.drasabex.app.news.infostream.ui.brvah.adapter.BaseItemProvider
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder

abstract class BaseCustomNewsItemProvider(val context: Context) : BaseItemProvider<YilanNewsItemWrap, BaseViewHolder>() {

    protected abstract fun setData(helper: BaseViewHolder, nrAd: YilanNewsItemWrap)

    override fun convert(helper: BaseViewHolder, data: YilanNewsItemWrap, i: Int) {
        setData(helper, data)
    }
}
