/*
 * Screen for a forgotten child-mode password that names this app in its instructions. On confirm,
 * it leaves child mode, removes the three sticky child-mode events and waits two seconds. It then
 * starts RebootService with the current process ID and closes. The work runs in lifecycleScope, so
 * destroying the activity during the delay cancels the reboot request.
 */
package com.drasabex.app.news.protocal.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.RebootService
import com.drasabex.app.news.infostream.databinding.ActivityChildForgotPasswordBinding
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent2
import com.drasabex.app.news.infostream.model.entity.MessageEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import childmode.ChildModeManager
import com.drasabex.app.news.infostream.util.ToastUtil

/**
 * 忘记密码获取方式
 */
class ChildForgotPwdActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChildForgotPasswordBinding

    /**
     * 重启应用方法
     *
     * @param context 应用上下文
     * @param pid     当前进程ID
     */
    private fun rebootApp(context: Context, pid: Int) {
        // The process ID reaches RebootService under the "pid" extra key.
        val intent = Intent(context, RebootService::class.java)
        intent.putExtra("pid", pid)
        context.startService(intent)
        // Only this activity is finished here; this method does not kill the process itself.
        finish()
    }

    private fun initStateBar() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewPlaceholder)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .autoStatusBarDarkModeEnable(true)
            .init()
    }

    private fun initView() {
        binding.ivTitleBack.setOnClickListener { finish() }
        // 获取当前应用程序的包名
        val packageName: String = packageName
        // 获取当前应用程序的PackageManager对象
        val packageManager: PackageManager = packageManager
        // 通过PackageManager对象获取当前应用程序的应用名称并显示在TextView中
        val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)
        // getApplicationLabel returns the package name when the app has no label, so the text is
        // never empty.
        val applicationName: String = packageManager.getApplicationLabel(applicationInfo).toString()
        binding.tvFindApp.text =
            "    " + "找到" + "【" + applicationName + "】" + "点击并进入"
        binding.tvConfirm.setOnClickListener {
            ToastUtil.show("您已成功清除缓存,即将为您重启")
            // Disabling clicks and switching the background keeps a second tap from launching
            // another exit-and-reboot coroutine.
            binding.tvConfirm.isClickable = false
            binding.tvConfirm.setBackgroundResource(R.drawable.bg_green_light)
            lifecycleScope.launch {
                ChildModeManager.getInstance().exitChildMode(this@ChildForgotPwdActivity)
                // Sticky events are redelivered to every subscriber that registers later, so they
                // are removed before the restart.
                EventBus.getDefault().removeStickyEvent(MessageEvent::class.java)
                EventBus.getDefault().removeStickyEvent(ChildModeMessageEvent::class.java)
                EventBus.getDefault().removeStickyEvent(ChildModeMessageEvent2::class.java)
                // 延迟2秒后重启
                delay(2000)
                //当前进程ID
                val pid: Int = Process.myPid()
                rebootApp(this@ChildForgotPwdActivity, pid)
            }
        }
    }


    /**
     * binding must be inflated before initStateBar and initView, because both dereference the
     * lateinit field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChildForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initStateBar()
        initView()
    }

}
