/*
 * Hosts a CustomWebView page configured from the launching intent through CommonWebVM. onCreate
 * inflates the binding, styles the status bar, obtains the view model and queues a one-time URL
 * load. It then runs initData, which stores the page type, lets viewModel.resolveFromIntent read
 * the intent, sets up the title bar from titleEvent and type, and creates the web view.
 * mWebCallback switches between the web container and the empty view and forwards load progress,
 * while the font dialog's callback changes the web view's textZoom.
 */
package com.drasabex.app.news.infostream.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.SPUtils as SharedConfig
import com.drasabex.app.news.infostream.business.vm.CommonWebVM
import com.drasabex.app.news.infostream.databinding.ActivityCommonWebBinding
import com.drasabex.app.news.infostream.model.net.AppViewModelFactory
import com.drasabex.app.news.infostream.ui.view.CustomWebView
import com.drasabex.app.news.infostream.ui.view.WebViewCallback
import com.drasabex.app.news.infostream.util.FontSettingUtil
import com.drasabex.app.news.infostream.util.ViewUtil
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import com.drasabex.app.news.infostream.util.NetWorkUtils as NetworkUtil
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

@Keep
class CommonWebActivity : AppCompatActivity() {
    private lateinit var mWebView: CustomWebView
    private lateinit var viewModel: CommonWebVM
    private lateinit var binding: ActivityCommonWebBinding
    /**
     * This counts taps on tvHide and is reset to 0 when it reaches five.
     */
    private var hideTapCount = 0

    /**
     * 获取希望显示的文字大小
     */
    @Keep
    private fun getTitleSizeValue() =
        try {
            val sizeValueArr = intArrayOf(13, 18, 23, 30)
            // The checks run in sequence and each later match overrides the earlier ones. "reg"
            // maps to 13, "lrg" to 18, "xlg" to 23 and "xxl" to 30, and any other value, including
            // a missing one, keeps index 2, which gives 23.
            var index = if ("reg" == SharedConfig.getInstance()
                    .getString("fontsize")
            ) 0 else 2
            index = if ("lrg" == SharedConfig.getInstance()
                    .getString("fontsize")
            ) 1 else index
            index = if ("xlg" == SharedConfig.getInstance()
                    .getString("fontsize")
            ) 2 else index
            index = if ("xxl" == SharedConfig.getInstance()
                    .getString("fontsize")
            ) 3 else index
            sizeValueArr[index]
        } catch (e: Throwable) {
            // Any failure while reading the preference falls back to the same size that unknown
            // values get.
            23
        }

    @Keep
    private fun initData() {
        // Any Throwable is logged, and the remaining steps are skipped. setupWebType must run
        // first, because setupTitleBar reads viewModel.type.
        try {
            //1.首先处理组件这块
            setupWebType()
            //2.标题栏
            setupTitleBar()
            setupViews()
        } catch (e: Throwable) {
            LogUtil.e("CommonWebActivity 初始化失败 $e")
        }
    }

    private fun initStateBar() {
        // Only the "mrkw" flavor gets the purple_500 placeholder background; every other flavor
        // gets color_fffafafa.
        val isMrkw = AppConfig.getInstance().app.flavor == "mrkw"
        if (isMrkw) {
            binding.viewPlaceholder.setBackgroundResource(R.color.purple_500)
        } else {
            binding.viewPlaceholder.setBackgroundResource(R.color.color_fffafafa)
        }
        ImmersionBar.with(this).titleBar(binding.viewPlaceholder).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init()
    }


    @Keep
    private fun initVideModel() {
        //使用ViewModelProvider来获取ViewModel,如果在ViewModel中需要使用Application的对象,就需要传递AppViewModelFactory参数
        viewModel = ViewModelProviders.of(
            this,
            AppViewModelFactory.getInstance(
                application
            )
        ).get(
            CommonWebVM::class.java
        )
    }

    @Keep
    private fun initViewObservable() {
        // The block waits until the lifecycle reaches CREATED and reads urlEvent only once, so it
        // does not observe later changes. loadUrl needs mWebView, which setupViews assigns inside
        // initData.
        lifecycleScope.launchWhenCreated {
            viewModel.urlEvent.value?.let {
                loadUrl(it)
                binding.progress.show()
            }
        }
    }

    private fun initViews() {
        binding.tvHide.setOnClickListener {
            // The fifth tap opens TestActivity and starts the count over again.
            if (++hideTapCount == 5) {
                hideTapCount = 0
                startActivity(Intent(this, TestActivity::class.java))
            }
        }
    }

    @Keep
    private val mFontSettingCallback: FontSettingUtil.FontScaleListener = object : FontSettingUtil.FontScaleListener {
        override fun onFontScaleChanged(fontScale: Float) {
            // The scale is turned into a percentage; for example, a fontScale of 1.5 sets textZoom
            // to 150.
            mWebView.settings.textZoom = (100 * fontScale).toInt()
        }

        override fun onDismiss() {
        }
    }
    @Keep
    private val mWebCallback: WebViewCallback = object : WebViewCallback {
        override fun onPageSuccess() {
            ViewUtil.show(binding.flWebViewContainer)
            ViewUtil.hide(binding.includeEmpty.emptyView)
            // On both success and error, the progress bar is hidden here only when no network is
            // available.
            if (!NetworkUtil.isNetworkAvailable(this@CommonWebActivity)) {
                binding.progress.hide()
            }
        }

        override fun onPageError() {
            ViewUtil.hide(binding.flWebViewContainer)
            ViewUtil.show(binding.includeEmpty.emptyView)
            if (!NetworkUtil.isNetworkAvailable(this@CommonWebActivity)) {
                binding.progress.hide()
            }
        }

        override fun onProgressChanged(newProgress: Int) {
            binding.progress.setWebProgress(newProgress)
        }
    }

    @Keep
    private fun loadUrl(url: String) {
        LogUtil.e("loadUrl = $url")
        mWebView.loadUrl(url)
    }

    @Keep
    private fun onClickFontScale() {
        FontSettingUtil.showDialog(
            this, "browser", mFontSettingCallback
        )
    }

    @Keep
    private fun setCallback() {
        val intent = intent
        viewModel.resolveFromIntent(intent)
    }

    @Keep
    private fun setupTitleBar() {
        viewModel.titleEvent.value?.let { binding.titleBar.setTitle(it) }
        binding.titleBar.onBackInvoke = { onBackPressed() }
        binding.titleBar.onSettingInvoke = { onClickFontScale() }
        // The font setting icon stays visible only when type is "detail", which includes the
        // default "normal" type being hidden.
        if (viewModel.type.value != "detail") binding.titleBar.hideSettingIcon()
    }

    @Keep
    private fun setupViews() {
        mWebView =
            CustomWebView(this, null, mWebCallback)
        binding.flWebViewContainer.addView(
            mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        LogUtil.e("字体大小 = ${getTitleSizeValue().toFloat()}")
        // The title size is taken from the same "fontsize" mapping that getTitleSizeValue logs on
        // the line above.
        binding.titleBar.setFontSize(getTitleSizeValue().toFloat())
    }

    @Keep
    private fun setupWebType() {
        (viewModel.type as SingleLiveEvent<CharSequence?>).value = intent.getStringExtra("type")
            ?.takeIf { it.isNotEmpty() } ?: "normal"
        setCallback()
    }

    @Keep
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initStateBar()
        initVideModel()
        initViewObservable()
        initData()
        initViews()
    }

    @Keep
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
