package com.drasabex.app.news.infostream.business.presenter

import androidx.viewpager.widget.PagerAdapter

/** The template channel pager as [TemplatePresenter] sees it. */
interface IView<T> {
    /** Binds tabs and page listener; called after [setAdapter]. */
    fun initViews()

    fun showPagerContainer(channels: T)

    fun getCurrentPage(): Int

    fun setAdapter(adapter: PagerAdapter)
}
