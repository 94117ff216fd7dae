/*
 * Hosts an InfoStreamPager as its whole view and forwards lifecycle, back-press and return-to-top
 * events to it. newInstance packs a TabParams into the argument bundle. onCreateView unpacks it,
 * picks one of three container layouts, configures the pager and calls initViews. The pager is
 * kept in mInfoStreamPager, and the ?. forwarding calls do nothing while it is null.
 */
package com.drasabex.app.news.infostream.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import cn.jzvd.Jzvd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.model.entity.TabParams
import com.drasabex.app.news.infostream.ui.view.InfoStreamPager

@Keep
class MainFragment : Fragment(), IReturnTopRefresh {
    companion object {
        const val TAG = "MainFragment"
        /**
         * onCreateView reads the same keys that newInstance writes. Renaming a key on only one
         * side makes onCreateView silently fall back to its defaults.
         */
        private const val ARG_CHANNEL = "param1"
        private const val ARG_SHOW_PLAYER = "param2"
        private const val ARG_GRADIENT = "param3"
        private const val ARG_SHOW_SETTING = "param4"
        private const val ARG_IMG_BG = "param5"

        /** Pangle feed ads loaded ahead, shared by the feed pages (TtFeedAdLoader). */
        @JvmField
        val mCacheAdLists: MutableList<TTNativeExpressAd> = ArrayList()

        @Keep
        fun newInstance(params: TabParams): MainFragment = MainFragment().apply {
            val args = Bundle()
            args.putString(ARG_CHANNEL, params.channel)
            args.putBoolean(ARG_SHOW_PLAYER, params.userPlayer)
            args.putBoolean(ARG_GRADIENT, params.gradient)
            args.putBoolean(ARG_SHOW_SETTING, params.showSetting)
            args.putBoolean(ARG_IMG_BG, params.isImgBg)
            arguments = args
        }
    }

    /**
     * Only inflatePagerView sets this, so it stays null until onCreateView has run.
     */
    var mInfoStreamPager: InfoStreamPager? = null
    var mIsGradient = false
    var mIsShowSetting = true
    var mIsImgBg = false

    @Keep
    private fun inflatePagerView(): InfoStreamPager? {
        // The image layout wins over the gradient one, so with isImgBg and gradient both true the
        // image container is inflated. Each cast throws ClassCastException if that layout's root
        // is not an InfoStreamPager.
        val pager: InfoStreamPager? = when {
            mIsImgBg -> View.inflate(
                context,
                R.layout.layout_info_stream_container_image,
                null
            ) as InfoStreamPager

            mIsGradient -> View.inflate(
                context,
                R.layout.layout_info_stream_container_gradient,
                null
            ) as InfoStreamPager

            else -> View.inflate(
                context,
                R.layout.layout_info_stream_container,
                null
            ) as InfoStreamPager
        }
        mInfoStreamPager = pager
        return pager
    }

    @Keep
    fun onBackPressed(realExit: Boolean): Boolean {
        // Jzvd gets the back press first, and when it reports true this returns false without
        // asking the pager. With no pager inflated the result is true; otherwise
        // handleBack(realExit) decides.
        if (Jzvd.backPress()) return false
        if (mInfoStreamPager == null) return true
        return mInfoStreamPager!!.handleBack(realExit)
    }

    @Keep
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no arguments these fall back to no channel, no player, no gradient, settings shown
        // and no image background.
        val channel = arguments?.getString(ARG_CHANNEL)
        val userPlayer = arguments?.getBoolean(ARG_SHOW_PLAYER, false) ?: false
        mIsGradient = arguments?.getBoolean(ARG_GRADIENT, false) ?: false
        mIsShowSetting = arguments?.getBoolean(ARG_SHOW_SETTING, true) ?: true
        mIsImgBg = arguments?.getBoolean(ARG_IMG_BG, false) ?: false
        // The flags must be stored before this call, because inflatePagerView picks the layout
        // from mIsImgBg and mIsGradient.
        val infoStreamPager = inflatePagerView()
        infoStreamPager?.defaultChannels = channel
        infoStreamPager?.setUsePlayer(userPlayer)
        infoStreamPager?.setGradient(mIsGradient)
        infoStreamPager?.mIsImgBg = mIsImgBg
        infoStreamPager?.setShowSetting(mIsShowSetting)
        infoStreamPager?.initViews()
        //取消弹窗
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true
        return infoStreamPager
    }

    @Keep
    override fun onDestroy() {
        super.onDestroy()
        mInfoStreamPager?.onDestroy()

    }

    @Keep
    override fun onPause() {
        super.onPause()
        // releaseAllVideos is global, so pausing this fragment also stops videos started from
        // anywhere else.
        Jzvd.releaseAllVideos()
        mInfoStreamPager?.onPause()
    }

    @Keep
    override fun onResume() {
        super.onResume()
        mInfoStreamPager?.onResume()
    }

    override fun onReturnTopRefresh() {
        mInfoStreamPager?.onReturnTopRefresh()
    }

    @Keep
    override fun onStop() {
        super.onStop()
        mInfoStreamPager?.onStop()
    }

}
