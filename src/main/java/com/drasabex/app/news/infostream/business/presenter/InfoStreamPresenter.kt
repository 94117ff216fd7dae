/*
 * Builds one feed page and one loader per channel, hands the pages to the view through a pager
 * adapter, then routes lifecycle and page-change events to whichever page the view reports as
 * current. The channel list comes from the JSON string when one is given. Otherwise it comes from
 * ConfigHelper's final channels, which are also used when parsing throws. Every page lookup goes
 * through getOrNull, so an out-of-range current page is ignored instead of throwing.
 */
package com.drasabex.app.news.infostream.business.presenter

import android.content.Context
import com.drasabex.app.news.infostream.app.config.ConfigHelper
import com.drasabex.app.news.infostream.app.config.Constants
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.model.loader.FeedStreamLoader
import com.drasabex.app.news.infostream.ui.view.item.AbsNewsItemView
import com.drasabex.app.news.infostream.ui.view.item.InfoStreamItemView
import com.drasabex.app.news.infostream.ui.view.item.NewsChannel
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * The news stream's channel pages: one [InfoStreamItemView] per channel of [defaultChannels]
 * (a JSON array of channels; the saved/default channels when absent), put into [view]'s pager.
 * The page in front is told it became visible (it then loads), the one left is reset.
 */
class InfoStreamPresenter(
    private val context: Context,
    private val view: InfoStreamView,
    private val defaultChannels: String?,
    private val usePlayer: Boolean
) {

    /**
     * Indexed like the pager positions: pages[i] is the view for channel i.
     */
    private val pages = mutableListOf<AbsNewsItemView>()
    private val loaders = mutableListOf<FeedStreamLoader>()

    fun start() {
        // Any Throwable from parsing, such as a malformed JSON string, falls back to the final
        // channels.
        val channels: List<Config.Data> = try {
            if (defaultChannels.isNullOrEmpty()) ConfigHelper().getFinalChannels()
            else ConfigHelper().parseJson2ConfigData(defaultChannels)
        } catch (e: Throwable) {
            LogUtil.e("InfoStreamPresenter channels: ${e.message}")
            ConfigHelper().getFinalChannels()
        }
        channels.forEachIndexed { i, data ->
            val loader = FeedStreamLoader(context, Constants.getBdCpuAppSid())
            loaders.add(loader)
            pages.add(
                InfoStreamItemView(
                    context,
                    newChannel = NewsChannel(i, data.channel_code, data.channel_name),
                    loader = loader,
                    isUsePlayer = usePlayer
                )
            )
        }
        view.setAdapter(ItemViewPagerAdapter(pages, channels.map { it.channel_name }))
        view.initTabs()
        view.onChannelsLoaded(channels)
        // Only the page shown first is made visible. With no channels, getOrNull yields null and
        // nothing loads.
        pages.getOrNull(view.currentPage)?.onVisibilityChanged(true)
    }

    /**
     * Resets the page being left, then makes the new current page visible. For example, moving
     * from page 0 to page 2 resets page 0 and shows page 2.
     */
    fun onPageChanged(previousPage: Int) {
        pages.getOrNull(previousPage)?.reset()
        pages.getOrNull(view.currentPage)?.onVisibilityChanged(true)
    }

    fun onResume() {
        pages.getOrNull(view.currentPage)?.onVisibilityChanged(true)
    }

    /**
     * Returns true when no page exists at the current index, and otherwise whatever that page
     * returns.
     */
    fun onBackPressed(realExit: Boolean): Boolean =
        pages.getOrNull(view.currentPage)?.onBackPressed(realExit) ?: true

    fun onReturnTopRefresh() {
        pages.getOrNull(view.currentPage)?.onReturnTopRefresh()
    }

    /**
     * Only empties both lists. Any later event call then finds no page and does nothing.
     */
    fun onDestroy() {
        pages.clear()
        loaders.clear()
    }
}
