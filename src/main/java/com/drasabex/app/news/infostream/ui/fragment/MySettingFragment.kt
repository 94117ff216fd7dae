/*
 * Drives the settings screen: onCreateView inflates the binding, then onViewCreated wires the
 * rows' click listeners, fills mTvList with the screen's text views, and restores the font label,
 * the recommendation and notification switches, the mini program badge, the upgrade tip and the
 * cache size text. Switch states live in BooleanSettingStore and other flags in SPUtils, and each
 * click handler reads and writes those stores before updating its view. The shown cache size is
 * the real size minus a persisted baseline, and clearing raises that baseline on a coroutine tied
 * to job, then reports back through handler. onResume refreshes the cache size and notification
 * switch, and onDestroy cancels the job and drops pending handler messages.
 */
package com.drasabex.app.news.infostream.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.app.config.BooleanSettingStore
import com.drasabex.app.news.infostream.business.analysis.AnalyticsTracker
import com.drasabex.app.news.infostream.business.helper.ChannelHelper
import com.drasabex.app.news.infostream.business.font.FontSizeUtil as FontSizeHelper
import com.drasabex.app.news.infostream.databinding.SettingsFragmentBinding
import com.drasabex.app.news.infostream.model.entity.MessageResetSettingTitleSizeEvent
import com.drasabex.app.news.infostream.ui.activity.CommonWebActivity
import com.drasabex.app.news.infostream.ui.activity.FavoriteActivity
import com.drasabex.app.news.infostream.ui.view.sort.ChannelActivity
import com.drasabex.app.news.infostream.util.AppInfoUtil
import com.drasabex.app.news.infostream.util.AppMarketUtil
import com.drasabex.app.news.infostream.util.CacheUtil
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.drasabex.app.news.protocal.activity.ChildTipActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap as EventParamsBuilder
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import com.drasabex.app.news.infostream.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext
import kotlin.math.max

class MySettingFragment : Fragment(), CoroutineScope {
    /**
     * Parent of every coroutine started through launch here; onDestroy cancels it so a pending
     * clear-cache coroutine stops with the fragment.
     */
    private var job: Job = Job()


    /**
     * Assigned in onViewCreated; it stays null until then, so the safe calls on it do nothing
     * before the view exists.
     */
    private var notifyPerssionSwitch: Switch? = null
    private val KEY_QQ_GROUP = "YOUR_QQ_GROUP_KEY"
    private var perssionRecommendSwitch: Switch? = null
    /**
     * Resolved on first use, when jump2MiniProgram creates the WeChat API object.
     */
    private val WEIXIN_APP_ID by lazy(MySettingWeixinAppIdProvider)
    private val WEIXIN_XIAOCHENGXU_ID = "YOUR_MINI_PROGRAM_ID"
    /**
     * SPUtils key whose default of true means the "new" badge beside the mini program row is still
     * shown.
     */
    private val mFirstGoMiniProgramKey = "first_go_mini_program"
    /**
     * Text views resized together by setNewsFontSize; it must be filled before that method runs,
     * or no view is resized.
     */
    private val mTvList = ArrayList<TextView>()
    /**
     * Index into Key for the current font label; getValue only reassigns it when the stored size
     * equals one of the four known values, otherwise the previous index, initially 1, stays.
     */
    var check = 1;
    private var mTvFontScaleDes: TextView? = null
    private var mTvSize: FloatArray? = null
    /**
     * Labels matched by position to FontSettingUtil.FONT_SIZE_VALUES, smallest first.
     */
    val Key = arrayOf("小", "标准", "大", "超大")
    /**
     * SPUtils key holding the cache size, in the units CacheUtil.getCacheSize returns, that is
     * subtracted from the displayed figure.
     */
    private val BD_CPU_CACHE_SIZE = "bd_cpu_cache_size"
    /**
     * BooleanSettingStore key for the user's notification choice; the switch shows on only when
     * this is true and the system also allows notifications.
     */
    private val NOTIFY_SWITCH = "NOTIFY_SWITCH"

    private var isGoSetting = false
    private lateinit var binding: SettingsFragmentBinding

    private fun doGetNotifyPermission() {
        doGetNotifyPermission2()
    }
    /**
     * Requests the notification permission; only full grant stores the switch as on, and a
     * permanent denial opens the permission settings page instead.
     */
    private fun doGetNotifyPermission2() {
        XXPermissions.with(requireActivity())
            .permission(Manifest.permission.POST_NOTIFICATIONS)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        LogUtil.e("获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    //授权成功后保存开关为开启状态
                    BooleanSettingStore.getInstance().putBoolean(NOTIFY_SWITCH, true)
                    // Re-reads both the stored flag and the system state so the switch reflects
                    // the new grant.
                    refreshNotifySwitchState()
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(requireActivity(), permissions)
                    }
                }
            })
    }

    /**
     * Coroutines launched here run on the main thread, so they may touch views and requireContext
     * directly.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                Toast.makeText(requireContext(), "清理完成", 0).show()
                try {
                    val tvCacheSize = binding.tvCacheSize
                    // Reading binding can throw once the view is gone, so the failure is caught
                    // and only printed.
                    tvCacheSize.text = fakeCalculateCacheSize()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @Keep
    private fun enterChildMode(view: View?) {
        startActivity(
            Intent(
                requireActivity(),
                ChildTipActivity::class.java
            )
        )
    }

    @Keep
    fun doClearCache(view: View?) {
        // Asks for confirmation first; only the positive button leads to fakeClearCache.
        AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog)
            .setTitle("清除缓存")
            .setMessage("此操作会清除全部缓存，是否继续？")
            .setNegativeButton("取消", null)
            .setPositiveButton(
                "确定"
            ) { dialog, which -> fakeClearCache() }
            .show()
    }

    @Keep
    fun doFeedback(view: View?) {
        val versionName = AppInfoUtil.getVersionName(requireContext())
        val pkgName = AppInfoUtil.getPackageName(requireContext())
        // Query values are appended as they are, without URL encoding, so a version name or
        // channel containing reserved characters changes the query.
        val url = (AppConfig.getConfig().feedbackUrl
                + "?platform=android&versionName=" + versionName
                + "&channel=" + ChannelHelper.getChannel() + "&pkg=" + pkgName)
        val intent = Intent(requireActivity(), CommonWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "意见反馈")
        startActivity(intent)
    }

    /**
     * 升级版本
     */
    @Keep
    fun doUpgradeVersion(view: View?) {
        // A positive result opens the app's store page for this package; otherwise only a toast is
        // shown.
        if (isUpgradeRequired()) {
            AppMarketUtil.openMarket(requireActivity(), requireActivity().packageName, null)
        } else {
            ToastUtil.show("当前版本已是最新")
        }
    }

    /**
     * Maps the stored font size back to a label; for example, a size equal to FONT_SIZE_VALUES[2]
     * sets check to 2 and shows "大".
     */
    fun getValue() {
        val fontSize: Int = FontSizeHelper.getFontSize()
        if (fontSize == FontSettingUtil.FONT_SIZE_VALUES[0]) check = 0
        if (fontSize == FontSettingUtil.FONT_SIZE_VALUES[1]) check = 1
        if (fontSize == FontSettingUtil.FONT_SIZE_VALUES[2]) check = 2
        if (fontSize == FontSettingUtil.FONT_SIZE_VALUES[3]) check = 3
        binding.fontText.setText(Key[check])
    }


    /**
     * Each listener passes null as the view, since none of the handlers read it.
     */
    private fun initClickListener() {
        binding.persionRecommendSwitch.setOnClickListener(View.OnClickListener { onClickPerRecommend(null) })
        binding.notifyPersionSwitch.setOnClickListener(View.OnClickListener { onNotifySwitchClick(null) })
        binding.fontsize.setOnClickListener(View.OnClickListener { onClickFontSize2(null) })
        binding.userAgreementView.setOnClickListener(View.OnClickListener { onClickUserAgreement(null) })
        binding.privacyPolicyView.setOnClickListener(View.OnClickListener { onClickPrivacyPolicy(null) })
        binding.rlFeedBack.setOnClickListener(View.OnClickListener { doFeedback(null) })
        binding.rlDoClearCache.setOnClickListener(View.OnClickListener { doClearCache(null) })
        binding.clDoUpgradeVersion.setOnClickListener(View.OnClickListener { doUpgradeVersion(null) })
        binding.rlGoSmallProgram.setOnClickListener(View.OnClickListener { jump2MiniProgram(null) })
        binding.rlFavorite.setOnClickListener(View.OnClickListener { jump2Favorite(null) })
        binding.rlChannelManage.setOnClickListener(View.OnClickListener { jump2ChannelManage(null) })
        binding.rlChildMode.setOnClickListener(View.OnClickListener { enterChildMode(null) })
    }


    /**
     * Before Android 7.0 there is no areNotificationsEnabled check, so notifications are treated
     * as allowed.
     */
    private fun isNotifyPermissionState(context: Context): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return notificationManager.areNotificationsEnabled()
        }
        return true
    }

    /**
     * 是否需要升级版本
     */
    private fun isUpgradeRequired(): Boolean {
        try {
            val version = SPUtils.instance().getString("finalVersion")
            if (version != "") {
                // finalVersion 是版本名，与已安装的版本名比较
                if (AppInfoUtil.isNewerVersion(version, AppInfoUtil.getVersionName(requireContext()))) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 加入QQ群
     */
    private fun joinQQGroup(key: String?): Boolean {
        // NEW_TASK is added so the target app opens in its own task.
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        // startActivity throws when no installed app handles the URI, which is reported as false
        // so the caller can show the install hint.
        return try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            // 未安装手Q或安装的版本不支持
            false
        }
    }

    @Keep
    private fun jump2ChannelManage(view: View?) {
        val intent = Intent(context, ChannelActivity::class.java)
        startActivity(intent)
    }

    @Keep
    private fun jump2Favorite(view: View?) {
        val intent = Intent(context, FavoriteActivity::class.java)
        startActivity(intent)
    }

    @Keep
    fun jump2MiniProgram(view: View?) {
        // Reports the event, then hides the badge and stores the flag so onViewCreated keeps it
        // hidden on later visits.
        MobclickAgent.onEvent(requireActivity(), "jump_to_mini_program")
        binding.tvNew.setVisibility(View.GONE)
        SPUtils.instance().putBoolean(mFirstGoMiniProgramKey, false)
        val api = WXAPIFactory.createWXAPI(requireActivity(), WEIXIN_APP_ID)
        val req = WXLaunchMiniProgram.Req()
        req.userName = WEIXIN_XIAOCHENGXU_ID
        req.path = "pages/index/index"
        // Opens the released build of the mini program at its index page; sendReq's result is not
        // checked.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }

    /**
     * Maps the dialog's level 1 to 4 onto size index 0 to 3, applying each change while the dialog
     * is open; other levels are ignored.
     */
    @Keep
    fun onClickFontSize2(v: View?) {
        FontSettingUtil.showDialog(
            requireActivity(),
            "setting",
            object : FontSettingUtil.FontScaleListener {
                override fun onFontScaleChanged(fontScale: Float) {
                    when (FontSettingUtil.getInfoStreamFontLv(fontScale)) {
                        4 -> setNewsFontSize(
                            FontSettingUtil.FONT_SIZE_VALUES.get(3),
                            3
                        )

                        3 -> setNewsFontSize(
                            FontSettingUtil.FONT_SIZE_VALUES.get(2),
                            2
                        )

                        2 -> setNewsFontSize(
                            FontSettingUtil.FONT_SIZE_VALUES.get(1),
                            1
                        )

                        1 -> setNewsFontSize(
                            FontSettingUtil.FONT_SIZE_VALUES.get(0),
                            0
                        )

                        else -> {}
                    }
                }

                override fun onDismiss() {
                    // On dismiss the stored size is reapplied with position -1, so the label is
                    // recomputed through getValue rather than from the last preview.
                    setNewsFontSize(FontSizeHelper.getFontSize(), -1)
                }
            })
    }

    @Keep
    fun onClickJoinQQGroup(v: View?) {
        val build: MaterialDialog.Builder = MaterialDialog.Builder(requireContext())
            .theme(Theme.LIGHT)
            .title("温馨提示")
            .content("您有什么建议来QQ群和我们说说吧～")
            .positiveText("启动QQ")
            .negativeText("取消")
        build
            .onPositive { dialog, which ->
                LogUtil.d("onClick: " + which.name)
                if (!joinQQGroup(KEY_QQ_GROUP)) {
                    Toast.makeText(requireContext(), "请先安装手Q客户端", 0).show()
                }
            }
            .onNegative { dialog, which -> }
            .show()
    }

    @Keep
    fun onClickPerRecommend(v: View?) {
        // Defaults to true, matching onViewCreated, so with nothing stored the first click turns
        // recommendation off.
        val checked: Boolean = BooleanSettingStore.getInstance().getBoolean("RECOMMEND_SWITCH", true)
        perssionRecommendSwitch?.setChecked(!checked)
        BooleanSettingStore.getInstance().putBoolean("RECOMMEND_SWITCH", !checked)
    }

    @Keep
    fun onClickPrivacyPolicy(v: View?) {
        // Both policy rows log their click with scene "setting" before opening CommonWebActivity,
        // which picks the page from the type and index extras.
        AnalyticsTracker.track(context, "policy_clicked", EventParamsBuilder.create()
            .append("scene", "setting"))
        val intent = Intent(requireActivity(), CommonWebActivity::class.java)
        intent.putExtra("type", "privacy")
        intent.putExtra("index", 0)
        startActivity(intent)
    }

    @Keep
    fun onClickUserAgreement(v: View?) {
        AnalyticsTracker.track(context, "agreement_clicked", EventParamsBuilder.create()
            .append("scene", "setting"))
        val intent = Intent(requireActivity(), CommonWebActivity::class.java)
        intent.putExtra("index", 1)
        intent.putExtra("type", "agreement")
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }


    @Keep
    fun onNotifySwitchClick(v: View?) {
        // Holds the stored notification flag despite its name; defaults to true.
        val navigationbar =
            BooleanSettingStore.getInstance().getBoolean(NOTIFY_SWITCH, true)
        val permission = isNotifyPermissionState(requireContext())
        refreshNotifySwitchState()
        if (permission) {
            notifyPerssionSwitch?.setChecked(!navigationbar)
            BooleanSettingStore.getInstance().putBoolean(NOTIFY_SWITCH, !navigationbar)
        } else {
            doGetNotifyPermission()
        }
    }


    fun jump2Dy(view: View?) {
    }

    private fun refreshNotifySwitchState() {
        val defaultNotify =
            BooleanSettingStore.getInstance().getBoolean(NOTIFY_SWITCH, true)
        val currentNotify = isNotifyPermissionState(requireContext())
        // For example, a stored true with notifications blocked in system settings shows the
        // switch off, while the stored value stays true.
        val checkState = (defaultNotify && currentNotify)
        notifyPerssionSwitch?.setChecked(checkState)
    }


    /**
     * Re-reads state here so changes made in system settings or after a clear show when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        calculateCacheSize()
        refreshNotifySwitchState()
    }

    override fun onDestroy() {
        job.cancel()
        // Drops a queued message 0 so handleMessage does not run against a destroyed fragment.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListener()

        val tvContactQq = binding.tvContactQq
        val version: String = AppInfoUtil.getVersionName(requireContext())
        tvContactQq.setText(version)


        // Cleared first because onViewCreated runs again when the view is recreated, and the old
        // views would otherwise stay in the list.
        mTvList.clear()
        mTvList.add(tvContactQq)
        mTvList.add(binding.tvContentRecommend)
        mTvList.add(binding.tvFontSize)
        mTvList.add(binding.fontText)
        mTvList.add(binding.tvUserAgreement)
        mTvList.add(binding.tvPrivacyPolicy)
        mTvList.add(binding.tvContact)
        mTvList.add(binding.tvGoSmallProgram)
        mTvList.add(binding.tvNewVersionTip)
        mTvList.add(binding.tvMiniProgramTip)
        mTvList.add(binding.tvFeedback)
        mTvList.add(binding.tvClearCache)
        mTvList.add(binding.tvCacheSize)
        mTvList.add(binding.tvFavorite)
        mTvList.add(binding.tvChannelManage)
        mTvList.add(binding.tvNotify)
        mTvList.add(binding.tvChildMode)


        // Runs after mTvList is filled; position -1 makes it derive the label through getValue.
        setNewsFontSize(FontSizeHelper.getFontSize(), -1)

        perssionRecommendSwitch = binding.persionRecommendSwitch
        perssionRecommendSwitch?.setClickable(true)
        val checked: Boolean = BooleanSettingStore.getInstance().getBoolean("RECOMMEND_SWITCH", true)
        perssionRecommendSwitch?.setChecked(checked)


        notifyPerssionSwitch = binding.notifyPersionSwitch
        notifyPerssionSwitch?.setClickable(true)
        refreshNotifySwitchState()
        getValue()

        // Defaults to true, so the badge shows until jump2MiniProgram has been used once.
        val firstGoMiniProgram = SPUtils.instance().getBoolean(mFirstGoMiniProgramKey, true)
        if (firstGoMiniProgram) {
            binding.tvNew.visibility = View.VISIBLE
        } else {
            binding.tvNew.visibility = View.GONE
        }

        val tvNewVersionTip = binding.tvNewVersionTip
        if (isUpgradeRequired()) {
            tvNewVersionTip.visibility = View.VISIBLE
        } else {
            tvNewVersionTip.visibility = View.GONE
        }
        calculateCacheSize()
    }

    /**
     * 计算缓存大小
     */
    private fun calculateCacheSize() {
        // Formatting failures are printed and leave the previous text in place.
        val lastCacheSizeTv = binding.tvCacheSize
        try {
            lastCacheSizeTv.text = fakeCalculateCacheSize()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A position of 0 or more sets the label directly from Key; a negative position falls back to
     * getValue.
     */
    private fun setNewsFontSize(fontSize: Int, position: Int) {
        if (position >= 0) {
            binding.fontText.setText(Key.get(position))
        }else{
            getValue()
        }
        for (textView in mTvList) {
            // The two tip texts are sized relative to the base; for a base of 16 the new version
            // tip becomes 8dp and the mini program tip 14dp.
            if (textView.id == R.id.tv_new_version_tip) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (fontSize - 8).toFloat())
            } else if (textView.id == R.id.tv_mini_program_tip) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (fontSize - 2).toFloat())
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
                LogUtil.e("字体大小 = " + fontSize)
                // The event is posted inside the loop for each ordinary text view, so one call
                // posts it 15 times with the same size.
                EventBus.getDefault()
                    .post(MessageResetSettingTitleSizeEvent(fontSize.toFloat()))
            }
        }
    }

    //展示的缓存大小为真实缓存减去需要忽略的缓存
    private fun fakeCalculateCacheSize(): String {
        // Baseline defaults to 0, so before any clear the full real size is shown.
        val ignoreCacheSize = SPUtils.instance().getLong(BD_CPU_CACHE_SIZE, 0)
        val realCacheSize = CacheUtil.getCacheSize(requireContext())
        LogUtil.e("保存缓存 = $ignoreCacheSize 真实缓存 = $realCacheSize")
        // For example, with a baseline of 12 MB and a real size of 5 MB the baseline is reset to 5
        // MB and 0 is shown; if the real size then grows to 8 MB, 3 MB is shown.
        if (realCacheSize < ignoreCacheSize) {//真实缓存小于忽略值时，重置忽略值
            saveIgnoreCacheSize(realCacheSize)
            return CacheUtil.format(0.0)
        }
        val fakeCacheSize = realCacheSize - ignoreCacheSize
        // max keeps the result non-negative, although the branch above already covers a smaller
        // real size.
        return CacheUtil.format(max(fakeCacheSize, 0L).toDouble())
    }


    //不实际清除文件，只把当前缓存大小记为需要忽略的缓存
    private fun fakeClearCache() {
        // Runs on the main dispatcher after a 500 ms delay; the baseline is set to the current
        // real size, so the next calculation shows 0 until the cache grows.
        launch {
            delay(500)
            saveIgnoreCacheSize(CacheUtil.getCacheSize(requireContext()))
            handler.sendEmptyMessage(0)
        }
    }

    //持久化保存需要忽略的缓存
    private fun saveIgnoreCacheSize(ignoreSize: Long) {
        SPUtils.instance().putLong(BD_CPU_CACHE_SIZE, ignoreSize)

    }



    /**
     * Calls CacheUtil.clearCache, then blocks its thread for one second and sends message 0 only
     * if the formatted size text starts with "0"; any exception is swallowed with no message sent.
     */
    inner class ClearCache : Runnable {
        override fun run() {
            try {
                CacheUtil.clearCache(requireContext())
                Thread.sleep(1000)
                if (CacheUtil.getCacheSizeText(requireContext()).startsWith("0")) {
                    handler.sendEmptyMessage(0)
                }
            } catch (e: Exception) {
            }
        }
    }
}
