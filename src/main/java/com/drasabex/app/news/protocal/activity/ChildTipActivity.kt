/*
 * Shows a child-mode notice and routes the user to ChildPasswordActivity. When the "state" extra
 * is "quit", the tip link is disabled and the confirm button opens the password screen in quit
 * mode. Otherwise the tip link opens it in set-password mode and the confirm button only closes
 * this screen. Every route finishes this activity, and a ChildModeMessageEvent received while
 * registered also closes it.
 */
package com.drasabex.app.news.protocal.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.databinding.ActivityChildModeEnterBinding
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent
import com.drasabex.app.news.infostream.util.ViewUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChildTipActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChildModeEnterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChildModeEnterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        initStateBar()
        initView()
        // Runs after initView so the labels and listeners set here belong to the chosen mode.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChildModeMessageEvent) {
        finish()
    }

    private fun initData() {
        val type = intent.getStringExtra("state")
        // A missing extra counts as not quitting.
        val isQuit = type == "quit"
        if (isQuit) {
            // The styling only greys the link. Clickability is turned off separately, and no
            // listener is attached in this branch.
            ViewUtil.applyDisabledStyle(binding.tvConfirmTip)
            binding.tvConfirmTip.isClickable = false
            binding.tvConfirm.text = "退出青少年模式"
            binding.tvConfirm.setOnClickListener {
                // Passes "quit" on so that ChildPasswordActivity picks its quit state.
                startActivity(Intent(this, ChildPasswordActivity::class.java).putExtra("state", "quit"))
                finish()
            }
        } else {
            binding.tvConfirm.text = "我知道了"
            binding.tvConfirmTip.setOnClickListener {
                // Sends no "state" extra, so ChildPasswordActivity falls back to set-password
                // mode.
                startActivity(Intent(this, ChildPasswordActivity::class.java))
                finish()
            }
            binding.tvConfirm.setOnClickListener {
                finish()
            }
        }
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
        binding.ivTitleBack.setOnClickListener {
            finish()
        }
    }
}
