/*
 * Hosts a TemplatePager as the fragment's whole view, configured from four arguments that
 * newInstance packs and onCreateView reads back. onCreateView picks one of two layouts from the
 * gradient flag, copies the settings onto the pager and calls bindViews. After that, lifecycle
 * callbacks and back presses are forwarded to the pager. Jzvd video playback is released on pause
 * and handles back presses first.
 */
package com.drasabex.app.news.infostream.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import cn.jzvd.Jzvd
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.model.entity.TabParams
import com.drasabex.app.news.infostream.ui.view.TemplatePager

@Keep
class TemplateFragment : Fragment() {

    /**
     * Set only by inflatePagerView, so it stays null until onCreateView runs; every forwarding
     * call therefore uses a safe call.
     */
    var mInfoStreamPager: TemplatePager? = null
    var mIsGradient = false
    var mIsShowSetting = true

    companion object {
        const val TAG = "MainFragment"

        @Keep
        fun newInstance(params: TabParams): TemplateFragment {
            val fragment = TemplateFragment()
            val args = Bundle()
            // The "param1" to "param4" keys must match those read in onCreateView, since a
            // mismatch silently falls back to the defaults there.
            args.putString("param1", params.channel)
            args.putBoolean("param2", params.userPlayer)
            args.putBoolean("param3", params.gradient)
            args.putBoolean("param4", params.showSetting)
            fragment.arguments = args
            return fragment
        }
    }

    @Keep
    private fun inflatePagerView(): TemplatePager {
        // The cast assumes each layout's root is a TemplatePager; otherwise inflation throws
        // ClassCastException.
        val pager: TemplatePager = if (mIsGradient) {
            View.inflate(context, R.layout.layout_template_container_gradient, null) as TemplatePager
        } else {
            View.inflate(context, R.layout.layout_template_container, null) as TemplatePager
        }

        mInfoStreamPager = pager
        return pager
    }

    @Keep
    fun onBackPressed(realExit: Boolean): Boolean {
        // When Jzvd consumes the press, false is returned so the host does not act on it.
        if (Jzvd.backPress()) {
            return false
        }

        // Before any pager exists, this returns true.
        return mInfoStreamPager?.onBackPressed(realExit) ?: true
    }

    @Keep
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val defaultChannel = arguments?.getString("param1")
        // Without arguments, usePlayer and gradient default to false and showSetting to true.
        val usePlayer = arguments?.getBoolean("param2", false) ?: false
        // Must be assigned before inflatePagerView, which picks the layout from it.
        mIsGradient = arguments?.getBoolean("param3", false) ?: false
        mIsShowSetting = arguments?.getBoolean("param4", true) ?: true

        val pager = inflatePagerView()

        pager.apply {
            this.defaultChannels = defaultChannel
            this.usePlayer = usePlayer
            this.gradient = mIsGradient
            this.showSetting = mIsShowSetting

            // 需要初始化
            bindViews()
        }

        Jzvd.WIFI_TIP_DIALOG_SHOWED = true

        return pager
    }

    @Keep
    override fun onDestroy() {
        super.onDestroy()
        mInfoStreamPager?.onDestroy()
    }

    @Keep
    override fun onPause() {
        super.onPause()
        // All Jzvd videos are released before the pager itself is paused.
        Jzvd.releaseAllVideos()
        mInfoStreamPager?.onPause()
    }

    @Keep
    override fun onResume() {
        super.onResume()
        mInfoStreamPager?.onResume()
    }

    @Keep
    override fun onStop() {
        super.onStop()
        mInfoStreamPager?.release()
    }
}
