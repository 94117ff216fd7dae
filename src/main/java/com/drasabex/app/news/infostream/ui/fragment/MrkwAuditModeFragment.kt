/*
 * Shows the audit channels as tabbed pages. onCreateView inflates the binding, initTabs styles the
 * TabLayout and wires the settings button, and initChannel puts the channels from ConfigHelper
 * into a TestPagerAdapter on the ViewPager. initTabs runs while the pager has no adapter. The
 * later setupWithViewPager in initChannel is what fills the tabs with the adapter's page titles.
 * binding is non-null only between onCreateView and onDestroyView.
 */
package com.drasabex.app.news.infostream.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.ConfigHelper
import com.drasabex.app.news.infostream.databinding.LayoutMrkwAuditModeBinding
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.ui.activity.SettingsAuditActivity
import com.drasabex.app.news.infostream.ui.adapter.TestPagerAdapter
import com.umeng.analytics.MobclickAgent
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

class MrkwAuditModeFragment : Fragment() {
    private var binding: LayoutMrkwAuditModeBinding? = null

    /**
     * This is cleared and refilled on each initChannel, so a recreated view does not duplicate
     * entries. The adapter holds this same list instance.
     */
    private val mChannels: MutableList<Config.Data> = mutableListOf()

    private fun initChannel() {
        val data = ConfigHelper().getAuditChannels()
        mChannels.clear()
        mChannels += data

        val pagerAdapter = TestPagerAdapter(context, mChannels, childFragmentManager)
        // binding!! throws unless onCreateView has already inflated the binding.
        binding!!.viewPager.apply {
            // ViewPager raises any limit below 1 to 1, so one neighbouring page on each side is
            // still kept alive.
            offscreenPageLimit = 0
            adapter = pagerAdapter
        }.let { viewPager ->
            binding!!.tabs.run {
                setTabRippleColorResource(R.color.white)
                setupWithViewPager(viewPager)
            }
        }

    }

    private fun initTabs() {
        // If the binding is not inflated, nothing is styled and the settings click is never wired.
        val viewPager = binding?.viewPager ?: return
        val tabLayout = binding!!.tabs
        tabLayout.run {
            setTabRippleColorResource(R.color.white)
            setBackgroundResource(R.color.white)
            setSelectedTabIndicatorColor(Color.parseColor("#E12619"))
            setTabTextColors(Color.BLACK, Color.parseColor("#DE3B3B"))
            setupWithViewPager(viewPager)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Selecting the tab whose text equals this fixed title switches the bar to a
                    // purple background with white indicator and text. Any other tab restores the
                    // white bar with the red accents set above.
                    if (tab.text == "热榜") {
                        tabLayout.apply {
                            setBackgroundResource(R.color.purple_500)
                            setSelectedTabIndicatorColor(Color.WHITE)
                            setTabTextColors(Color.WHITE, Color.WHITE)
                        }
                    } else {
                        tabLayout.apply {
                            setBackgroundResource(R.color.white)
                            setSelectedTabIndicatorColor(Color.parseColor("#E12619"))
                            setTabTextColors(Color.BLACK, Color.parseColor("#DE3B3B"))
                        }
                    }
                    LogUtil.log("onTabSelected: ${tab.text}")
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
        binding?.ivTitleSetting?.setOnClickListener {
            // The analytics event is logged before the settings screen is started, once per click.
            MobclickAgent.onEvent(context, "setting_click")
            startActivity(Intent(context, SettingsAuditActivity::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutMrkwAuditModeBinding.inflate(inflater, container, false)
        initTabs()
        initChannel()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the old view hierarchy be freed while the fragment
        // instance survives.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
