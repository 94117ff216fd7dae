/*
 * Shows a restricted reading screen: channel tabs built from ConfigHelper's audit channels sit
 * over a ViewPager. Paging forward, tapping the title setting area or the mask view, and any
 * posted SimpleModeLoadMoreEvent all lead to showSimpleDialog. Agreeing there stores the "agree"
 * flag and starts RebootService with this process id. onCreate must inflate binding before
 * setupViews and initChannelTest, because both read it, and its EventBus registration is undone in
 * onDestroy.
 */
package com.drasabex.app.news.infostream.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.app.config.AppLogger
import com.drasabex.app.news.infostream.app.config.ConfigHelper
import com.drasabex.app.news.infostream.business.helper.RebootService
import com.drasabex.app.news.infostream.business.helper.SimpleDialogDelegate
import com.drasabex.app.news.infostream.databinding.ActivitySimpleBinding
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.model.entity.SimpleModeLoadMoreEvent
import com.drasabex.app.news.infostream.ui.adapter.AuditApiPagerAdapter
import com.drasabex.app.news.infostream.util.DensityUtil
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SimpleModeActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySimpleBinding

    private val channels = mutableListOf<Config.Data>()
    private val tabTitles = mutableListOf<String>()

    private fun initChannelTest() {
        val list = ConfigHelper().getAuditChannels()

        // Cleared before refilling so that running this again does not duplicate channels.
        channels.clear()
        channels.addAll(list)

        AppLogger.i("SimpleModeActivity=>initChannel${System.currentTimeMillis()}")

        val apiPagerAdapter =
            AuditApiPagerAdapter(this, channels, supportFragmentManager, true)

        val viewPager = binding.viewPager
        viewPager.offscreenPageLimit = 0
        viewPager.adapter = apiPagerAdapter

        val tabs: TabLayout = binding.tabs
        with(tabs) {
            setTabRippleColorResource(R.color.white)
            // The tabs are linked again here because the adapter now exists, so the tabs can be
            // built from its pages.
            setupWithViewPager(viewPager)
        }

        // Swiping forward is blocked: the pager snaps back and the dialog is shown instead
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Starts at 0 and changes only when the selected page is not ahead of it. For example,
            // on page 0, selecting page 1 snaps back to 0 and shows the dialog. The snap-back then
            // fires onPageSelected(0), which takes the else branch, so the user stays on the first
            // page.
            private var lastPage = 0
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (lastPage < position) {
                    viewPager.setCurrentItem(lastPage, true)
                    showSimpleDialog()
                } else {
                    lastPage = position
                }
            }
        })
    }

    private fun setupViews() {
        val viewPager = binding.viewPager
        val tabs: TabLayout = binding.tabs
        tabs.setupWithViewPager(viewPager)

        // The stored font size string is mapped first to a scale and then to a level, which sizes
        // the tab strip.
        val fontSize = SPUtils.getInstance().getString("fontsize")

        val scale = FontSettingUtil.getFontScaleF(fontSize)
        val lv = FontSettingUtil.getInfoStreamFontLv(scale)
        // The height is 32dp at level 1 and grows by 4dp per level, so level 3 gives 32 + 8 =
        // 40dp.
        val realHeight = 32 + (lv - 1) * 4

        val layoutParams = tabs.layoutParams
        layoutParams.height = DensityUtil.dp2px(tabs.context, realHeight)
        // The params are reassigned rather than only mutated, so the view requests a new layout
        // with the new height.
        tabs.layoutParams = layoutParams

        binding.llTitleSetting.setOnClickListener {
            showSimpleDialog()
        }

        binding.viewMask.setOnClickListener {
            showSimpleDialog()
        }
    }

    private fun showSimpleDialog() {
        var dialogDelegate = SimpleDialogDelegate()
        // The block given to agree saves the flag, waits 100 ms, then asks for the reboot. It runs
        // in lifecycleScope, so it is cancelled if the activity is destroyed first.
        dialogDelegate.agree(this) {
            lifecycleScope.launch {
                SPUtils.getInstance().putBoolean("agree", true)
                delay(100)
                rebootApp(this@SimpleModeActivity, Process.myPid())
            }
        }
    }

    /**
     * Passes the current process id to RebootService under the "pid" extra.
     */
    private fun rebootApp(context: Context, pid: Int) {
        val intent = Intent(context, RebootService::class.java)
        intent.putExtra("pid", pid)
        context.startService(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.i("SimpleModeActivity=>onCreate${System.currentTimeMillis()}")

        // Wrapped in runCatching so that an analytics failure cannot abort onCreate.
        runCatching { MobclickAgent.onEvent(this, "enter_simple_mode") }

        binding = ActivitySimpleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventBus.getDefault().register(this)

        setupViews()

        initChannelTest()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler opens a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSimpleModeLoadMoreEvent(event: SimpleModeLoadMoreEvent) {
        showSimpleDialog()
    }
}
