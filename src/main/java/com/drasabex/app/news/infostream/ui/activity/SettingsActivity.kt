/*
 * Runs the settings screen. It binds a list of text rows and two switches to stored preferences,
 * and rescales those rows when the user picks a font size. It also sends each row tap to a web
 * page, the app market, a WeChat mini program, a QQ group link or cache clearing. Font size goes
 * from FontSettingUtil's dialog into applyFontSize, which rewrites every view in fontTextViews and
 * the title bar, so that list must be filled in onCreate before the first applyFontSize call.
 * Cache clearing runs on a worker thread and reports back through handler, which shows a toast and
 * updates the size label on the main thread.
 */
package com.drasabex.app.news.infostream.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.app.config.BooleanSettingStore
import com.drasabex.app.news.infostream.business.helper.ChannelHelper
import com.drasabex.app.news.infostream.business.font.FontSizeUtil as FontSizeHelper
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail
import com.drasabex.app.news.infostream.util.AppInfoUtil
import com.drasabex.app.news.infostream.util.AppMarketUtil
import com.drasabex.app.news.infostream.util.CacheUtil
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap as EventParamsBuilder
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import com.drasabex.app.news.infostream.util.ToastUtil

class SettingsActivity : AppCompatActivity() {

    private var titleBar: TitleBarWhiteDetail? = null

    /**
     * 跳转小程序相关的配置
     */
    private val wxAppId = "YOUR_WX_APP_ID"
    private val miniProgramUserName = "YOUR_MINI_PROGRAM_ID"
    /**
     * SPUtils flag, read as true when absent, that keeps the tv_new badge visible until the mini
     * program row is tapped once.
     */
    private val firstGoMiniProgramKey = "first_go_mini_program"

    /**
     * 设置里字体大小相关
     */
    private val fontTextViews = mutableListOf<TextView>()

    /**
     * 设置里开关相关
     */
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private var pushSwitch: Switch? = null
    private var recommendSwitch: Switch? = null
    /**
     * Both switch keys live in BooleanSettingStore and are read with a default of true, so a fresh
     * install shows both switches on.
     */
    private val pushNotifyKey = "PUSH_NOTIFY_SWITCH"
    private val recommendKey = "RECOMMEND_SWITCH"

    /**
     * Index into fontSizeLabels (0 to 3); only loadFontSizeLevel changes it, and it stays 2 when
     * no stored code matches.
     */
    private var fontSizeLevel = 2
    /**
     * Indexed by level 0 to 3; a level outside that range would throw when a label is looked up.
     */
    private val fontSizeLabels = arrayOf("小", "标准", "大", "超大")

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    Toast.makeText(this@SettingsActivity, "清理完成", Toast.LENGTH_SHORT).show()
                    try {
                        // Re-reads the size straight after clearing; a failure here is only
                        // printed, and the success toast has already been shown.
                        findViewById<TextView>(R.id.tv_cache_size).text = CacheUtil.getCacheSizeText(this@SettingsActivity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                1 -> {
                    Toast.makeText(this@SettingsActivity, "清理失败", Toast.LENGTH_SHORT).show()
                    refreshCacheSize()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        // Dark status-bar icons on a white bar, with view_placeholder taking the status-bar height
        // so content starts below it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(findViewById<View>(R.id.view_placeholder))
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init()
        // The title bar is looked up as nullable, so the calls that follow are skipped if it is
        // missing from the layout.
        titleBar = findViewById<TitleBarWhiteDetail?>(R.id.titleBar)?.apply {
            setTitle("我的设置")
        }
        titleBar?.hideSettingView()
        titleBar?.onBackInvoke = { finish() }

        val tvContactQQ = initTextView(R.id.tv_contact_qq)
        // This row shows the installed version name and is scaled like the other rows.
        tvContactQQ.text = AppInfoUtil.getVersionName(applicationContext)
        fontTextViews.add(tvContactQQ)
        fontTextViews.add(initTextView(R.id.tv_content_recommend))
        fontTextViews.add(initTextView(R.id.tv_push_notify))
        fontTextViews.add(initTextView(R.id.tv_font_size))
        fontTextViews.add(initTextView(R.id.fontText))
        fontTextViews.add(initTextView(R.id.tv_user_agreement))
        fontTextViews.add(initTextView(R.id.tv_privacy_policy))
        fontTextViews.add(initTextView(R.id.tv_contact))
        fontTextViews.add(initTextView(R.id.tv_go_small_program))
        fontTextViews.add(initTextView(R.id.tv_new_version_tip))
        fontTextViews.add(initTextView(R.id.tv_mini_program_tip))
        fontTextViews.add(initTextView(R.id.tv_feedback))
        fontTextViews.add(initTextView(R.id.tv_clear_cache))
        fontTextViews.add(initTextView(R.id.tv_cache_size))

        // Level -1 tells applyFontSize to read the level label from the stored "fontsize" code
        // instead of taking it from the caller.
        applyFontSize(FontSizeHelper.getDefaultSize(), -1)

        //推荐开关
        recommendSwitch = findViewById<Switch?>(R.id.persion_recommend_switch)?.apply {
            isClickable = true
        }

        // Switch states come from the store, not from the layout, so they match what the click
        // handlers last saved.
        val recommendSetting = BooleanSettingStore.getInstance().getBoolean(recommendKey, true)
        recommendSwitch?.isChecked = recommendSetting

        //推送开关
        pushSwitch = findViewById<Switch?>(R.id.push_notify_switch)?.apply {
            isClickable = true
        }
        pushSwitch?.isChecked = BooleanSettingStore.getInstance().getBoolean(pushNotifyKey, true)

        //小程序跳转
        val firstGoMiniProgram = SPUtils.getInstance().getBoolean(firstGoMiniProgramKey, true)
        val tvNew = findViewById<View>(R.id.tv_new)
        if (firstGoMiniProgram) {
            tvNew.visibility = View.VISIBLE
        } else {
            tvNew.visibility = View.GONE
        }
        val tvNewVersion = findViewById<View>(R.id.tv_new_version_tip)
        // The new-version hint is shown only when a stored newer version name exists; see
        // isUpgradeAvailable.
        if (isUpgradeAvailable()) {
            tvNewVersion.visibility = View.VISIBLE
        } else {
            tvNewVersion.visibility = View.GONE
        }

        // Fills the cache size label once at start; it is refreshed again after each clear.
        refreshCacheSize()
    }

    private fun initTextView(id: Int): TextView {
        return findViewById(id)
    }

    /**
     * Every call resets the configuration to defaults, including fontScale 1, and applies it. The
     * system font scale therefore never enlarges sp sizes here, and applyFontSize alone decides
     * text size.
     */
    override fun getResources(): Resources {
        return super.getResources().apply {
            val configuration = Configuration().apply {
                setToDefaults()
            }
            updateConfiguration(configuration, displayMetrics)
        }
    }

    /**
     * The toolbar home arrow closes the screen, like the title bar's back action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sizes are in sp. The version tip is 8 smaller and the mini program tip 2 smaller than the
     * other rows, so size 18 gives 10, 16 and 18. The title bar is set to size once for each
     * ordinary row, with the same value each time.
     */
    private fun applyFontSize(size: Int, level: Int) {
        if (level >= 0) {
            findViewById<TextView>(R.id.fontText).text = fontSizeLabels[level]
        } else {
            loadFontSizeLevel()
        }
        for (textView in fontTextViews){
            when(textView.id){
                R.id.tv_new_version_tip ->{
                    textView.textSize = (size - 8).toFloat()
                }
                R.id.tv_mini_program_tip ->{
                    textView.textSize = (size - 2).toFloat()
                }
                else ->{
                    textView.textSize = size.toFloat()
                    LogUtil.e("字体大小 = $size")
                    titleBar!!.setTitleTextSize(size.toFloat())
                }
            }
        }
    }

    /**
     * Exceptions from reading the cache size are printed and the old label text is kept.
     */
    public fun refreshCacheSize() {
        val view = findViewById<TextView>(R.id.tv_cache_size)
        try {
            view.text = CacheUtil.getCacheSizeText(this)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Maps the stored "fontsize" code to a label index. For example, "lrg" gives 1, which shows
     * "标准". The four codes differ, so at most one branch matches, and an absent or unknown code
     * leaves fontSizeLevel unchanged.
     */
    private fun loadFontSizeLevel() {
        if ("reg" == SPUtils.getInstance().getString("fontsize")) {
            fontSizeLevel = 0
        }
        if ("lrg" == SPUtils.getInstance().getString("fontsize")) {
            fontSizeLevel = 1
        }
        if ("xlg" == SPUtils.getInstance().getString("fontsize")) {
            fontSizeLevel = 2
        }
        if ("xxl" == SPUtils.getInstance().getString("fontsize")) {
            fontSizeLevel = 3
        }
        findViewById<TextView>(R.id.fontText).text = fontSizeLabels[fontSizeLevel]
    }

    /**
     * Empty or missing "finalVersion" means no upgrade; any exception during the comparison also
     * yields false.
     */
    private fun isUpgradeAvailable(): Boolean {
        try {
            val finalVersion = SPUtils.getInstance().getString("finalVersion")
            if (finalVersion != "") {
                // finalVersion 存的是服务器下发的版本名，与已安装的版本名比较
                return AppInfoUtil.isNewerVersion(finalVersion, AppInfoUtil.getVersionName(this))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    // --------------------------    各种事件的回调  Start    ----------------------------

    /**
     * 清除缓存
     */
    @Keep
    fun doClearCache(v: View) {
        // "取消" has no listener and only dismisses. Each "确定" starts a new thread running
        // ClearCacheTask, so repeated confirmations can clear in parallel.
        AlertDialog.Builder(this, R.style.CustomAlertDialog)
                .setTitle("清除缓存")
                .setMessage("此操作会清除全部缓存，是否继续？")
                .setNegativeButton("取消", null)
                .setPositiveButton(
                        "确定"
                ) { _, _ -> Thread(ClearCacheTask()).start() }.show()
    }

    /**
     * 意见反馈
     */
    @Keep
    fun doFeedback(v: View) {
        val versionName = AppInfoUtil.getVersionName(this)
        val packageName = AppInfoUtil.getAppPackageName(this)
        // The feedback page gets platform, version name, channel and package as query parameters
        // appended to the configured feedback URL, in that order.
        val url =
                AppConfig.getInstance().feedbackUrl + "?platform=android&versionName=" +
                versionName + "&channel=" + ChannelHelper.getChannel() + "&pkg=" + packageName
        LogUtil.e("反馈url = $url")
        // CommonWebActivity receives the built URL and the page title through the "url" and
        // "title" extras.
        val intent = Intent(this, CommonWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "意见反馈")
        startActivity(intent)
    }

    /**
     * 检查软件版本更新信息
     */
    @Keep
    fun doUpgradeVersion(v: View) {
        // The same check that shows the new-version hint decides whether to open the market for
        // this app's own package or just show a toast.
        if (isUpgradeAvailable()) {
            AppMarketUtil.openMarket(this, this.getPackageName(),null)
        } else {
            ToastUtil.show("当前版本已是最新")
        }
    }

    @Keep
    fun jump2MiniProgram(view: View) {
        // The badge is hidden and the flag is stored before WeChat is called, so the badge stays
        // gone on later visits whether or not the launch succeeds.
        MobclickAgent.onEvent(this, "jump_to_mini_program")
        findViewById<View>(R.id.tv_new).visibility = View.GONE
        SPUtils.getInstance().putBoolean(firstGoMiniProgramKey, false)

        // A new IWXAPI is created on each tap with wxAppId, and the request opens the release
        // build of the mini program at its index page.
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, wxAppId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = miniProgramUserName // 填小程序原始id
        req.path = "pages/index/index"  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    /**
     * 用户协议
     */
    @Keep
    fun onClickUserAgreement(v: View) {
        // Logs the click with scene "setting" before opening the agreement page; the page is
        // chosen by the "type" and "index" extras.
        AnalysisAgent.uploadEvent(
                this,
                "agreement_clicked",
                EventParamsBuilder.get().append("scene", "setting")
        )
        val intent = Intent(this, CommonWebActivity::class.java)
        intent.putExtra("index", 1)
        intent.putExtra("type", "agreement")
        startActivity(intent)
    }

    /**
     * 隐私政策
     */
    @Keep
    fun onClickPrivacyPolicy(v: View) {
        // Same pattern as the agreement row, but the event uses the application context and the
        // extras are "privacy" with index 0.
        AnalysisAgent.uploadEvent(
                application,
                "policy_clicked",
                EventParamsBuilder.get().append("scene", "setting")
        )
        val intent = Intent(this, CommonWebActivity::class.java)
        intent.putExtra("type", "privacy")
        intent.putExtra("index", 0)
        startActivity(intent)
    }

    /**
     * QQ群加群
     */
    @Keep
    fun onClickJoinQQGroup(view: View) {
        // Only the positive button acts: it tries to open QQ with the group key and shows a toast
        // when no client can handle the link. The negative callback is empty, so the dialog just
        // closes.
        MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("温馨提示")
                .content("您有什么建议来QQ群和我们说说吧～")
                .positiveText("启动QQ")
                .negativeText("取消")
                .onPositive(MaterialDialog.SingleButtonCallback { dialog: MaterialDialog, which: DialogAction ->
                    Log.d(
                            "SettingActivity",
                            "onClick: " + which.name
                    )
                    val key = "YOUR_QQ_GROUP_KEY"
                    if (!openQqClient(key)) {
                        Toast.makeText(
                                this@SettingsActivity,
                                "请先安装手Q客户端",
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                })
                .onNegative(MaterialDialog.SingleButtonCallback { dialog, which ->

                })
                .show()
    }

    /**
     * The key is appended as the last query value of the custom-scheme URI. Returns true only if
     * startActivity does not throw, so a missing or too-old client gives false.
     */
    private fun openQqClient(key: String): Boolean {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data =
                Uri
                        .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        return try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            // 未安装手Q或安装的版本不支持
            false
        }
    }

    /**
     * Runs off the main thread, so all UI work goes through handler. After clearing, it waits one
     * second and re-reads the size; success means the size text starts with "0", and anything
     * else, including an exception, sends the failure message.
     */
    inner class ClearCacheTask : Runnable {
        override fun run() {
            try {
                CacheUtil.clearAllCache(this@SettingsActivity)
                Thread.sleep(1000)
                if (CacheUtil.getCacheSizeText(this@SettingsActivity).startsWith("0")) {
                    handler.sendEmptyMessage(0)
                } else {
                    handler.sendEmptyMessage(1)
                }
            } catch (ignored: Exception) {
                ignored.printStackTrace()
                handler.sendEmptyMessage(1)
            }
        }
    }

    /**
     * 个性推荐点击事件
     */
    @Keep
    fun onClickPerRecommend(v: View) {
        // Toggles from the stored value rather than the switch's current state. For example,
        // stored true turns the switch off and stores false.
        val chose = BooleanSettingStore.getInstance().getBoolean(recommendKey, true)
        recommendSwitch!!.isChecked = !chose
        BooleanSettingStore.getInstance().putBoolean(recommendKey, !chose)
    }

    /**
     * 推送消息点击事件
     */
    @Keep
    fun onClickPushNotify(v: View) {
        // Same toggle logic as the recommend row, for the push key; a missing switch is skipped,
        // but the new value is still stored.
        val isPush = BooleanSettingStore.getInstance().getBoolean(pushNotifyKey, true)
        pushSwitch?.isChecked = !isPush
        BooleanSettingStore.getInstance().putBoolean(pushNotifyKey, !isPush)
    }

    @Keep
    fun onClickFontSize2(v: View) {
        // The listener maps dialog level 1 to 4 onto FONT_SIZE_VALUES index 0 to 3 and label level
        // 0 to 3. For example, level 2 applies FONT_SIZE_VALUES[1] and shows "标准", and any other
        // level is ignored.
        FontSettingUtil.showDialog(this, "setting",
                object : FontSettingUtil.FontScaleListener {
                    override fun onFontScaleChanged(fontScale: Float) {
                        when (FontSettingUtil.getInfoStreamFontLv(fontScale)) {
                            1 -> applyFontSize(FontSettingUtil.FONT_SIZE_VALUES[0], 0)
                            2 -> applyFontSize(FontSettingUtil.FONT_SIZE_VALUES[1], 1)
                            3 -> applyFontSize(FontSettingUtil.FONT_SIZE_VALUES[2], 2)
                            4 -> applyFontSize(FontSettingUtil.FONT_SIZE_VALUES[3], 3)
                        }
                    }

                    override fun onDismiss() {
                        // On dismiss, the default size is applied again with level -1, so the
                        // label is re-read from the stored "fontsize" code and replaces any
                        // previewed value.
                        applyFontSize(FontSizeHelper.getDefaultSize(), -1)
                    }
                })
    }

    // --------------------------    各种事件的回调  End    ----------------------------

    companion object {

    }
}
