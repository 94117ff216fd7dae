/*
 * Hosts the youth-mode page in a CustomWebView built at runtime. The page comes from the url extra
 * or from the server page built on the Retrofit base URL. onCreate registers with EventBus and
 * creates the view model, then initData posts ChildModeMessageEvent, stores the type extra, sets
 * up the title bar and web view, and loads the page. Receiving a ChildModeMessageEvent2 closes the
 * screen. On resume, unless the state extra is "available", the time window is checked and the
 * user is sent to ChildPasswordActivity with state "timeOut".
 */
package com.drasabex.app.news.protocal.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProviders
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.business.vm.CommonWebVM
import com.drasabex.app.news.infostream.databinding.ActivityChildModeBinding
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent2
import com.drasabex.app.news.infostream.model.net.AppViewModelFactory
import com.drasabex.app.news.infostream.model.net.RetrofitClient
import com.drasabex.app.news.infostream.ui.view.CustomWebView
import com.drasabex.app.news.infostream.ui.view.WebViewCallback
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.drasabex.app.news.infostream.util.ViewUtil
import com.drasabex.app.news.infostream.util.NetWorkUtils as NetworkUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import childmode.ChildModeManager
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * 青少年模式
 */
class ChildModeActivity : BaseChildModeActivity() {

    private lateinit var binding: ActivityChildModeBinding

    /**  青少年模式视频场景页面：`url` extra，否则服务器（news.server / config.json baseUrl）上的青少年页面  */
    private val url: String
        get() = intent.getStringExtra("url").takeUnless { it.isNullOrEmpty() } ?: youngstersPageUrl()

    /**
     * Assigned in initVideModel, which onCreate calls before initData reads it.
     */
    private lateinit var viewModel: CommonWebVM


    /** 互动网页 */
    private lateinit var webView: CustomWebView

    /**
     * 获取文章标题字体大小
     */
    @Keep
    private fun getTitleSizeValue(): Int {
        // Maps the stored fontsize key to a size, for example "lrg" to index 1 and 18. Any other
        // or missing value uses index 2, giving 23, and runCatching also returns 23 if reading
        // preferences throws.
        return runCatching {
            val titleTextSize = intArrayOf(13, 18, 23, 30)
            titleTextSize[
                    if ("reg" == SPUtils.getInstance().getString("fontsize"))
                        0
                    else if ("lrg" == SPUtils.getInstance().getString("fontsize"))
                        1
                    else if ("xlg" == SPUtils.getInstance().getString("fontsize"))
                        2
                    else if ("xxl" == SPUtils.getInstance().getString("fontsize"))
                        3
                    else 2
                ]
        }.getOrDefault(23)
    }

    @Keep
    private fun initData() {
        // The order matters: setupWebType fills viewModel.type before setupTitleBar reads it, and
        // setupViews creates webView before loadUrl uses it. Any exception skips the remaining
        // steps and is only logged.
        runCatching {
            EventBus.getDefault().post(ChildModeMessageEvent())
            setupWebType()
            setupTitleBar()
            setupViews()
            loadUrl(url)
        }.onFailure { throwable ->
            LogUtil.e("CommonWebActivity 初始化失败 $throwable")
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

    @Keep
    private fun initVideModel() {
        // The provider ties the view model to this activity's store, so it survives configuration
        // changes.
        viewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(application))
            .get(CommonWebVM::class.java)
    }

    private fun initViews() {
        binding.ivChildSmall.setOnClickListener { finish() }
        // Leaving youth mode goes through the password screen with state "quit" rather than
        // exiting directly.
        binding.tvExitChildMode.setOnClickListener {
            startActivity(Intent(this, ChildPasswordActivity::class.java).putExtra("state", "quit"))
        }
    }

    @Keep
    private fun initViewObservable() {
    }


    @Keep
    private fun loadUrl(url: String) {
        LogUtil.e("loadUrl = $url")
        webView.loadUrl(url)
    }

    /**
     * 字号设置回调
     */
    @Keep
    private val mFontSettingCallback = object : FontSettingUtil.FontScaleListener {
        override fun onFontScaleChanged(fontScale: Float) {
            //同步更新文字大小
            webView.settings.textZoom = (fontScale * 100).toInt()
        }

        override fun onDismiss() = Unit
    };

    /**
     * 点击字号设置弹出弹窗
     */
    @Keep
    private fun onClickFontScale() {
        //字体大小调节
        FontSettingUtil.showDialog(
            this, "browser", mFontSettingCallback
        )
    }

    @Keep
    private fun setCallback() {
        viewModel.resolveFromIntent(intent)
    }

    @Keep
    private fun setupTitleBar() {
        // A null title leaves the bar's existing title unchanged.
        viewModel.titleEvent.value?.let {
            binding.titleBar.setTitle(it)
        }
        binding.titleBar.onBackInvoke = {
            onBackPressed()
        }
        binding.titleBar.onSettingInvoke = {
            this@ChildModeActivity.onClickFontScale()
        }
        // The font-size icon stays visible only for type "detail", so the default "normal" hides
        // it.
        if (viewModel.type.value != "detail") {
            binding.titleBar.hideSettingIcon()
        }
    }

    @Keep
    private fun setupViews() {
        // -1, -1 is MATCH_PARENT for width and height, so the web view fills the container.
        webView = CustomWebView(
            this,
            callback = mWebCallback
        ).also {
            binding.flWebViewContainer.addView(it, -1, -1)
        }
        LogUtil.e("字体大小 = ${(getTitleSizeValue().toFloat())}")
        binding.titleBar.setFontSize(getTitleSizeValue().toFloat())
    }

    @Keep
    private fun setupWebType() {
        // A missing or empty type extra falls back to "normal".
        val type = intent.getStringExtra("type").takeUnless { it.isNullOrEmpty() } ?: "normal"
        viewModel.type.setValue(type)
        // Runs after the type has been stored, so the view model already holds it when the intent
        // is resolved.
        setCallback()
    }

    @Keep
    override fun onBackPressed() {
        super.onBackPressed()
    }

    @Keep
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so EventBus does not keep this activity referenced
        // after it ends.
        EventBus.getDefault().register(this)
        Log.d("ChildMode", "isChildMode = ${ChildModeManager.getInstance().isChildMode(this)}")
        binding = ActivityChildModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initStateBar()
        initVideModel()
        initViewObservable()
        initData()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so finish is called there whenever the event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChildModeMessageEvent2) {
        finish()
    }

    /**
     * WebView回调监听
     */
    @Keep
    private val mWebCallback = object : WebViewCallback {
        // The progress bar is hidden only when no network is available; otherwise it is left as it
        // is.
        override fun onPageError() {
            ViewUtil.hideView(binding.flWebViewContainer)
            if (!NetworkUtil.isNetworkAvailable(this@ChildModeActivity))
                binding.progress.hide()
        }

        // A page start shows the container again, undoing the hide from an earlier error.
        override fun onPageStarted() {
            ViewUtil.showView(binding.flWebViewContainer)
            if (!NetworkUtil.isNetworkAvailable(this@ChildModeActivity))
                binding.progress.hide()
        }

        override fun onProgressChanged(progress: Int) {
            binding.progress.setWebProgress(progress)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after the base class has resumed the timer. Once isWithinTime is false, the
        // user is sent to the password screen with "timeOut" and this screen closes.
        if (intent.getStringExtra("state") != "available" &&
            !ChildModeManager.getInstance().isWithinTime(this)
        ) {
            startActivity(Intent(this, ChildPasswordActivity::class.java).putExtra("state", "timeOut"))
            finish()
        }
    }

    companion object {
        /** 服务器上的青少年模式视频页面 */
        @JvmStatic
        fun youngstersPageUrl(): String = RetrofitClient.getBaseUrl() + "/youngsters-mode-video/index.html#/"
    }
}
