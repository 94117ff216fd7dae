package com.drasabex.app.news.infostream.ui.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.drasabex.app.news.infostream.model.entity.Config

/** Audit channel pages of the MRKW audit home (never simple mode). */
class TestPagerAdapter(
    context: Context?,
    channels: MutableList<Config.Data>,
    fm: FragmentManager
) : AuditApiPagerAdapter(context, channels, fm, false)
