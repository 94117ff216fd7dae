/*
 * Drives a settings screen: it binds the layout, fills labels from stored preferences and sends
 * each row's tap to a handler that opens a web page, a dialog, an app market, a mini program or
 * another activity. Font changes go from the font dialog callback into setNewsFontSize, which
 * resizes every label collected in mTvList and posts a title-size event on the default EventBus.
 * The cache size shown is the real size minus an offset kept in SPUtils. Clearing stores the
 * current real size as that offset inside a coroutine, then the handler shows a toast and
 * refreshes the label. The coroutine job and pending handler messages are dropped in onDestroy.
 */
package com.drasabex.app.news.infostream.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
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
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.app.config.BooleanSettingStore
import com.drasabex.app.news.infostream.business.analysis.AnalyticsTracker
import com.drasabex.app.news.infostream.business.helper.ChannelHelper
import com.drasabex.app.news.infostream.business.font.FontSizeUtil as FontSizeHelper
import com.drasabex.app.news.infostream.databinding.SettingsAuditFragmentBinding
import com.drasabex.app.news.infostream.model.entity.MessageResetSettingTitleSizeEvent
import com.drasabex.app.news.infostream.ui.activity.CommonWebActivity
import com.drasabex.app.news.infostream.util.AppInfoUtil
import com.drasabex.app.news.infostream.util.AppMarketUtil
import com.drasabex.app.news.infostream.util.CacheUtil
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.drasabex.app.news.protocal.activity.ChildTipActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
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

class AuditSettingFragment : Fragment(), CoroutineScope {
    /**
     * Backs coroutineContext, so cancelling it in onDestroy stops a clear that fakeClearCache has
     * launched but not yet finished.
     */
    private val job: Job = Job()
    private val KEY_QQ_GROUP = "QQ_GROUP_KEY_PLACEHOLDER"
    private val WEIXIN_APP_ID by lazy { AppConfig.getInstance().WEIXIN_APP_ID }
    private val WEIXIN_XIAOCHENGXU_ID = "MINI_PROGRAM_ID_PLACEHOLDER"
    /**
     * SPUtils key that reads true, the default, until the mini program row is tapped; it decides
     * whether the tvNew badge shows.
     */
    private val mFirstGoMiniProgramKey = "first_go_mini_program"
    /**
     * Labels that setNewsFontSize resizes together; onViewCreated clears it before refilling, so a
     * recreated view does not leave stale or duplicate entries.
     */
    private val mTvList: MutableList<TextView> = ArrayList()
    private var mTvFontScaleDes: TextView? = null
    private lateinit var binding: SettingsAuditFragmentBinding
    private var persionRecommendSwitch: Switch? = null
    private var mTvSize: FloatArray? = null
    /**
     * Index into Key for the current font level; getValue changes it only when the stored size
     * exactly matches one of the four FONT_SIZE_VALUES, otherwise the previous value stays.
     */
    var check = 1 // 字体默认选中第二个

    /**
     * Level labels from small to extra large, indexed 0 to 3 in the same order as
     * FontSettingUtil.FONT_SIZE_VALUES in getValue and onFontScaleChanged.
     */
    val Key = arrayOf("小", "标准", "大", "超大")
    /**
     * SPUtils key for the cache size already counted as cleared; fakeCalculateCacheSize subtracts
     * it from the real size.
     */
    private val BD_CPU_CACHE_SIZE = "bd_cpu_cache_size"

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        // Only message 0, sent by fakeClearCache after the offset is saved, is handled; it shows a
        // toast and recomputes the label, which then reads as zero. Other message codes are
        // ignored.
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                Toast.makeText(requireContext(), "清理完成", Toast.LENGTH_SHORT).show()
                try {
                    binding.tvCacheSize.text = fakeCalculateCacheSize()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsAuditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners are set first, then the labels are collected, and only then is the font size
     * applied, because setNewsFontSize walks mTvList and would resize nothing if it ran earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListener()
        mTvList.clear()
        binding.tvContactQq.let {
            // This label shows the app version string.
            it.text = AppInfoUtil.appVersion(requireContext());
            mTvList.add(it)
        }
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
        mTvList.add(binding.tvChildMode)
        // Tag -1 makes setNewsFontSize take the level text from getValue instead of from an index.
        setNewsFontSize(FontSizeHelper.fontSize(), -1)
        this.persionRecommendSwitch = binding.persionRecommendSwitch.also { it.isClickable = true }
        // The switch mirrors RECOMMEND_SWITCH, which reads as on when it was never stored.
        val recommendState = BooleanSettingStore.instance().getBoolean("RECOMMEND_SWITCH", true)
        persionRecommendSwitch!!.isChecked = recommendState
        getValue()
        val isFirstGoMiniProgram = SPUtils.instance().getBoolean(mFirstGoMiniProgramKey, true)
        if (isFirstGoMiniProgram) {
            binding.tvNew.visibility = View.VISIBLE
        } else {
            binding.tvNew.visibility = View.GONE
        }

        if (isUpgradeRequired()) {
            binding.tvNewVersionTip.visibility = View.VISIBLE
        } else {
            binding.tvNewVersionTip.visibility = View.GONE
        }

        // Also recomputed in onResume, so the size is current whenever the screen returns.
        calculateCacheSize()
    }

    private fun initClickListener() {
        // Each listener passes null for the view parameter, which none of the handlers read.
        binding.persionRecommendSwitch.setOnClickListener { onClickPerRecommend(null) }
        binding.fontsize.setOnClickListener { onClickFontSize2(null) }
        binding.userAgreementView.setOnClickListener { onClickUserAgreement(null) }
        binding.privacyPolicyView.setOnClickListener { onClickPrivacyPolicy(null) }
        binding.rlFeedBack.setOnClickListener { doFeedback(null) }
        binding.rlDoClearCache.setOnClickListener { doClearCache(null) }
        binding.clDoUpgradeVersion.setOnClickListener { doUpgradeVersion(null) }
        binding.rlGoSmallProgram.setOnClickListener { jump2MiniProgram(null) }
        binding.rlChildMode.setOnClickListener { enterChildMode(null) }
    }

    /**
     * Keep protects these handlers from being removed or renamed by code shrinking.
     */
    @Keep
    private fun enterChildMode(view: View?) {
        startActivity(Intent(requireActivity(), ChildTipActivity::class.java))
    }

    private fun calculateCacheSize() {
        val mTvCacheSize = binding.tvCacheSize
        try {
            mTvCacheSize.text = fakeCalculateCacheSize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: stored offset 5,000,000 and real size 7,000,000 give a formatted 2,000,000. With a
     * real size of 3,000,000, lower than the offset, the offset is reset to 3,000,000 and a
     * formatted zero is returned.
     */
    private fun fakeCalculateCacheSize(): String {
        // 已记录为清理过的缓存大小
        val ignoreSize = SPUtils.instance().getLong(BD_CPU_CACHE_SIZE, 0)
        // 计算下真实的缓存
        val cacheSize = CacheUtil.getRealCacheSize(requireContext())
        LogUtil.e("保存缓存 = " + ignoreSize + " 真实缓存 = " + cacheSize)
        // The cache shrank below the recorded offset, so the offset moves down to the current
        // size; growth is then counted from that point.
        if (cacheSize < ignoreSize) {
            // 重新保存正确的缓存记录
            saveIgnoreCacheSize(cacheSize)
            return CacheUtil.formatSize(0.0)
        } else {
            return CacheUtil.formatSize((cacheSize - ignoreSize).coerceAtLeast(0).toDouble())
        }
    }

    /**
     * Runs on the main dispatcher; after a 500 ms delay the current real size becomes the offset,
     * so the next calculation shows zero until the cache grows.
     */
    private fun fakeClearCache() {
        launch {
            delay(500)
            // 把当前缓存大小记为已清理
            saveIgnoreCacheSize(CacheUtil.getRealCacheSize(requireContext()))
            handler.sendEmptyMessage(0)
        }
    }

    /**
     * Calls CacheUtil.clearCache, waits one second and signals the handler only when the formatted
     * size begins with "0". Any exception is swallowed.
     */
    inner class ClearCache : Runnable {
        override fun run() {
            try {
                CacheUtil.clearCache(requireContext())
                Thread.sleep(1000)
                if (CacheUtil.getCacheSizeString(requireContext()).startsWith("0")) {
                    handler.sendEmptyMessage(0)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns true only when the stored finalVersion is non-empty and isNewerVersion reports it
     * ahead of the installed version name; an exception also yields false.
     */
    private fun isUpgradeRequired(): Boolean {
        try {
            val versionFinal: String = SPUtils.instance().getString("finalVersion")
            if (versionFinal != "") {
                // finalVersion 是版本名，与已安装的版本名比较
                if (AppInfoUtil.isNewerVersion(versionFinal, AppInfoUtil.getVersionName(requireContext()))) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /****************
     *
     * 发起添加群流程，调用 joinQQGroup(key) 即可发起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    private fun joinQQGroup(key: String): Boolean {
        val intent = Intent()
        // The new task flag lets the QQ activity start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        intent.data = data
        // startActivity throws when no installed app handles the URI, and that case becomes a
        // false result.
        return try {
            startActivity(intent)
            true
        } catch (e: java.lang.Exception) {
            // 未安装手Q或安装的版本不支持
            false
        }
    }

    /**
     * Uses the main dispatcher so launched blocks can touch views, and job as parent so one cancel
     * stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private fun saveIgnoreCacheSize(ignoreSize: Long) {
        SPUtils.instance().putLong(BD_CPU_CACHE_SIZE, ignoreSize)
    }

    /**
     * A tag of 0 or more picks the label directly, and a negative tag rebuilds it from storage.
     * Example with newFontSize 16: the new version tip gets 8sp, the mini program tip 14sp, and
     * every other label 16sp. The event is posted once for each label other than the two tips.
     */
    private fun setNewsFontSize(newFontSize: Int, tag: Int) {
        if (tag >= 0) {
            binding.fontText.text = Key[tag]
        } else {
            getValue()
        }
        for (mTextView in mTvList) {
            if (mTextView.id == R.id.tv_new_version_tip) {
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, newFontSize.toFloat() - 8)
            } else if (mTextView.id == R.id.tv_mini_program_tip) {
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, newFontSize.toFloat() - 2)
            } else {
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, newFontSize.toFloat())
                LogUtil.e("字体大小 = " + newFontSize)
                EventBus.getDefault().post(MessageResetSettingTitleSizeEvent(newFontSize.toFloat()))
            }
        }
    }

    /**
     * Only the positive button starts fakeClearCache; the negative button has no listener and just
     * closes the dialog.
     */
    @Keep
    fun doClearCache(view: View?) {
        AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog)
            .setTitle("清除缓存")
            .setMessage("此操作会清除全部缓存，是否继续？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { dialog, which -> fakeClearCache() }
            .show()
    }

    @Keep
    fun doFeedback(view: View?) {
        val version = AppInfoUtil.appVersion(requireContext())
        val pkg = AppInfoUtil.appPackage(requireContext())
        // Platform, version, channel and package go to the feedback page as query parameters.
        val feedback =
            AppConfig.current().feedbackUrl + "?platform=android&versionName=$version&channel=${ChannelHelper.channel()}&pkg=$pkg"
        val intent: Intent = Intent(requireActivity(), CommonWebActivity::class.java)
        intent.putExtra("url", feedback)
        intent.putExtra("title", "意见反馈")
        startActivity(intent)
    }

    @Keep
    fun doUpgradeVersion(view: View?) {
        // The same check that shows the new version tip decides whether the market opens or a
        // toast says the app is already the latest.
        if (isUpgradeRequired()) {
            AppMarketUtil.openMarket(requireActivity(), requireActivity().packageName, null)
        } else {
            ToastUtil.show("当前版本已是最新")
        }
    }

    /**
     * Uses exact equality, so a stored size outside FONT_SIZE_VALUES leaves check unchanged and
     * the label shows the previous level.
     */
    fun getValue() {
        val fontsize: Int = FontSizeHelper.fontSize()
        if (fontsize == FontSettingUtil.FONT_SIZE_VALUES[0]) {
            check = 0
        }
        if (fontsize == FontSettingUtil.FONT_SIZE_VALUES[1]) {
            check = 1
        }
        if (fontsize == FontSettingUtil.FONT_SIZE_VALUES[2]) {
            check = 2
        }
        if (fontsize == FontSettingUtil.FONT_SIZE_VALUES[3]) {
            check = 3
        }
        binding.fontText.text = Key[check]
    }

    @Keep
    fun jump2MiniProgram(view: View?) {
        MobclickAgent.onEvent(requireActivity(), "jump_to_mini_program")

        // The badge is hidden now and the false flag is saved, so it stays hidden on later visits.
        binding.tvNew.visibility = View.GONE
        SPUtils.instance().putBoolean(mFirstGoMiniProgramKey, false)
        // The request opens the fixed page path pages/index/index; miniprogramType 0 is the
        // release build, as the inline comment says.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(requireActivity(), WEIXIN_APP_ID)
        val req = WXLaunchMiniProgram.Req()
        req.userName = WEIXIN_XIAOCHENGXU_ID // 填小程序原始id
        req.path = "pages/index/index"                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0 // 正式版
        iwxapi.sendReq(req)
    }

    @Keep
    fun onClickFontSize2(v: View?) {
        // While the dialog is open, levels 1 to 4 map to indices 0 to 3 and any other level is
        // ignored; on dismiss the stored size is read again with tag -1.
        FontSettingUtil.showDialog(requireActivity(), "setting", object : FontSettingUtil.FontScaleListener {
            override fun onDismiss() {
                setNewsFontSize(FontSizeHelper.fontSize(), -1)
            }

            override fun onFontScaleChanged(fontScale: Float) {
                val level: Int = FontSettingUtil.getInfoStreamFontLv(fontScale)
                when (level) {
                    1 -> {
                        setNewsFontSize(FontSettingUtil.FONT_SIZE_VALUES[0], 0)
                    }
                    2 -> {
                        setNewsFontSize(FontSettingUtil.FONT_SIZE_VALUES[1], 1)
                    }
                    3 -> {
                        setNewsFontSize(FontSettingUtil.FONT_SIZE_VALUES[2], 2)
                    }
                    4 -> {
                        setNewsFontSize(FontSettingUtil.FONT_SIZE_VALUES[3], 3)
                    }
                }
            }
        }
        )
    }

    @Keep
    fun onClickJoinQQGroup(v: View?) {
        MaterialDialog.Builder(requireContext())
            .theme(Theme.LIGHT)
            .title("温馨提示")
            .content("您有什么建议来QQ群和我们说说吧～")
            .positiveText("启动QQ")
            .negativeText("取消")
            .onPositive { dialog, which ->
                LogUtil.d("onClick: ${which.name}")
                // A false result means QQ could not be launched, so the user is asked to install
                // it.
                if (!joinQQGroup(KEY_QQ_GROUP)) {
                    Toast.makeText(requireContext(), "请先安装手Q客户端", Toast.LENGTH_SHORT).show()
                }
            }
            .onNegative { dialog, which ->

            }
            .show()
    }

    @Keep
    fun onClickPerRecommend(v: View?) {
        // The stored value, not the switch's own state, is flipped. Example: stored true sets the
        // switch off and stores false, keeping the two in step.
        val recommendState = BooleanSettingStore.instance().getBoolean("RECOMMEND_SWITCH", true)
        persionRecommendSwitch!!.isChecked = !recommendState
        BooleanSettingStore.instance().putBoolean("RECOMMEND_SWITCH", !recommendState)
    }

    @Keep
    fun onClickPrivacyPolicy(v: View?) {
        // Both document handlers log a click event with scene "setting" before opening
        // CommonWebActivity; privacy uses index 0 and the agreement uses index 1.
        AnalyticsTracker.track(context, "policy_clicked", EventParamsBuilder.create().append("scene", "setting"))

        val intent: Intent = Intent(requireActivity(), CommonWebActivity::class.java)
        intent.putExtra("type", "privacy")
        intent.putExtra("index", 0)
        startActivity(intent)
    }

    @Keep
    fun onClickUserAgreement(v: View?) {
        AnalyticsTracker.track(context, "agreement_clicked", EventParamsBuilder.create().append("scene", "setting"))

        val intent: Intent = Intent(requireActivity(), CommonWebActivity::class.java)
        intent.putExtra("index", 1)
        intent.putExtra("type", "agreement")
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        calculateCacheSize()
    }

    override fun onDestroy() {
        // The job is cancelled and the queued messages removed before super, so neither a delayed
        // clear nor message 0 calls requireContext after the fragment is gone.
        job.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
