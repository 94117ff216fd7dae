/*
 * Pager adapter that builds one audit item fragment per channel on demand and titles each page
 * with the channel name. Only the visible page is resumed; the others stay at started.
 */
package com.drasabex.app.news.infostream.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.ui.fragment.AuditApiItemFragment

/** Audit channel pages: one [AuditApiItemFragment] per channel, titled by the channel name. */
open class AuditApiPagerAdapter(
    private val context: Context?,
    private val channels: List<Config.Data>,
    fm: FragmentManager,
    private val isSimpleMode: Boolean
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for a position and reuses a
     * kept one afterwards. The index is passed together with the full channel list.
     */
    override fun getItem(position: Int): Fragment =
        AuditApiItemFragment.newInstance(position, channels, isSimpleMode)

    /**
     * Position comes from the pager, so it lies within 0 until getCount.
     */
    override fun getPageTitle(position: Int): CharSequence = channels[position].channel_name

    override fun getCount(): Int = channels.size
}
