/*
 * Shows one fixed recommend channel in a TemplateItemView with loading turned off. The close text
 * and any posted SimpleModeLoadMoreEvent open the same agree dialog, which stores the "agree" flag
 * and starts RebootService with this process id. Back moves the task to the background instead of
 * finishing the activity. EventBus registration in onCreate is undone in onDestroy.
 */
package com.drasabex.app.news.infostream.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.app.config.AppLogger
import com.drasabex.app.news.infostream.business.helper.RebootService
import com.drasabex.app.news.infostream.business.helper.SimpleDialogDelegate
import com.drasabex.app.news.infostream.databinding.ActivitySimpleV2Binding
import com.drasabex.app.news.infostream.model.entity.SimpleModeLoadMoreEvent
import com.drasabex.app.news.infostream.ui.view.item.NewChannel as NewsChannel
import com.drasabex.app.news.infostream.ui.view.item.TemplateItemView
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SimpleModeActivityV2 : AppCompatActivity() {
    private lateinit var viewBinding: ActivitySimpleV2Binding

    private fun addRecommendChannelView() {
        // The channel id and name are fixed here rather than read from configuration.
        val channel = NewsChannel(0, bdChannelId = "1022", bdChannelName = "推荐")

        val recommendItemView = TemplateItemView(this, channel = channel, listener = null, autoLoad = false)
        recommendItemView.setLoadEnabled(false)

        // Clearing the container first leaves exactly one item view if this runs again.
        viewBinding.frameContainer.removeAllViews()
        viewBinding.frameContainer.addView(recommendItemView)
    }

    private fun showSimpleDialog() {
        var dialogDelegate = SimpleDialogDelegate()
        dialogDelegate.agree(this) {
            // The coroutine runs in lifecycleScope, so the 100 ms wait and the reboot are dropped
            // if the activity is destroyed first.
            lifecycleScope.launch {
                SPUtils.getInstance().saveBoolean("agree", true)
                delay(100)
                rebootApp(this@SimpleModeActivityV2, Process.myPid())
            }
        }
    }

    /**
     * Hands the current process id to RebootService under the "pid" extra.
     */
    private fun rebootApp(context: Context, pid: Int) {
        val intent = Intent(context, RebootService::class.java)
        intent.putExtra("pid", pid)
        context.startService(intent)
    }

    /**
     * super is not called, so the activity is not finished; the whole task goes to the background
     * instead.
     */
    override fun onBackPressed() {
        moveTaskToBack(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.i("SimpleModeActivityV2=>onCreate${System.currentTimeMillis()}")

        runCatching { MobclickAgent.onEvent(this, "enter_simple_mode_v2") }

        viewBinding = ActivitySimpleV2Binding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        EventBus.getDefault().register(this)

        // This runs after setContentView because titleBar needs the inflated placeholder view.
        ImmersionBar.with(this).statusBarDarkFont(false)
            .titleBar(viewBinding.viewPlaceholder)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()

        addRecommendChannelView()

        viewBinding.tvClose.setOnClickListener {
            showSimpleDialog()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler opens a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSimpleModeLoadMoreEvent(event: SimpleModeLoadMoreEvent) {
        showSimpleDialog()
    }
}
