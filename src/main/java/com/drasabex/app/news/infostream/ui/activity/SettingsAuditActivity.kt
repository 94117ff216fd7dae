/*
 * Shows the audit settings fragment inside the same settings_activity2 layout and relays the
 * layout's click handlers to it. onCreate registers for EventBus events, styles the status bar and
 * title bar, then adds a new AuditSettingFragment or reuses the restored one, and only then can
 * clicks be relayed. Registration lasts until onDestroy. Events either change the title size or
 * finish the activity. getResources pins the configuration to defaults so system font scaling has
 * no effect.
 */
package com.drasabex.app.news.infostream.ui.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent
import com.drasabex.app.news.infostream.model.entity.MessageResetSettingTitleSizeEvent
import com.drasabex.app.news.infostream.model.entity.OnFavorite2NewsEvent
import com.drasabex.app.news.infostream.ui.fragment.AuditSettingFragment
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsAuditActivity : AppCompatActivity() {

    companion object

    private lateinit var titleBar: TitleBarWhiteDetail
    private lateinit var mSettingFragment: AuditSettingFragment

    @Keep
    fun doClearCache(view: View) {
        mSettingFragment.doClearCache(view)
    }

    @Keep
    fun doFeedback(view: View) {
        mSettingFragment.doFeedback(view)
    }

    @Keep
    fun doUpgradeVersion(view: View) {
        mSettingFragment.doUpgradeVersion(view)
    }

    @Keep
    fun jump2MiniProgram(view: View) {
        mSettingFragment.jump2MiniProgram(view)
    }

    @Keep
    fun onClickFontSize2(v: View) {
        mSettingFragment.onClickFontSize2(v)
    }

    @Keep
    fun onClickJoinQQGroup(v: View) {
        mSettingFragment.onClickJoinQQGroup(v)
    }

    @Keep
    fun onClickPerRecommend(v: View) {
        mSettingFragment.onClickPerRecommend(v)
    }

    @Keep
    fun onClickPrivacyPolicy(v: View) {
        mSettingFragment.onClickPrivacyPolicy(v)
    }

    @Keep
    fun onClickUserAgreement(v: View) {
        mSettingFragment.onClickUserAgreement(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the content view is set. Paired with unregister in onDestroy, it
        // covers the whole created lifetime, including while paused.
        EventBus.getDefault().register(this)
        setContentView(R.layout.settings_activity2)
        // 状态栏
        val viewPlaceholder = findViewById<View>(R.id.view_placeholder)
        // Dark status-bar font keeps the icons visible against the white bar colour. The library
        // offsets the placeholder view for the status bar.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(viewPlaceholder)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
        titleBar = findViewById(R.id.titleBar)
        titleBar.setTitle("我的设置")
        titleBar.hideSettingView()
        // Routing the back arrow through onBackPressed gives it the same behaviour as the system
        // back key.
        titleBar.onBackInvoke = { onBackPressed() }
        // A new fragment is added only when there is no saved state. On recreation the fragment
        // manager has restored one already, and the cast assumes fl_container holds an
        // AuditSettingFragment. commitAllowingStateLoss avoids an exception after state saving,
        // though the commit may then be dropped.
        if (savedInstanceState == null) {
            mSettingFragment = AuditSettingFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, mSettingFragment)
                .commitAllowingStateLoss()
        } else {
            // 重建后取回已恢复的 fragment
            mSettingFragment = supportFragmentManager.findFragmentById(R.id.fl_container) as AuditSettingFragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageResetSettingTitleSizeEvent) {
        // Delivered on the main thread because it changes the title view's text size.
        titleBar.setTitleTextSize(event.titleSize)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes the activity. Any other item falls through to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OnFavorite2NewsEvent) {
        // Both this event and ChildModeMessageEvent below simply close the screen.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChildModeMessageEvent) {
        finish()
    }

    /**
     * 禁止响应系统字体大小修改
     */
    override fun getResources(): Resources {
        val res: Resources = super.getResources()
        // setToDefaults gives font scale 1. Applying it on every lookup keeps text sizes the same
        // whatever the system font setting is.
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }
}
