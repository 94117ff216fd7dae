/*
 * Shows the channels returned by ConfigHelper().getAuditChannels() as ViewPager pages with a
 * TabLayout strip above them, and opens SettingsAuditActivity from the title's setting area.
 * onCreate inflates the binding, then setupTabs sizes the tab bar from the stored "fontsize"
 * preference, and only after that does initChannel load the channels and attach the pager adapter.
 * Page-view and click events are sent through MobclickAgent, and timestamps are written with
 * AppLogger.
 */
package com.drasabex.app.news.infostream.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.AppLogger
import com.drasabex.app.news.infostream.app.config.ConfigHelper
import com.drasabex.app.news.infostream.app.config.SPUtils as SharedConfig
import com.drasabex.app.news.infostream.databinding.ActivityAuditBinding
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.ui.adapter.AuditApiPagerAdapter
import com.drasabex.app.news.infostream.util.DensityUtil
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.umeng.analytics.MobclickAgent

class AuditModeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAuditBinding
    /**
     * initChannel clears and refills this list in place and then passes it to the adapter, so the
     * adapter gets the current channels.
     */
    private var channels = mutableListOf<Config.Data>()
    private var titles = mutableListOf<String>()

    private fun initChannel() {
        var items= ConfigHelper().getAuditChannels()
        // Clearing first keeps repeated calls from adding duplicate channels.
        channels.clear()
        channels.addAll(items)

        AppLogger.log("AuditModeActivity=>initChannel" + System.currentTimeMillis())

        val viewPager1: ViewPager = binding.viewPager
        viewPager1.offscreenPageLimit = 0
        viewPager1.adapter = AuditApiPagerAdapter(this, channels, supportFragmentManager, false)
        val tabLayout: TabLayout = binding.tabs
        // 去掉频道之间波纹效果
        tabLayout.setTabRippleColorResource(R.color.white)
        // Linking again after the adapter is set lets the TabLayout build its tabs from the
        // adapter's pages.
        tabLayout.setupWithViewPager(viewPager1)
    }

    private fun initStatistics() {
        AppLogger.log("AuditModeActivity=>initStatistics  " + System.currentTimeMillis())
    }

    //设置字体级别
    private fun setupTabs() {
        val tabs = binding.tabs
        val viewPager = binding.viewPager
        tabs.setupWithViewPager(viewPager)
        // This uses the same "fontsize" key that CommonWebActivity reads for its title size.
        val sp = SharedConfig.getInstance().getString("fontsize")
        val infoStreamFontLv: Int =
            FontSettingUtil.getInfoStreamFontLv(FontSettingUtil.getFontScaleF(sp))
        // The tab bar is 32dp at level 1 and grows 4dp with each level above it. For example,
        // level 3 gives 32 + 2*4 = 40dp, which is then converted to pixels.
        val data =
            DensityUtil.dp2px(
                tabs.context,
                32 + (infoStreamFontLv - 1) * 4
            )
        val layoutParams: ViewGroup.LayoutParams = tabs.layoutParams
        layoutParams.height = data
        // The params are assigned back to the view so that the new height is applied.
        tabs.layoutParams = layoutParams
        binding.llTitleSetting.setOnClickListener {
            MobclickAgent.onEvent(this, "setting_click")
            startActivity(Intent(this, SettingsAuditActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log("AuditModeActivity=>onCreate" + System.currentTimeMillis())
        MobclickAgent.onEvent(this, "show_activity_AuditMode")
        binding = ActivityAuditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupTabs must run before initChannel, which needs the binding and the tab strip already
        // prepared.
        setupTabs()
        initChannel()
        initStatistics()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.log("AuditModeActivity=>onDestroy  " + System.currentTimeMillis())
    }
}
