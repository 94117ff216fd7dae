/*
 * Pager adapter for the audit channels of Yilan video. At construction it reads the audit channels
 * from ConfigHelper and converts each into a YilanFeedChannelItem. It then serves one item
 * fragment per entry, titled by the entry's text.
 */
package com.drasabex.app.news.infostream.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.drasabex.app.news.infostream.app.config.ConfigHelper
import com.drasabex.app.news.infostream.model.entity.YilanFeedChannelItem
import com.drasabex.app.news.infostream.ui.fragment.YilanAuditApiItemFragment

/**
 * Yilan video pages of the SPGTX audit home: one [YilanAuditApiItemFragment] per audit channel
 * (name = tab title, numeric code = Yilan channel id).
 */
class YilanAuditApiPagerAdapter(
    private val context: Context?,
    fm: FragmentManager,
    private val isSimpleMode: Boolean
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Read once, at construction, so later changes to the audit channels do not reach this
     * adapter.
     */
    private val items: List<YilanFeedChannelItem> = ConfigHelper().getAuditChannels().map {
        // A code that is not a whole number, e.g. "abc", becomes channel id 0, while "12" becomes
        // 12.
        YilanFeedChannelItem(it.channel_name, it.channel_code.toIntOrNull() ?: 0)
    }

    override fun getItem(position: Int): Fragment =
        YilanAuditApiItemFragment.newInstance(position, items, isSimpleMode)

    override fun getPageTitle(position: Int): CharSequence = items[position].text

    override fun getCount(): Int = items.size
}
