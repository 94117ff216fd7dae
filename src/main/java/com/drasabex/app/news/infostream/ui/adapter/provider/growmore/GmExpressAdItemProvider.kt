/*
 * Shows template ads from a TTAdData item inside a list row. convert first stores the row's
 * container. render then registers the dislike and interaction callbacks, starts rendering, and
 * moves the ad's view into that container. The render callbacks write success or failure into the
 * item's render flag, and picking a dislike reason passes the row position to the dislike lambda.
 * Items that are not TTAdData, or that carry no express ad, leave the container untouched.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider.growmore

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.ad.view.UIUtils
import com.drasabex.app.news.infostream.model.entity.TTAdData
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * @Description 穿山甲模板广告
 */
class GmExpressAdItemProvider(context: Context, name: String, private val dislike: (Int) -> Unit, private val isUsePlayer: Boolean = false) : BaseGrowMoreItemProvider(context, name) {
    /**
     * This is set in convert and read by updateView, so it always refers to the container of the
     * row bound last.
     */
    private var expressViewContainer: FrameLayout? = null

    override fun layout(): Int {
        return R.layout.listitem_ad_express
    }

    override fun viewType(): Int = 15

    override fun convert(helper: BaseViewHolder?, data: IBasicCPUData?, position: Int) {
        super.convert(helper, data, position)

        // This lookup must come before render, because updateView adds the ad view into this
        // container.
        expressViewContainer = helper?.itemView?.findViewById(R.id.listitem_ad_express)
        data?.also {
            // The position falls back to 0 when helper is null. It is captured here and reused
            // later by the dislike callback.
            render(data, helper?.adapterPosition ?: 0)
        }
    }

    private fun bindDislike(data: IBasicCPUData?, pos: Int) {
        if (data is TTAdData) {
            // The context must be an Activity, or this cast throws ClassCastException.
            data.mTtNativeExpressAd?.setDislikeCallback(context as Activity, object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {}
                override fun onSelected(index: Int, reason: String?, enforce: Boolean) {
                    // This reports the position captured at bind time. The index, the reason and
                    // enforce are ignored.
                    dislike.invoke(pos)
                }

                override fun onCancel() {
                }
            })
        }
    }

    private fun render(data: IBasicCPUData?, pos: Int) {
        if (data is TTAdData) {
            val ttNativeExpressAd = data.mTtNativeExpressAd
            if (ttNativeExpressAd != null) {
                // isExpress only chooses which message is logged. Both branches go on to render
                // the same way.
                if (ttNativeExpressAd.mediationManager.isExpress) {
                    LogUtil.e("穿山甲广告是渲染模板")
                } else {
                    LogUtil.e("穿山甲广告不是渲染模板")
                }
                bindDislike(data, pos)

                ttNativeExpressAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        LogUtil.debug("TT", "onAdClicked")
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        LogUtil.debug("TT", "onAdShow")
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        LogUtil.debug("TT", "onRenderFail")
                        (data as? TTAdData)?.also {
                            // The render flag on the item records the latest render outcome, here
                            // a failure.
                            data.render = false
                        }
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                        LogUtil.debug("TT", "onRenderSuccess")
                        (data as? TTAdData)?.also {
                            data.render = true
                        }
                    }
                })
                ttNativeExpressAd.render()
                // The ad's view is placed in the container right after render() is called, without
                // waiting for onRenderSuccess.
                updateView(ttNativeExpressAd.expressAdView)
            }
        }
    }

    private fun updateView(expressAdView: View) {
        // A View can have only one parent, and addView throws IllegalStateException if it already
        // has one. Detaching it first lets the same ad be shown in a recycled row.
        UIUtils.removeFromParent(expressAdView)
        // Clearing the container removes any ad view left from a previous bind.
        expressViewContainer?.removeAllViews()
        expressViewContainer?.addView(expressAdView)
    }
}
