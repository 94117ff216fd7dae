/*
 * Hosts the main three-tab screen, with home, video and mine pages in a pager driven by a bottom
 * bar, and gates it behind a stored agreement flag. Start-up runs initData, which styles the
 * bottom bar, checks or asks for agreement, may redirect to a child-mode or simple-mode screen,
 * and then reads deep-link parameters. The view-model's channel and audit-mode LiveData hand
 * control to TabDelegate, and this class, as TabModeHost, builds the pager and reveals the root
 * view. The selected tab index is kept in currentItem across recreation. EventBus events can
 * restart the process, jump to the first tab or close the screen.
 */
package com.drasabex.app.news.kb

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.app.config.AppLogger
import com.drasabex.app.news.infostream.business.helper.RebootService
import com.drasabex.app.news.infostream.business.helper.TabDelegate
import com.drasabex.app.news.infostream.business.helper.TabModeHost
import com.drasabex.app.news.infostream.business.vm.MainVM
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent
import com.drasabex.app.news.infostream.model.entity.MessageEvent
import com.drasabex.app.news.infostream.model.entity.OnFavorite2NewsEvent
import com.drasabex.app.news.infostream.model.net.AppViewModelFactory
import com.drasabex.app.news.infostream.ui.activity.SimpleModeActivityV2
import com.drasabex.app.news.infostream.ui.adapter.MainTabAdapter
import com.drasabex.app.news.kb.databinding.ActivityTabV2Binding
import com.drasabex.app.news.kb.dramav2.MyVideoDrawFragment
import com.drasabex.app.news.protocal.activity.ChildModeActivity
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import childmode.ChildModeManager

class TabActivity: BaseActivity<ActivityTabV2Binding, MainVM>(), TabModeHost {
    private var mFirstBackClicked = false
    /**
     * Time in epoch milliseconds of the last back press; starts at 0, so the first press always
     * falls outside the 2000 ms window.
     */
    private var mBackPressedTime: Long = 0
    private var mTabAdapter: MainTabAdapter? = null
    private val mDelegate:TabDelegate = TabDelegate()

    /**
     * Both come from the launching intent's query string; the return button is shown only when
     * both are non-null.
     */
    private var mDeepLinkUrl: String? = null
    private var mDeepLinkName: String? = null

    /**
     * Opens the stored back URL as an ACTION_VIEW intent in a new task; any failure to start it,
     * such as no matching app, is caught and only printed.
     */
    private fun back2DeepLink() {
        val deepLinkUri: Uri = Uri.parse(mDeepLinkUrl)
        val intent = Intent(Intent.ACTION_VIEW, deepLinkUri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isAlreadyAgreed reads the same "agree" preference as isAgree, default false.
     */
    private fun checkAgreementIsAgreed() {
        if (isAlreadyAgreed()) {
            doAlreadyAgreed()
        } else {
            showAgreementDialog()
        }
    }

    /**
     * Redirects only when agreement is stored and the manager reports child mode; this screen then
     * finishes, so the tabs are never shown.
     */
    private fun checkIsChildMode() {
        ChildModeManager.getInstance().init(this,40L)
        if (isAgree() && ChildModeManager.getInstance().isChildMode(this)) {
            startActivity(Intent(this@TabActivity, ChildModeActivity::class.java))
            finish()
        }
    }

    /**
     * The list order fixes the pager indexes: 0 home, 1 video, 2 mine, which setStatusBarColor and
     * onMessageEvent(OnFavorite2NewsEvent) rely on.
     */
    private fun createFragments(): List<Fragment> {
        val list: MutableList<Fragment> = ArrayList()
        list.add(WrapMainFragment())
        list.add(createTTVideoFragment())
        list.add(MineFragment())
        return list
    }

    private fun createTTVideoFragment(): Fragment {
        return MyVideoDrawFragment()
    }

    /**
     * Runs both for a returning user and from the dialog's accept callback; it persists "agree" as
     * true, so the next launch skips the dialog.
     */
    private fun doAlreadyAgreed() {
        viewModel.initAgree()
        SPUtils.getInstance().putBoolean("agree", true)
        checkIsChildMode()
    }

    /**
     * Each of the three mode callbacks builds a fresh adapter and fragment list, so a repeated
     * call replaces the pager contents.
     */
    override suspend fun doOnAuditMode(lifecycleScope: CoroutineScope) {
        initViewPager(createFragments())
        LogUtil.info("初始化", "result = 审核模式")
        AppLogger.logPrintln("mainActivity=>initViewObservable do doOnAuditMode")
        synchronized(lifecycleScope) {
            // If the root view is hidden, it is shown after a 100 ms delay on the main thread; any
            // exception in this block is swallowed.
            this@TabActivity.lifecycleScope.launch(Dispatchers.Main) {
                try {
                    if (binding.rootView.visibility != View.VISIBLE) {
                        delay(100)
                        binding.rootView.visibility = View.VISIBLE
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

    override suspend fun doOnDefaultMode() {
        initViewPager(createFragments())
        synchronized(this@TabActivity) {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    if (binding.rootView.visibility != View.VISIBLE) {
                        delay(100)
                        binding.rootView.visibility = View.VISIBLE
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

    override suspend fun doOnProductionMode() {
        initViewPager(createFragments())
        LogUtil.info("初始化", "result = 生产模式")
        AppLogger.logPrintln("mainActivity=>initViewObservable do doOnProductionMode")

        synchronized(this@TabActivity) {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    if (binding.rootView.visibility != View.VISIBLE) {
                        delay(100)
                        binding.rootView.visibility = View.VISIBLE
                    }
                } catch (e: Throwable) {
                }
            }
        }

    }

    /**
     * When audit mode is true the screen just closes; when it is false or unknown (null), simple
     * mode opens with no transition animation and this screen finishes.
     */
    private fun doSimpleMode() {
        if (viewModel.isAuditModeOrNull() == true) {
            finish()
            return
        }

        AppLogger.logPrintln("mainActivity=>showAgreementDialog start SimpleModeActivity")
        startActivity(Intent(this@TabActivity, SimpleModeActivityV2::class.java))
        overridePendingTransition(0, 0)
        finish()
    }

    private fun initBottomBar() {
        binding.bottomBar.setBackgroundResource(R.color.white) //首页
        // Every selection restyles the bar and item icons through setStatusBarColor using the new
        // position.
        binding.bottomBar.setOnItemSelectedListener { item, previousPosition, currentPosition ->
            setStatusBarColor(currentPosition)
        }
    }

    /**
     * For example, data with back_url and btn_name query parameters shows a button labelled with
     * btn_name; tapping it hides the button and opens back_url.
     */
    private fun initDeepLink() {
        mDeepLinkUrl = intent?.data?.getQueryParameter("back_url")
        mDeepLinkName = intent?.data?.getQueryParameter("btn_name")
        LogUtil.log("btnName = $mDeepLinkName, backUrl = $mDeepLinkUrl")

        val tvDeepLink: TextView = findViewById(R.id.tv_deep_link)
        if (mDeepLinkUrl == null || mDeepLinkName == null) {
            tvDeepLink.visibility = View.GONE
        } else {
            tvDeepLink.visibility = View.VISIBLE
            tvDeepLink.text = mDeepLinkName
            tvDeepLink.setOnClickListener {
                tvDeepLink.visibility = View.GONE
                back2DeepLink()
            }
        }
    }

    private fun initView() {
        initBottomBar()
        checkAgreementIsAgreed()
    }

    /**
     * Must run after currentItem is restored, since it opens the pager on that index. With three
     * fragments the offscreen limit is 3, so every page stays alive once created.
     */
    private fun initViewPager(list: List<Fragment>) {
        mTabAdapter = MainTabAdapter(list, supportFragmentManager)
        binding.vpContent.adapter = mTabAdapter
        binding.vpContent.offscreenPageLimit = list.size
        binding.bottomBar.setViewPager(binding.vpContent)
        binding.vpContent.setCurrentItem(currentItem)
        setStatusBarColor(currentItem)
    }

    private fun isAgree(): Boolean {
        return SPUtils.getInstance().getBoolean("agree", false)
    }

    private fun isAlreadyAgreed(): Boolean {
        return SPUtils.getInstance().getBoolean("agree", false)
    }

    /**
     * Resets the configuration to defaults on every call, so values such as the system font scale
     * are replaced by defaults whenever resources are read.
     */
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    /**
     * Passes this process's pid to RebootService in the "pid" extra.
     */
    private fun rebootApp(context: Context, pid: Int) {
        val i = Intent(context, RebootService::class.java)
        i.putExtra("pid", pid)
        context.startService(i)
    }

    //0首页，1视频，2我的
    private fun setStatusBarColor(i: Int) {
        // Sets bar background, icons, selection and text colors together. Position 1 gives the
        // dark bar, 2 the white bar with mine selected, and any other value, including
        // out-of-range ones, falls to the home styling.
        when (i) {
            1 -> {
                binding.bottomBar.setBackgroundResource(R.color.tab_bar_dark)
                binding.bottomItemHome.setNormalIcon(R.drawable.icon_tab_home_normal)
                binding.bottomItemVideo.setNormalIcon(R.drawable.icon_tab_video_selected)
                binding.bottomItemMine.setNormalIcon(R.drawable.icon_tab_mine_normal)
                binding.bottomItemHome.isSelected = false
                binding.bottomItemVideo.isSelected = true
                binding.bottomItemMine.isSelected = false
                binding.bottomItemHome.setNormalTextColor(R.color.tab_text_normal)
                binding.bottomItemVideo.setNormalTextColor(R.color.tab_text_selected)
                binding.bottomItemMine.setNormalTextColor(R.color.tab_text_normal)
            }

            2 -> {
                binding.bottomBar.setBackgroundResource(R.color.white)
                binding.bottomItemHome.setNormalIcon(R.drawable.icon_tab_home_normal)
                binding.bottomItemVideo.setNormalIcon(R.drawable.icon_tab_video_normal)
                binding.bottomItemMine.setNormalIcon(R.drawable.icon_tab_mine_selected)
                binding.bottomItemHome.isSelected = false
                binding.bottomItemVideo.isSelected = false
                binding.bottomItemMine.isSelected = true
                binding.bottomItemHome.setNormalTextColor(R.color.tab_text_normal)
                binding.bottomItemVideo.setNormalTextColor(R.color.tab_text_normal)
                binding.bottomItemMine.setNormalTextColor(R.color.tab_text_selected)
            }

            else -> {
                binding.bottomBar.setBackgroundResource(R.color.white) //首页
                binding.bottomItemHome.setNormalIcon(R.drawable.icon_tab_home_selected)
                binding.bottomItemVideo.setNormalIcon(R.drawable.icon_tab_video_normal)
                binding.bottomItemMine.setNormalIcon(R.drawable.icon_tab_mine_normal)
                binding.bottomItemHome.isSelected = true
                binding.bottomItemVideo.isSelected = false
                binding.bottomItemMine.isSelected = false
                binding.bottomItemHome.setNormalTextColor(R.color.tab_text_selected)
                binding.bottomItemVideo.setNormalTextColor(R.color.tab_text_normal)
                binding.bottomItemMine.setNormalTextColor(R.color.tab_text_normal)
            }
        }
    }

    /**
     * Saved in onSaveInstanceState and read back in onCreate and onRestoreInstanceState under the
     * key "currentItem".
     */
    private var currentItem = 0
    /**
     * Reapplies the saved index to the pager, the bottom bar and the tab styling, since the pager
     * may already have been built at index 0.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentItem = savedInstanceState.getInt("currentItem", 0)
        LogUtil.debug("currentItem", "onRestoreInstanceState currentItem = $currentItem")
        binding.vpContent.currentItem = currentItem
        binding.bottomBar.setCurrentItem(currentItem)
        setStatusBarColor(currentItem)
    }

    /**
     * Stores the pager's live position, not the field, so a tab picked after the last restore is
     * the one kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentItem", binding.vpContent.currentItem)
        LogUtil.debug("currentItem", "onSaveInstanceState currentItem = $currentItem")
    }

    private var mDefaultChannelStr: String? = null

    /**
     * TabDelegate.agree receives two callbacks: the first continues as agreed, the second falls
     * back to simple mode.
     */
    private fun showAgreementDialog() {
        mDelegate.agree(this,{
            doAlreadyAgreed()
        }, {
            doSimpleMode()
        })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_tab_v2
    }

    /**
     * Order: bottom bar and agreement check first, then view-model config, then deep-link
     * handling, which needs the tv_deep_link view.
     */
    override fun initData() {
        initView()
        viewModel?.initConfigAfterAgree()
        initDeepLink()
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun initViewModel(): MainVM {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(application)).get(MainVM::class.java)
    }

    /**
     * Each emission launches a main-thread coroutine on a new TabDelegate, which receives this
     * activity as host.
     */
    override fun initViewObservable() {
        viewModel?.mChannels?.observe(this) { s ->
            lifecycleScope.launch(Dispatchers.Main) {
                TabDelegate().channelsCoroutine(this@TabActivity,s)
            }
        }

        // Audit-mode changes take the same path; TabDelegate receives the value and this activity.
        viewModel?.mAuditMode?.observe(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                TabDelegate().auditModeCoroutine(it, this@TabActivity)
            }
        }

    }

    /**
     * Two presses within 2000 ms move the task to the background instead of finishing it. For
     * example, a press at time t shows the toast; a press at t+1500 passes t+2000 > t+1500 and
     * backgrounds the task; a press at t+2500 only shows the toast again.
     */
    override fun onBackPressed() {
        if (mBackPressedTime + 2000 > System.currentTimeMillis()) {
            MobclickAgent.onKillProcess(this)
            moveTaskToBack(false)
        } else {
            mFirstBackClicked = true
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
        }
        // Updated on every press, including the one that backgrounds the task.
        mBackPressedTime = System.currentTimeMillis()
    }

    /**
     * The keep-screen-on flag is set before super.onCreate and cleared in onDestroy; EventBus
     * registration likewise pairs with unregister there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // The index is read here too, so initViewPager opens on the saved tab after recreation.
        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getInt("currentItem", 0)
        }
    }

    /**
     * Unregistering stops events from reaching this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any MessageEvent asks RebootService to restart the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        rebootApp(this@TabActivity, Process.myPid())
    }

    /**
     * Jumps to index 0, the home fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OnFavorite2NewsEvent) {
        binding.vpContent.currentItem = 0
    }

    /**
     * Entering child mode elsewhere closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChildModeMessageEvent) {
        finish()
    }
}
