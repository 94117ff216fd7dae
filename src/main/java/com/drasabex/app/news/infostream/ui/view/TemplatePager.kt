/*
 * Hosts a tab strip and a ViewPager of channel pages, and leaves loading and paging decisions to a
 * TemplatePresenter. A host sets usePlayer, defaultChannels and showSetting, then calls bindViews.
 * bindViews finds the child views, wires the settings icon, and creates and starts the presenter.
 * These fields are read only there, so changing them later has no effect. The presenter is given
 * this view as its IView, and the IView methods here style the tabs, install the adapter, reveal
 * the container and report the current page. onBackPressed and release forward to the presenter,
 * so they need bindViews to have run first because mPresenter is lateinit.
 */
package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.tabs.TabLayout
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.business.presenter.TemplatePresenter
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.ui.activity.SettingsActivity2
import com.drasabex.app.news.infostream.util.DensityUtil
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.drasabex.app.news.infostream.util.TabLayoutStyler
import com.drasabex.app.news.infostream.util.ViewUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import com.drasabex.app.news.infostream.business.presenter.IView

class TemplatePager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)  : FrameLayout(context, attrs, defStyleAttr),CoroutineScope, IView<List<Config.Data>> {

    private lateinit var mAdapter: PagerAdapter
    private lateinit var mTabLayout: View
    private lateinit var mViewPager: ViewPager
    private lateinit var mViewPagerContainer: View
    var usePlayer: Boolean = false
    var defaultChannels: String? = null
    var gradient: Boolean = false
    private lateinit var mPresenter: TemplatePresenter
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    private val job = Job()
    var showSetting = true

    /**
     * 页面切换时把上一个页面的位置传给 presenter
     */
    private fun initViewPagerChangeListener() {
        // Both counters are captured by the listener and keep their values across callbacks. They
        // start at 0, which assumes the pager begins on item 0.
        var lastPage = 0
        var currentPage = 0
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                lastPage = currentPage
                currentPage = position
                // Re-selecting the current page reports nothing. Example: moving from page 0 to
                // page 2 reports 0, and then moving from 2 to 1 reports 2.
                if(position == lastPage){
                    return
                }
                mPresenter.onPageChanged(lastPage)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Must run after bindViews, because it reads the lateinit mTabLayout and mViewPager. Only a
     * TabLayout or a SlidingTabLayout is linked to the pager; any other view just gets its height
     * changed.
     */
    private fun setupTabLayout() {
        if(mTabLayout is TabLayout){
            (mTabLayout as TabLayout).setupWithViewPager(mViewPager)
        }else if(mTabLayout is SlidingTabLayout){
            (mTabLayout as SlidingTabLayout).setViewPager(mViewPager)
        }

        //调整 tabLayout
        val fontSizeKey = SPUtils.getInstance().getString("fontsize")
        val scale: Float = FontSettingUtil.getFontScaleF(fontSizeKey)
        val tabDefaultHeightDp = 32
        val fontLv = FontSettingUtil.getInfoStreamFontLv(scale)
        val addHeightLv = fontLv - 1
        // Each font level above 1 adds 4 dp: level 1 gives 32 dp and level 3 gives 40 dp. A level
        // of 0 would shrink the tabs to 28 dp.
        val tabHeightDp = tabDefaultHeightDp + 4 * addHeightLv
        val lp = mTabLayout.layoutParams
        lp.height = DensityUtil.dp2px(mTabLayout.context, tabHeightDp)
        mTabLayout.layoutParams = lp
        //字体比例
        if(mTabLayout is TabLayout) {
            val tabTextSize = 16
            val styler: TabLayoutStyler<TabLayout> =
                TabLayoutStyler.of(mTabLayout as TabLayout)
            // Tab text follows the same font scale, so a scale of 1.25 turns 16 into 20.
            val newTextSize = tabTextSize * scale
            LogUtil.e("tabHeightDp = $tabHeightDp newTextSize = $newTextSize")
            styler.setTextSize(newTextSize, newTextSize)
            styler.setIndicatorHeight(0)
            // 顶部tabLayout切换时回调
            styler.setOnTabSelected { }
        }
    }

    /**
     * @see IView.initViews
     */
    override fun initViews() {
        setupTabLayout()
        initViewPagerChangeListener()
    }

    /**
     * @see IView.showPagerContainer
     */
    override fun showPagerContainer(channels: List<Config.Data>) {
        // The channels list is not used here; this only makes the pager container visible.
        ViewUtil.show(mViewPagerContainer)
    }

    override fun getCurrentPage(): Int {
        return mViewPager.currentItem
    }

    open fun onResume() {
    }

    open fun onPause() {
    }

    open fun onDestroy() {

    }

    fun onBackPressed(realExit: Boolean): Boolean {
     return   mPresenter.onBackPressed(realExit)
    }

    /**
     * The tab, pager and container ids must exist in the inflated content, or assigning them to
     * the lateinit fields fails. The settings icon is optional, since both of its lookups use a
     * safe call.
     */
    open fun bindViews() {
        mTabLayout = findViewById(R.id.tabs1)
        mViewPager = findViewById(R.id.view_pager)
        mViewPagerContainer = findViewById(R.id.ll_container)
        findViewById<View>(R.id.iv_title_setting)?.setOnClickListener {
            context.startActivity(Intent(context, SettingsActivity2::class.java))
        }
        LogUtil.e("isShowSetting = $showSetting")
        if(!showSetting){
            val vb = findViewById<View>(R.id.iv_title_setting)
            LogUtil.e("isShowSetting = 隐藏 ${if(vb == null) "null" else "正常"}")
            vb?.visibility = View.GONE
        }

        // The presenter takes the current usePlayer and defaultChannels values and starts at once,
        // so both must be set before bindViews is called.
        mPresenter = TemplatePresenter(context, this,defaultChannels,usePlayer)
        mPresenter.start()
    }

    open fun release() {
        mPresenter.release()
    }

    /**
     * The adapter is kept in mAdapter as well as being installed on the pager.
     */
    override fun setAdapter(adapter: PagerAdapter) {
        this.mAdapter = adapter
            mViewPager.adapter = this.mAdapter
    }
}
