/*
 * Builds one template page per channel, fills the view's pager and shows the container. It also
 * applies a double-press rule for leaving on back. Channels come from the JSON string when one is
 * given, else from ConfigHelper's final channels, which are also used when parsing throws.
 */
package com.drasabex.app.news.infostream.business.presenter

import android.content.Context
import com.drasabex.app.news.infostream.app.config.ConfigHelper
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.ui.view.item.NewsChannel
import com.drasabex.app.news.infostream.ui.view.item.TemplateItemView
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * The template feed's channel pages: one [TemplateItemView] per channel of [defaultChannels]
 * (a JSON array; the saved/default channels when absent), put into [view]'s pager.
 */
class TemplatePresenter(
    private val context: Context,
    private val view: IView<List<Config.Data>>,
    private val defaultChannels: String?,
    private val usePlayer: Boolean
) {

    private val pages = mutableListOf<TemplateItemView>()
    /**
     * Time of the last back press in epoch milliseconds. Zero means no press yet, so the first
     * press never counts as a repeat.
     */
    private var lastBackPressTime = 0L

    fun start() {
        val channels: List<Config.Data> = try {
            if (defaultChannels.isNullOrEmpty()) ConfigHelper().getFinalChannels()
            else ConfigHelper().parseJson2ConfigData(defaultChannels)
        } catch (e: Throwable) {
            LogUtil.e("TemplatePresenter channels: ${e.message}")
            ConfigHelper().getFinalChannels()
        }
        channels.forEachIndexed { i, data ->
            pages.add(TemplateItemView(context, NewsChannel(i, data.channel_code, data.channel_name)))
        }
        view.setAdapter(ItemViewPagerAdapter(pages, channels.map { it.channel_name }))
        view.initViews()
        view.showPagerContainer(channels)
    }

    fun onPageChanged(previousPage: Int) {
        LogUtil.e("TemplatePresenter page ${previousPage} -> ${view.getCurrentPage()}")
    }

    /** True when back was pressed twice within 2 s. */
    fun onBackPressed(realExit: Boolean): Boolean {
        val now = System.currentTimeMillis()
        // For example, presses at 10 000 and 11 500 ms differ by 1 500, which is under 2 000, so
        // the second press returns true. realExit is not consulted.
        val exit = now - lastBackPressTime < 2000
        lastBackPressTime = now
        return exit
    }

    fun release() {
        pages.clear()
    }
}
