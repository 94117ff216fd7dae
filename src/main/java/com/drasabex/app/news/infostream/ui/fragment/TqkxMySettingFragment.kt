/*
 * Settings screen that shows the app version and sizes its text rows to the news font setting. It
 * routes taps to the legal web pages, feedback, the app-market upgrade, a QQ group, a WeChat mini
 * program and cache clearing. The layout comes from a view binding inflated in onCreateView.
 * onViewCreated fills mTvList, which setNewsFontSize walks, so it must run before any font change.
 * The font level moves from FontSizeHelper.fontSize() into check and the views, and the
 * onClickFontSize2 dialog sends new sizes back the same way.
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
import com.drasabex.app.news.infostream.databinding.SettingsTqkxFragmentBinding
import com.drasabex.app.news.infostream.model.entity.MessageResetSettingTitleSizeEvent
import com.drasabex.app.news.infostream.ui.activity.CommonWebActivity
import com.drasabex.app.news.infostream.ui.activity.FavoriteActivity
import com.drasabex.app.news.infostream.util.AppInfoUtil
import com.drasabex.app.news.infostream.util.AppMarketUtil
import com.drasabex.app.news.infostream.util.CacheUtil
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap as EventParamsBuilder
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import com.drasabex.app.news.infostream.util.ToastUtil
import org.greenrobot.eventbus.EventBus

class TqkxMySettingFragment : Fragment(), CoroutineScope {
    /**
     * Parent job for every coroutine launched from this fragment; cancelling it in onDestroy stops
     * pending work such as the delayed step in fakeClearCache.
     */
    private val job = Job()

    /**
     * Adding Dispatchers.Main to the job makes launch bodies run on the main thread, so they can
     * post to the handler and read the context without switching.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private lateinit var binding: SettingsTqkxFragmentBinding

    private var perssionRecommendSwitch: Switch? = null

    private var mTvFontScaleDes: TextView? = null
    private var mTvSize: FloatArray? = null

    private val KEY_QQ_GROUP = "YOUR_QQ_GROUP_KEY"
    /**
     * Resolved on first read only, which happens when jump2MiniProgram creates the WeChat API.
     */
    private val WEIXIN_APP_ID by lazy(TqkxMySettingWeixinAppIdProvider)
    private val WEIXIN_XIAOCHENGXU_ID = "YOUR_MINI_PROGRAM_ID"      // 原始id
    private val mFirstGoMiniProgramKey = "first_go_mini_program"

    /**
     * Text rows whose size follows the news font setting; onViewCreated clears the list and fills
     * it again, so a recreated view does not keep rows from an old binding.
     */
    private val mTvList = mutableListOf<TextView>()


    /**
     * Index of the current font level, 0 to 3, matching positions in Key and
     * FontSettingUtil.FONT_SIZE_VALUES; it stays at its previous value when the stored size
     * matches none of them.
     */
    var check = 1
    val Key = arrayOf("小", "标准", "大", "超大")

    /**
     * Preference key for a baseline cache size that is subtracted from the real cache size before
     * the size is shown.
     */
    private val BD_CPU_CACHE_SIZE = "bd_cpu_cache_size"
    private fun saveIgnoreCacheSize(ignoreSize: Long) {
        SPUtils.getInstance().putLong(BD_CPU_CACHE_SIZE, ignoreSize)
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                Toast.makeText(requireContext(), "清理完成", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows the real cache size minus the stored baseline. With baseline 3000 and real size 5000
     * it formats 2000. If the real size drops to 2000, below the baseline, the baseline is lowered
     * to 2000 and it formats 0, so the next call starts from the smaller figure.
     */
    private fun fakeCalculateCacheSize(): String {
        val bdSaverSize = SPUtils.getInstance().getLong(BD_CPU_CACHE_SIZE, 0)
        val size = CacheUtil.getCacheSize(requireContext())
        LogUtil.i("保存缓存 = $bdSaverSize 真实缓存 = $size")
        return if (size < bdSaverSize) {
            saveIgnoreCacheSize(size)
            CacheUtil.formatSize(0.0)
        } else {
            CacheUtil.formatSize(max(size - bdSaverSize, 0L).toDouble())
        }
    }

    /**
     * After a half-second pause, stores the whole current cache size as the baseline and posts
     * message 0 for the toast. A later fakeCalculateCacheSize then reports 0 until the cache grows
     * again; CacheUtil.clear is not called here.
     */
    private fun fakeClearCache() {
        launch {
            delay(500)
            saveIgnoreCacheSize(CacheUtil.getCacheSize(requireContext()))
            handler.sendEmptyMessage(0)
        }
    }

    /**
     * Calls CacheUtil.clear on whatever thread runs it, waits one second, and posts the toast only
     * when the formatted size text begins with "0". Any exception is swallowed, including
     * requireContext failing after detach.
     */
    inner class ClearCache : Runnable {
        override fun run() {
            try {
                CacheUtil.clear(requireContext())
                Thread.sleep(1000)
                if (CacheUtil.getCacheSizeText(requireContext()).startsWith("0")) {
                    handler.sendEmptyMessage(0)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun initClickListener() {
        // Each listener passes null because the handlers do not use their view argument.
        binding.userAgreementView.setOnClickListener { view -> onClickUserAgreement(null) }

        binding.privacyPolicyView.setOnClickListener { view -> onClickPrivacyPolicy(null) }

        binding.rlFeedBack.setOnClickListener { view -> doFeedback(null) }

        binding.clDoUpgradeVersion.setOnClickListener { view -> doUpgradeVersion(null) }


    }

    private fun hideAuditModeViews() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsTqkxFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        calculateCacheSize()
    }

    override fun onDestroy() {
        // Cancelling the job and emptying the handler queue keep the delayed clear and its toast
        // from running after the fragment is gone, where requireContext would throw.
        job.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Returns true only when the stored "finalVersion" name is non-empty and AppInfoUtil judges it
     * newer than the installed version name; any exception while reading or comparing gives false.
     */
    private fun isUpgradeRequired(): Boolean {
        try {
            var isUpgradeRequired = false
            val finalVersion = SPUtils.getInstance().getString("finalVersion")
            if (finalVersion != "") {
                // finalVersion 是版本名，与已安装的版本名比较
                val state = AppInfoUtil.isNewerVersion(finalVersion, AppInfoUtil.getVersionName(requireContext()))
                if (state) {
                    isUpgradeRequired = true
                }
            }
            return isUpgradeRequired
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Opens the QQ group page through the QQ app's URI scheme, with the key appended at the end.
     * NEW_TASK is added, and when startActivity throws, for example because no app handles the
     * scheme, it returns false instead of propagating.
     */
    private fun joinQQGroup(key: String): Boolean {
        val intent: Intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"))
        return try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            // 未安装手Q或安装的版本不支持
            false
        }
    }


    private fun calculateCacheSize() {
    }



    @Keep
    private fun jump2Favorite(view: View) {
        startActivity(Intent(context, FavoriteActivity::class.java))
    }

    @Keep
    fun doClearCache(view: View?) {
        // Confirming runs fakeClearCache; cancelling only closes the dialog.
        AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog)
            .setTitle("清除缓存")
            .setMessage("此操作会清除全部缓存，是否继续？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, i -> fakeClearCache() }
            .show()
    }


    @Keep
    fun doFeedback(view: View?) {
        // Opens the feedback web page with platform, installed version name, channel and package
        // appended as query parameters to AppConfig's feedbackUrl; the values are joined by plain
        // string concatenation without URL encoding.
        val intent = Intent(requireActivity(), CommonWebActivity::class.java)

        val versionName = AppInfoUtil.getVersionName(requireContext())

        val pkg = AppInfoUtil.getPackageName(requireContext())
        val cid: String
        cid = ChannelHelper.getChannel()

        val url = AppConfig.get().feedbackUrl + "?platform=android&versionName=" + versionName + "&channel=" + cid + "&pkg=" + pkg
        intent.putExtra("url", url)
        intent.putExtra("title", "意见反馈")
        startActivity(intent)
    }

    @Keep
    fun doUpgradeVersion(view: View?) {
        // Sends the user to the app market for this package only when a newer version is recorded;
        // otherwise shows an up-to-date toast.
        if (isUpgradeRequired()) {
            AppMarketUtil.openMarket(requireActivity(), requireActivity().packageName, null)
        } else {
            ToastUtil.show("当前版本已是最新")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setNewsFontSize further down depends on mTvList being filled by the steps that follow.
        hideAuditModeViews()
        initClickListener()
        //设置APP版本信息
        mTvList.clear()
        // The version name is written into the contact-QQ text view; each row is added to mTvList
        // so later font changes reach it.
        val tv_contact_qq: TextView = binding.tvContactQq
        tv_contact_qq.text = AppInfoUtil.getVersionName(requireContext())
        mTvList.add(tv_contact_qq)

        val tv_user_agreement: TextView = binding.tvUserAgreement
        mTvList.add(tv_user_agreement)

        val tv_privacy_policy: TextView = binding.tvPrivacyPolicy
        mTvList.add(tv_privacy_policy)

        val tv_contact: TextView = binding.tvContact
        mTvList.add(tv_contact)

        val tv_new_version_tip: TextView = binding.tvNewVersionTip
        mTvList.add(tv_new_version_tip)
        val tv_feedback: TextView = binding.tvFeedback
        mTvList.add(tv_feedback)

        // Level -1 makes setNewsFontSize refresh check from storage as well; the getValue call
        // right after it does the same again.
        setNewsFontSize(FontSizeHelper.fontSize(), -1)
        getValue()

       // The version tip is shown only when isUpgradeRequired finds a newer recorded version, and
       // is removed from layout otherwise.
       val isUpgradeRequired = isUpgradeRequired()
        if (isUpgradeRequired) {
            tv_new_version_tip.visibility = View.VISIBLE
        } else {
            tv_new_version_tip.visibility = View.GONE
        }
        calculateCacheSize()





    }

    /**
     * Each of the four comparisons runs, so if two FONT_SIZE_VALUES entries were equal, the higher
     * index would win.
     */
    fun getValue() {
        val fontLevel = FontSizeHelper.fontSize()
        if (fontLevel == FontSettingUtil.FONT_SIZE_VALUES[0]) {
            check = 0
        }
        if (fontLevel == FontSettingUtil.FONT_SIZE_VALUES[1]) {
            check = 1
        }
        if (fontLevel == FontSettingUtil.FONT_SIZE_VALUES[2]) {
            check = 2
        }
        if (fontLevel == FontSettingUtil.FONT_SIZE_VALUES[3]) {
            check = 3
        }
    }

    /**
     * A negative level means the size came from storage, so check is refreshed from it; with a
     * level of 0 to 3, check is not changed here. For newFontSize 18, the new-version tip gets 10
     * dip, a tv_mini_program_tip row 16 dip and every other row 18 dip. Each row in that last
     * group also posts a MessageResetSettingTitleSizeEvent, so one call posts one event per such
     * row.
     */
    private fun setNewsFontSize(newFontSize: Int, level: Int) {
        if (level < 0) {
            getValue()
        }
        for (i in mTvList) {
            if (i.id == R.id.tv_new_version_tip) {
                i.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (newFontSize - 8).toFloat())
            } else if (i.id == R.id.tv_mini_program_tip) {
                i.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (newFontSize - 2).toFloat())
            } else {
                i.setTextSize(TypedValue.COMPLEX_UNIT_DIP, newFontSize.toFloat())
                LogUtil.i("字体大小 = $newFontSize")
                EventBus.getDefault().post(MessageResetSettingTitleSizeEvent(newFontSize.toFloat()))

            }
        }
    }


    @Keep
    fun jump2MiniProgram(view: View?) {
        // The analytics event and the cleared first-visit flag are recorded before the request is
        // built, so both happen whatever sendReq does.
        MobclickAgent.onEvent(requireActivity(), "jump_to_mini_program")
        SPUtils.getInstance().putBoolean(mFirstGoMiniProgramKey, false)

        // Creates the API with the lazily read app ID; the request names the mini program by its
        // original ID and opens its index page.
        val api = WXAPIFactory.createWXAPI(requireActivity(), WEIXIN_APP_ID)    // 第二个参数是微信appid
        val req = WXLaunchMiniProgram.Req()
        req.userName = WEIXIN_XIAOCHENGXU_ID    // 小程序原始id
        req.path = "pages/index/index"  // 拉起小程序页面的路径
        req.miniprogramType = 0                 // 小程序版本类型
        api.sendReq(req)
    }

    @Keep
    fun onClickFontSize2(v: View?) {
        // The dialog reports a scale. getInfoStreamFontLv turns it into level 1 to 4, which is
        // applied as FONT_SIZE_VALUES index level minus 1 (level 3 uses index 2); any other level
        // is ignored.
        FontSettingUtil.showDialog(requireActivity(), "setting", object : FontSettingUtil.FontScaleListener {
            override fun onFontScaleChanged(fontScale: Float) {
                when (FontSettingUtil.getInfoStreamFontLv(fontScale)) {
                    1 -> {                        setNewsFontSize(FontSettingUtil.FONT_SIZE_VALUES[0], 0)
                    }
                    2 -> {                        setNewsFontSize(FontSettingUtil.FONT_SIZE_VALUES[1], 1)
                    }
                    3 -> {                        setNewsFontSize(FontSettingUtil.FONT_SIZE_VALUES[2], 2)
                    }
                    4 -> {                        setNewsFontSize(FontSettingUtil.FONT_SIZE_VALUES[3], 3)
                    }
                }
            }

            // Reapplies the stored size when the dialog closes, passing -1 so check follows
            // storage.
            override fun onDismiss() {
                setNewsFontSize(FontSizeHelper.fontSize(), -1)
            }
        })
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
                LogUtil.d("onClick: " + which.name)
                // The toast appears only when joinQQGroup returns false, that is, when
                // startActivity threw.
                if (!joinQQGroup(KEY_QQ_GROUP)) Toast.makeText(requireContext(), "请先安装手Q客户端", Toast.LENGTH_SHORT).show()
            }
            .onNegative { dialog, which -> }
            .show()

    }

    @Keep
    fun onClickPerRecommend(v: View?) {
        // Flips the stored recommendation flag, which reads as true when unset, and shows the new
        // value on the switch when one is attached.
        val isRecommendChecked = BooleanSettingStore.getInstance().getBoolean("RECOMMEND_SWITCH", true)
        perssionRecommendSwitch?.isChecked = !isRecommendChecked
        BooleanSettingStore.getInstance().putBoolean("RECOMMEND_SWITCH", !isRecommendChecked)
    }

    @Keep
    fun onClickPrivacyPolicy(v: View?) {
        // Records the click with the settings scene, then opens CommonWebActivity with the privacy
        // type and index 0.
        AnalyticsTracker.track(context, "policy_clicked", EventParamsBuilder.create()
            .append("scene", "setting"))
        val intent = Intent(requireActivity(), CommonWebActivity::class.java)
        intent.putExtra("type", "privacy")
        intent.putExtra("index", 0)
        startActivity(intent)
    }

    @Keep
    fun onClickUserAgreement(view: View?) {
        // Same flow as onClickPrivacyPolicy, using the agreement event, type "agreement" and index
        // 1.
        AnalyticsTracker.track(context, "agreement_clicked", EventParamsBuilder.create()
            .append("scene", "setting"))
        val intent = Intent(requireActivity(), CommonWebActivity::class.java)
        intent.putExtra("index", 1)
        intent.putExtra("type", "agreement")
        startActivity(intent)
    }


}
