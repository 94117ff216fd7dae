/*
 * Same flow as the audit fragment, but it inflates FragmentApiAuditImgBgBinding for its layout. It
 * builds a tab strip and a pager of audit channels taken from ConfigHelper. The strip's height
 * follows the saved font size, and the settings row is hidden only when the factory flag is false.
 * onViewCreated sizes and links the tabs first, then loads the channels. The binding is valid only
 * from onCreateView to onDestroyView, and the helpers rely on that.
 */
package com.drasabex.app.news.infostream.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.app.config.ConfigHelper
import com.drasabex.app.news.infostream.databinding.FragmentApiAuditImgBgBinding
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.ui.activity.SettingsAuditActivity
import com.drasabex.app.news.infostream.ui.adapter.AuditApiPagerAdapter
import com.drasabex.app.news.infostream.ui.view.MyCustomViewPager
import com.drasabex.app.news.infostream.util.DensityUtil
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.drasabex.app.news.infostream.util.ViewUtil
import com.umeng.analytics.MobclickAgent

private const val ARG_PARAM1 = "param1"


class AuditApiImgBgFragment : Fragment() {
    private var binding: FragmentApiAuditImgBgBinding? = null


    companion object {
        const val TAG = "MainFragment"

        /**
         * The flag is read back in onCreateView, where any value other than an explicit false
         * leaves the settings row shown.
         */
        @Keep
        fun newInstance(isShowSetting: Boolean) =
                AuditApiImgBgFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(ARG_PARAM1, isShowSetting)
                    }
                }
    }


    private fun initChannel() {
        val configFeed = ConfigHelper().getAuditChannels()
        // The fragment instance outlives its view, so the list is emptied before it is refilled to
        // keep a recreated view from showing each channel twice.
        mChannels.clear()
        mChannels.addAll(configFeed)

        // childFragmentManager ties each page's fragment to this fragment rather than to the
        // activity.
        val adapter = AuditApiPagerAdapter(requireContext(), mChannels, childFragmentManager,false)
        binding!!.viewPager.offscreenPageLimit = 0
        binding!!.viewPager.adapter = adapter
        binding!!.tabs.apply {
            setTabRippleColorResource(R.color.white)
            // This call follows the adapter assignment, so the tab titles come from the adapter's
            // pages.
            setupWithViewPager(binding!!.viewPager)
        }
    }


    private val mChannels = ArrayList<Config.Data>()

    private fun intTabLayout() {

        //Tablayout设置viewpager
        val vp: MyCustomViewPager? = binding?.viewPager
        val tl: TabLayout = binding!!.tabs
        tl.setupWithViewPager(vp)

        //全局设置控制tablayout字体
        val styleInt = SPUtils.getInstance().getString("fontsize")

        val fontscaleF = FontSettingUtil.getFontScaleF(styleInt)

        val lv = FontSettingUtil.getInfoStreamFontLv(fontscaleF)

        // Each font level past the first adds 4 dp, so level 2 gives 36 dp and level 4 gives 44
        // dp.
        val tabLayoutH = 32 + (lv - 1) * 4

        val tablayoutParams = tl.layoutParams
        tablayoutParams.height = DensityUtil.dp2px(tl.context, tabLayoutH)
        tl.layoutParams = tablayoutParams


        binding?.llTitleSetting?.setOnClickListener { it ->
            MobclickAgent.onEvent(requireContext(), "setting_click")
            startActivity(Intent(requireContext(), SettingsAuditActivity::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentApiAuditImgBgBinding.inflate(inflater, container, false)
        //根据APP 配置 隐藏 设置按钮
        if (arguments?.getBoolean(ARG_PARAM1, true) == false) {
            binding?.llTitleSetting?.let { ViewUtil.hide(it) }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed views are not kept alive through this fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //tab ViewPager分类字体大小
        intTabLayout()
        // Must follow intTabLayout because both dereference the binding and the tabs are linked
        // again here once the adapter exists.
        initChannel()
    }
}
