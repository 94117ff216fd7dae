package com.drasabex.app.news.infostream.business.presenter

import androidx.viewpager.widget.PagerAdapter
import com.drasabex.app.news.infostream.model.entity.Config

/** The channel pager as [InfoStreamPresenter] sees it. */
interface InfoStreamView {
    fun setAdapter(adapter: PagerAdapter)

    /** Binds the tabs to the pager; called after [setAdapter]. */
    fun initTabs()

    fun onChannelsLoaded(channels: List<Config.Data>)

    val currentPage: Int
}
