/*
 * Shows a personal settings screen whose rows open other activities, toggle the recommendation
 * switch, change font size, enter child mode or run the cache step. The view binding is inflated
 * in onCreateView and read by everything after it, so onViewCreated sets visibility, sets up the
 * switch icon and attaches click handlers only once the binding exists. Most actions go through a
 * lazily created MineDelegate, which holds whatever state they share. The remaining actions start
 * activities directly, and the tool and web entries log an analytics event first.
 */
package com.drasabex.app.news.kb

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.ui.activity.FavoriteActivity
import com.drasabex.app.news.infostream.util.CacheUtil
import com.drasabex.app.news.kb.databinding.FragmentMineV2Binding
import com.drasabex.app.news.kb.tools.FlashlightActivity
import com.drasabex.app.news.kb.tools.MagnifyingGlassActivity
import com.drasabex.app.news.infostream.ui.activity.CommonWebActivity
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

class MineFragment : Fragment() {

    /**
     * Created on first use, which is the switch setup in onViewCreated; the same instance then
     * serves every later click.
     */
    private val delegate by lazy { MineDelegate() }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMineV2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMineV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 设置沉浸式状态栏及相关视图。
     */
    override fun onResume() {
        super.onResume()
        // Applied again on every resume so the status bar style comes back after another screen
        // changes it; viewPlaceholder is passed to the library as the title bar, with dark icons
        // on a white bar.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.viewPlaceholder)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three steps read binding, which onCreateView has just filled.
        updateAuditViews()
        initPersonalityView()
        bindClickListeners()
    }

    private fun updateAuditViews() {
        // The stored audit flag defaults to false when unset; true makes both the TV and radio
        // entries GONE, and false makes them VISIBLE.
        val audit = SPUtils.getInstance().getBoolean("Audit_mode", false)
        LogUtil.info("初始化", "MineFragment 是否审核 = $audit")
        binding.run {
            clTv.visibility = if (audit) View.GONE else View.VISIBLE
            clRadio.visibility = if (audit) View.GONE else View.VISIBLE
            // The mini-program row and its divider are hidden whatever the flag says.
            viewWx.visibility = View.GONE
            lineWx.visibility = View.GONE
        }
    }

    private fun initPersonalityView() {
        // Passes the same icon view that both toggle handlers later pass, so the delegate sets up
        // and updates a single view.
        delegate.initRecommendSwitch(binding.ivPersonality)
    }

    private fun bindClickListeners() {
        binding.run {
            viewFont.setOnClickListener(::onFontClick)
            viewChild.setOnClickListener(::onChildModeClick)
            viewFavorites.setOnClickListener(::onFavoritesClick)
            // The row and the icon both call the same toggle with the icon view, so tapping either
            // one gives the same result.
            viewPersonality.setOnClickListener(::onPersonalityClick)
            ivPersonality.setOnClickListener(::onPersonalityIconClick)
            viewCleanCache.setOnClickListener(::onCleanCacheClick)
            viewAboutUs.setOnClickListener(::onAboutUsClick)
            viewWx.setOnClickListener(::onWxClick)
            clFlashlight.setOnClickListener(::onFlashlightClick)
            clMagnifier.setOnClickListener(::onMagnifierClick)
            clTv.setOnClickListener(::onTvClick)
            clRadio.setOnClickListener(::onRadioClick)
        }
    }

    private fun onFontClick(view: View) {
        delegate.onClickFontSize2(requireActivity(), null)
    }

    private fun onChildModeClick(view: View) {
        delegate.enterChildMode(requireActivity())
    }

    private fun onFavoritesClick(view: View) {
        startActivity(Intent(context, FavoriteActivity::class.java))
    }

    private fun onPersonalityClick(view: View) {
        delegate.toggleRecommendSwitch(binding.ivPersonality)
    }

    private fun onPersonalityIconClick(view: View) {
        delegate.toggleRecommendSwitch(binding.ivPersonality)
    }

    private fun onCleanCacheClick(view: View) {
        // Cancelling does nothing; only the positive button starts fakeClearCache.
        AlertDialog.Builder(requireActivity())
            .setTitle("清除缓存")
            .setMessage("此操作会清除全部缓存，是否继续？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { dialog, which ->
                fakeClearCache()
            }.show()
    }

    private fun onAboutUsClick(view: View) {
        startActivity(Intent(requireContext(), AboutUsActivity::class.java))
    }

    private fun onWxClick(view: View) {
        delegate.openMiniProgram(requireActivity())
    }

    private fun onFlashlightClick(view: View) {
        // runCatching keeps an analytics failure from stopping the navigation below; its result is
        // dropped.
        runCatching {
            MobclickAgent.onEvent(context, "enter_flashlight_page")
        }
        startActivity(Intent(context, FlashlightActivity::class.java))
    }

    private fun onMagnifierClick(view: View) {
        runCatching {
            MobclickAgent.onEvent(context, "enter_magnifier_page")
        }
        startActivity(Intent(context, MagnifyingGlassActivity::class.java))
    }

    private fun onTvClick(view: View) {
        runCatching {
            MobclickAgent.onEvent(context, "enter_tv_page")
        }
        // The page address is passed to the web activity in the "url" extra.
        startActivity(
            Intent(context, CommonWebActivity::class.java)
                .putExtra("url", "https://tv.cctv.com/live/m/index.shtml")
        )
    }

    private fun onRadioClick(view: View) {
        runCatching {
            MobclickAgent.onEvent(context, "enter_radio_page")
        }
        startActivity(
            Intent(
                context, CommonWebActivity::class.java
            ).putExtra(
                "url", "https://m.cnr.cn/#/pages/broadcast/broadcast"
            )
        )
    }


    private fun fakeClearCache() {
        // Runs on the IO dispatcher inside lifecycleScope, so the work is cancelled when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // Waits half a second before measuring.
            delay(500)
            // Reads the total cache size through CacheUtil and passes the number to the delegate
            // to store.
            delegate.saveCpuCacheSize(CacheUtil.getTotalCacheSize(requireContext()))
            // Toasts have to be shown on the main thread, so the coroutine switches back before
            // showing the completion message.
            withContext(Dispatchers.Main) {
                Toast.makeText(requireContext(), "清理完成", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
