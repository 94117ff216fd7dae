/*
 * A FrameLayout that holds a tab strip and a ViewPager and acts as the InfoStreamView of an
 * InfoStreamPresenter. Callers set defaultChannels, usePlayer and showSetting first, because
 * initViews reads them once, binds the child views and creates and starts the presenter. initTabs,
 * setAdapter, onChannelsLoaded and currentPage are the view side that the presenter works through.
 * Tab reselection, page changes, back, resume and destroy are all forwarded to the presenter, and
 * page 1 is opened first. The class is also a coroutine scope on the main dispatcher.
 */
package com.drasabex.app.news.infostream.ui.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.jzvd.Jzvd

import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.tabs.TabLayout
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.business.presenter.InfoStreamPresenter
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.ui.activity.SettingsActivity2
import com.drasabex.app.news.infostream.ui.fragment.IReturnTopRefresh
import com.drasabex.app.news.infostream.util.DensityUtil
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.drasabex.app.news.infostream.util.MainThreadExecutor
import com.drasabex.app.news.infostream.util.TabLayoutStyler
import com.drasabex.app.news.infostream.util.ViewUtil
import com.drasabex.app.news.infostream.business.presenter.InfoStreamView
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class InfoStreamPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CoroutineScope, InfoStreamView, IReturnTopRefresh {

    private lateinit var mTabLayout: View
    private lateinit var mViewPager: ViewPager

    var defaultChannels: String? = null
    private var usePlayer: Boolean = false
    private var gradient: Boolean = false
    var mIsImgBg: Boolean = false
    private var showSetting = true

    fun setGradient(gradient: Boolean){
        this.gradient = gradient
    }

    fun setUsePlayer(usePlayer: Boolean) {
        this.usePlayer = usePlayer
    }

    fun setShowSetting(showSetting: Boolean) {
        this.showSetting = showSetting
    }

    private lateinit var mViewPagerContainer: View
    private lateinit var mPresenter: InfoStreamPresenter
    private lateinit var mAdapter: PagerAdapter
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     */
    private val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    /**
     * The page shown first; it is used for the initial tab and pager item, the styler's selected
     * position and the listener's starting page.
     */
    private val initialPage = 1

    /**
     * Only a TabLayout gets this listener; a SlidingTabLayout has no reselect handling here.
     */
    private fun setupTabListener() {
        (mTabLayout as? TabLayout)?.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                // Tapping the tab that is already selected asks the presenter to return to the top
                // and refresh.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    mPresenter.onReturnTopRefresh()
                }
            })
        }
    }


    private fun initViewPagerChangeListener() {
        // These locals are captured by the listener and keep page state across callbacks;
        // currentPage starts at initialPage to match what setupTabLayout selects.
        var previousPage = 0
        var currentPage = initialPage

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {


            override fun onPageScrolled(position: Int, offset: Float, pixelOffset: Int) {}

            override fun onPageSelected(position: Int) {
                //切换tab时释放所有播放中的视频
                MainThreadExecutor.getInstance()?.execute {
                    Jzvd.releaseAllVideos()
                }
                // Example: with currentPage 1, selecting page 3 sets previousPage 1 and
                // currentPage 3, then calls onPageChanged(1), passing the page that was left.
                previousPage = currentPage
                currentPage = position

                if (position == previousPage) return
                mPresenter.onPageChanged(previousPage)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setupTabLayout() {
        mTabLayout.let { view ->
            when (view) {
                is TabLayout -> {
                    view.setupWithViewPager(mViewPager)
                    // Any exception while selecting the initial tab or setting the pager item is
                    // swallowed.
                    runCatching {
                        view.selectTab(view.getTabAt(initialPage))
                        mViewPager.currentItem = initialPage
                    }
                }

                is SlidingTabLayout -> {
                    view.setViewPager(mViewPager)
                }
            }

            // The stored "fontsize" string becomes a scale factor, and the scale becomes a level
            // that sizes the tab strip.
            var sp = SPUtils.getInstance().getString("fontsize")
            var scale = FontSettingUtil.getFontScaleF(sp)

            var lv = FontSettingUtil.getInfoStreamFontLv(scale)

            // Each level above 1 adds 4 dp: level 1 gives 32 dp and level 3 gives 40 dp.
            var tabHeightDp = 32 + (lv - 1) * 4
            // The view's layout params must already exist; assigning them back is what makes the
            // new height take effect.
            var newLp = view.layoutParams;
            newLp.height = DensityUtil.dp2px(view.context, tabHeightDp);
            view.layoutParams = newLp;

            if (view is TabLayout) {
                val tabStyler = TabLayoutStyler.from(view);
                // Example: with a scale of 1.25 the text size is 20.
                val newTextSize = 16f * scale; // 16sp * fontScale

                LogUtil.e("tabHeightDp = ${tabHeightDp} newTextSize = ${newTextSize}")

                tabStyler.setTextSize(newTextSize, newTextSize);
                tabStyler.setSelectedPosition(initialPage)
                tabStyler.setCallback { height ->
                    onTextSizeChanged(height)
                }
            }
        }

    }

    /**
     * 处理字体大小变化回调
     */
    private fun onTextSizeChanged(newHeight: String) {
    }

    /**
     * 设置页面适配器
     */

    override fun setAdapter(adapter: PagerAdapter) {
        // Requires initViews to have run first, since mViewPager is lateinit and unset before
        // then.
        this.mAdapter = adapter
        mViewPager.adapter = this.mAdapter
    }

    /**
     * 处理返回逻辑
     */
    fun handleBack(realExit: Boolean): Boolean = mPresenter.onBackPressed(realExit)

    /**
     * 初始化布局视图
     */
    fun initViews() {
        mTabLayout = findViewById(R.id.tabs1)
        mViewPager = findViewById(R.id.view_pager)
        mViewPagerContainer = findViewById(R.id.ll_container)
        // The settings icon is optional in the layout; when present it opens SettingsActivity2.
        findViewById<View?>(R.id.iv_title_setting)?.setOnClickListener { v -> onSetting(v) }
        LogUtil.e("isShowSetting = $showSetting")
        // showSetting is read only here, so setShowSetting has an effect only if it is called
        // before initViews.
        if (!showSetting) {
            val viewById = findViewById<View?>(R.id.iv_title_setting)
            LogUtil.e("isShowSetting = 隐藏 " + if (viewById == null) "null" else "正常")
            if (viewById != null) {
                viewById.visibility = View.GONE
            }
        }
        // The presenter captures defaultChannels and usePlayer as they are now; later changes do
        // not reach it.
        mPresenter = InfoStreamPresenter(context, this, defaultChannels, usePlayer)
        mPresenter.start()
    }

    private fun onSetting(view: View) {
        val intent = Intent(context, SettingsActivity2::class.java)
        context.startActivity(intent)
    }

    override fun initTabs() {
        // Tabs are set up before the page listener is added, so the initial jump to initialPage
        // does not reach that listener as a page change.
        setupTabLayout()
        initViewPagerChangeListener()
        setupTabListener()
    }

    override fun onChannelsLoaded(channels: List<Config.Data>) {
        // Only reveals the pager container; the channel list is not read here.
        ViewUtil.show(mViewPagerContainer)
    }

    /**
     * 获取当前页索引
     */
    override val currentPage: Int get() = mViewPager.currentItem

    fun onPause() {}

    /** Back in front: the current page refreshes if it was last refreshed long enough ago. */
    fun onResume() {
        // The guard covers a resume that arrives before initViews has created the presenter.
        if (::mPresenter.isInitialized) mPresenter.onResume()
    }

    fun onStop() {}

    fun onDestroy() = mPresenter.onDestroy()

    override fun onReturnTopRefresh() = mPresenter.onReturnTopRefresh()
}
