/*
 * Shows an about screen with the installed version name and rows for the user agreement, privacy
 * policy, feedback and version check. onCreate styles the status bar with ImmersionBar, then
 * setupViews binds the title bar and routes each row's click to its handler. Agreement, policy and
 * feedback all open CommonWebActivity and differ only in their extras, while the version row
 * chooses between opening the app market and showing a toast.
 */
package com.drasabex.app.news.kb

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent as AnalyticsTracker
import com.drasabex.app.news.infostream.business.helper.AppChannel as ChannelHelper
import com.drasabex.app.news.infostream.ui.activity.CommonWebActivity
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail
import com.drasabex.app.news.infostream.util.AppInfoUtil
import com.drasabex.app.news.infostream.util.AppMarketUtil
import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap as EventParamsBuilder
import com.drasabex.app.news.infostream.util.ToastUtil

class AboutUsActivity : AppCompatActivity() {

    /**
     * Reports whether the version name stored under "finalVersion" is newer than the installed
     * one, as judged by AppInfoUtil.isNewerVersion.
     */
    private fun checkNeedUpdate(): Boolean {
        return try {
            val finalVersion = SPUtils.getInstance().getString("finalVersion")
            // An empty stored value means no server version is known, so no update is reported.
            if (finalVersion != "") {
                // finalVersion 存的是服务器下发的版本名，与已安装的版本名比较
                return AppInfoUtil.isNewerVersion(finalVersion, AppInfoUtil.getVersionName(this))
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun setupViews() {
        findViewById<TitleBarWhiteDetail>(R.id.title_bar).apply {
            setTitle(getString(R.string.txt_about_us))
            hideSettingView()
            // The title bar's back action goes through onBackPressed, the same path as the system
            // back key.
            onBackInvoke = { onBackPressed() }
        }

        findViewById<View>(R.id.item_user_agreement).setOnClickListener { onAgreementClick(it) }
        findViewById<View>(R.id.item_priva_policy).setOnClickListener { onPolicyClick(it) }
        findViewById<View>(R.id.item_feedback).setOnClickListener { onFeedbackClick(it) }
        findViewById<View>(R.id.item_version_info).setOnClickListener { onUpdateClick(it) }
        findViewById<TextView>(R.id.tv_app_version).text = AppInfoUtil.getVersionName(this)
    }

    private fun onAgreementClick(view: View?) {
        AnalyticsTracker.uploadEvent(
            this, "agreement_clicked",
            EventParamsBuilder.get()
                .append("scene", "setting")
        )
        val intent = Intent(this, CommonWebActivity::class.java)
        // The agreement opens with index 1 and the privacy policy with index 0, and
        // CommonWebActivity receives both the index and the type string.
        intent.putExtra("index", 1)
        intent.putExtra("type", "agreement")
        startActivity(intent)
    }

    private fun onPolicyClick(view: View?) {
        AnalyticsTracker.uploadEvent(
            this, "policy_clicked",
            EventParamsBuilder.get()
                .append("scene", "setting")
        )
        val intent = Intent(this, CommonWebActivity::class.java)
        intent.putExtra("type", "privacy")
        intent.putExtra("index", 0)
        startActivity(intent)
    }

    private fun onFeedbackClick(view: View?) {
        val versionName = AppInfoUtil.getVersionName(this)
        val pkgName = AppInfoUtil.getAppPackage(this)
        // Values are appended without URL encoding, so version 1.2.0 yields feedbackUrl +
        // "?platform=android&versionName=1.2.0&channel=…&pkg=…", which assumes feedbackUrl carries
        // no query string of its own.
        val url = AppConfig.getInstance().feedbackUrl +
                "?platform=android&versionName=" + versionName +
                "&channel=" + ChannelHelper.getChannel() +
                "&pkg=" + pkgName
        val intent = Intent(this, CommonWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "意见反馈")
        startActivity(intent)
    }

    private fun onUpdateClick(view: View?) {
        val needUpdate = checkNeedUpdate()
        if (needUpdate) {
            // Opens the market page for this app's own package name, and is reached only when
            // checkNeedUpdate returned true.
            AppMarketUtil.openMarket(this, packageName, null)
        } else {
            ToastUtil.showShort("当前版本已是最新")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        val topView = findViewById<View?>(R.id.top_view)
        // The status bar is set up before setupViews runs: dark icons on white, with top_view
        // passed to ImmersionBar as the title bar view.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(topView)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
        setupViews()
    }
}
