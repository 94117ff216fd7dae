/*
 * Hosts a DPSdk short-video draw feed by placing the widget's fragment into the fl_draw container
 * once the SDK reports a successful start. Creation can be triggered from onViewCreated, onResume
 * or a successful DPInitEvent on the Bus, and ensureDrawWidget lets only the first of these reach
 * initDrawWidget. While the SDK is not started, initDrawWidget re-posts itself on the view every
 * 100 ms. Visibility, hidden state, resume and pause are forwarded by hand to the widget's
 * fragment. Ad and content callbacks log and, while an Activity is attached, report events to
 * MobclickAgent and TalkingData.
 */
package com.drasabex.app.news.kb.drama

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.kb.R
import com.drasabex.app.news.kb.drama.bus.Bus
import com.drasabex.app.news.kb.drama.bus.BusEvent
import com.drasabex.app.news.kb.drama.bus.event.DPInitEvent
import com.tendcloud.tenddata.TalkingDataSDK
import com.umeng.analytics.MobclickAgent
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

class DrawFragment : Fragment() {

    /**
     * Factory that returns a new DrawFragment with no arguments.
     */
    companion object DrawFragmentFactory {
        fun createFragment(): Fragment {
            return DrawFragment()
        }
    }

    /**
     * Widget returned by DPHolder; it stays null until initDrawWidget runs with the SDK started,
     * and every forwarding method skips it while null.
     */
    private var drawWidget: IDPWidget? = null
    /**
     * Set by ensureDrawWidget after its first initDrawWidget call, even when that call only
     * scheduled a retry, so later triggers do nothing.
     */
    private var drawInitialized = false

    /**
     * Reacts only to a successful DPInitEvent, which covers an SDK that finishes starting after
     * the view was created.
     */
    private val busListener: (BusEvent) -> Unit = { event ->
        if (event is DPInitEvent && event.isSuccess) {
            ensureDrawWidget()
        }
    }

    private fun initDrawWidget() {
        LogUtil.e("initDrawWidget is called")
        // The retry is posted on the view, so with no view nothing is posted; ensureDrawWidget
        // still marks the widget as initialized.
        if (!DPSdk.isStartSuccess()) {
            // SDK not started yet, retry shortly
            view?.postDelayed({ initDrawWidget() }, 100)
            return
        }

        // buildDrawWidget's result is handled as nullable, so a null widget is stored and the
        // method stops before any transaction.
        val adParams = DPHolder.getInstance().buildDrawWidget(
            DPWidgetDrawParams.obtain()
                .adOffset(0)
                .titleTopMargin(50)
                .showGuide(false)
                .hideClose(true, null)
                .drawContentType(1)
                .drawChannelType(3)
                .adListener(object : IDPAdListener() {
                    // Each ad callback calls super first and then logs; failure, success and show
                    // also report one event to each analytics service.
                    override fun onDPAdRequest(map: Map<String, Any>?) {
                        super.onDPAdRequest(map)
                        LogUtil.e("请求广告 $map")
                    }

                    override fun onDPAdRequestFail(
                        code: Int,
                        message: String?,
                        map: Map<String, Any>?
                    ) {
                        super.onDPAdRequestFail(code, message, map)
                        LogUtil.e("请求广告失败 $code $message $map")
                        // Reporting needs an Activity, so callbacks arriving while the fragment is
                        // detached are logged but not reported.
                        val act = activity ?: return
                        MobclickAgent.onEvent(act, "SmallVideoAdRequestFail")
                        TalkingDataSDK.onEvent(act, "小视频广告请求失败", null)
                    }

                    override fun onDPAdRequestSuccess(map: Map<String, Any>?) {
                        super.onDPAdRequestSuccess(map)
                        LogUtil.e("请求广告成功 $map")
                        val act = activity ?: return
                        MobclickAgent.onEvent(act, "SmallVideoAdRequestSuccess")
                        TalkingDataSDK.onEvent(act, "小视频广告请求成功", null)
                    }

                    override fun onDPAdShow(map: Map<String, Any>?) {
                        super.onDPAdShow(map)
                        val act = activity ?: return
                        MobclickAgent.onEvent(act, "SmallVideoAdShow")
                        TalkingDataSDK.onEvent(act, "小视频广告显示", null)
                    }
                })
                .listener(object : IDPDrawListener() {
                    // Most draw callbacks only log; request failure and video play are the two
                    // that also report analytics events.
                    override fun onDPRefreshFinish() {
                        Log.d("DrawFragment", "onDPRefreshFinish")
                    }

                    override fun onDPClickAvatar(map: Map<String, Any>) {
                        Log.d("DrawFragment", "onDPClickAvatar")
                    }

                    override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
                        Log.d("DrawFragment", "onDPClickLike")
                    }

                    override fun onDPClickComment(map: Map<String, Any>) {
                        Log.d("DrawFragment", "onDPClickComment")
                    }

                    override fun onDPVideoCompletion(map: Map<String, Any>) {
                        Log.d("DrawFragment", "onDPVideoCompletion: ")
                    }

                    override fun onDPVideoPause(map: Map<String, Any>) {
                        Log.d("DrawFragment", "onDPVideoPause")
                    }

                    override fun onDPVideoContinue(map: Map<String, Any>) {
                        Log.d("DrawFragment", "onDPVideoContinue")
                    }

                    override fun onDPPageChange(position: Int) {
                        Log.d("DrawFragment", "onDPPageChange: $position")
                    }

                    override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
                        Log.d("DrawFragment", "onDPRequestSuccess")
                    }

                    override fun onDPRequestStart(map: Map<String, Any>?) {
                        Log.d("DrawFragment", "onDPRequestStart")
                    }

                    override fun onDPRequestFail(
                        code: Int,
                        msg: String,
                        map: Map<String, Any>?
                    ) {
                        Log.d("DrawFragment", "onDPRequestFail")
                        val act = activity ?: return
                        MobclickAgent.onEvent(act, "SmallVideoLoadDataError")
                        TalkingDataSDK.onEvent(act, "小视频数据出错", null)
                    }

                    override fun onDPClickAuthorName(map: Map<String, Any>) {
                        Log.d("DrawFragment", "onDPClickAuthorName")
                    }

                    override fun onDPClickShare(map: Map<String, Any>?) {
                        Log.d("DrawFragment", "onDPClickShare $map")
                    }

                    override fun onDPClose() {
                        Log.d("DrawFragment", "onDPClose")
                    }

                    override fun onDPVideoOver(map: Map<String, Any>) {
                        Log.d("DrawFragment", "onDPVideoOver")
                    }

                    // Each video start counts as one content impression in both MobclickAgent and
                    // TalkingData.
                    override fun onDPVideoPlay(map: Map<String, Any>) {
                        Log.d("DrawFragment", "onDPVideoPlay")
                        val act = activity ?: return
                        MobclickAgent.onEvent(act, "SmallVideoContentImpression")
                        TalkingDataSDK.onEvent(act, "小视频内容显示", null)
                    }
                })
        )
        // Stored before the null check so the forwarding methods below use this widget, or skip
        // when it is null.
        drawWidget = adParams

        // Copies the hint this fragment already has, since setUserVisibleHint calls made before
        // the widget existed had nothing to forward to.
        adParams?.fragment?.userVisibleHint = userVisibleHint

        val adWidget = adParams ?: return
        // A transaction on childFragmentManager needs this fragment attached; when it is not, the
        // widget is kept but this call does not place its fragment.
        if (!isAdded) {
            return
        }
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.fl_draw, adWidget.fragment)
        // Runs the transaction synchronously so the widget fragment is in place on return, and
        // does not fail if state was already saved.
        ft.commitNowAllowingStateLoss()
    }

    /**
     * Shared entry point for onViewCreated, onResume and the bus listener; at most one
     * initDrawWidget call starts from here per fragment instance.
     */
    private fun ensureDrawWidget() {
        if (drawInitialized) {
            return
        }
        initDrawWidget()
        drawInitialized = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with no parent, so the container argument is unused and the root view is
        // returned unattached.
        return LayoutInflater.from(context).inflate(R.layout.fragment_draw, null, false)
    }

    /**
     * Forwards visibility to the widget fragment; before the widget exists the value is only kept
     * on this fragment and copied later in initDrawWidget.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d("DrawFragment", "setUserVisibleHint $isVisibleToUser")
        drawWidget?.fragment?.userVisibleHint = isVisibleToUser
    }

    /**
     * Passes hidden-state changes straight to the widget fragment when it exists.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("DrawFragment", "onHiddenChanged $hidden")
        drawWidget?.fragment?.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on each view creation and removed only in onDestroy.
        Bus.getInstance().addListener(busListener)
        // If the SDK has already started, build now; otherwise the bus event or onResume triggers
        // it.
        if (DPSdk.isStartSuccess()) {
            ensureDrawWidget()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(busListener)
    }

    /**
     * Resets the status bar to dark icons on white every time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        // Set Status Bar
        ImmersionBar
            .with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.color_white)
            .init()
        Log.d("DrawFragment", "onResume")
        // Covers the case where neither onViewCreated nor the bus event has built the widget yet;
        // with the SDK not started this begins the 100 ms polling.
        ensureDrawWidget()
        // Resume and pause are forwarded directly to the widget fragment, pairing with onPause
        // below.
        drawWidget?.fragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.d("DrawFragment", "onPause")
        drawWidget?.fragment?.onPause()
    }
}
