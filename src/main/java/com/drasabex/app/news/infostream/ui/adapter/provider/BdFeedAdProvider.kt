/*
 * Binds a Baidu express feed ad into a news list row. setData works in two stages, each with its
 * own Throwable catch, so a failure in the first does not stop the second. The first stage sets
 * the bottom separators according to isUsePlayer. The second runs only for a TTAdData with a
 * non-null mBdNativeExpressAd. It clears the ad container, registers the interaction, privacy and
 * dislike listeners, calls render, binds an Activity context, and adds the ad's express view. The
 * dislike listener holds the adapter position captured at bind time and passes it to the onDislike
 * callback supplied by the owner.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.model.entity.TTAdData
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.util.gone
import com.drasabex.app.news.infostream.util.visible
import com.drasabex.app.news.infostream.util.ViewUtils
import com.drasabex.app.news.mrkw.ui.adapter.provider.BaseNewsItemProvider

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

//百度广告
class BdFeedAdProvider(
    context: Context,
    name: String,
    private val onDislike: (adapterPosition: Int) -> Unit,
    private val isUsePlayer: Boolean = false,
) :
    BaseNewsItemProvider(context, name) {
    override fun layout(): Int = R.layout.cpu_item_bd_ad

    /**
     * The row has none of the content views (bottom texts, dislike control) that the shared binding
     * fills, which would stop before setData; only the ad is bound.
     */
    override fun convert(helper: BaseViewHolder, nrAd: IBasicCPUData, position: Int) {
        setData(helper, nrAd)
    }

    override fun setData(helper: BaseViewHolder, ttAd: IBasicCPUData) {
        try {
            val lineBottom = helper.getView<View>(R.id.line_bottom)
            val lineBottomBorder = helper.getView<View>(R.id.line_bottom_border)
            // With isUsePlayer set, the plain line is hidden and the border line is shown.
            // Otherwise the line is shown with 12dp left, top and right margins and no bottom
            // margin, and the border is hidden.
            if (isUsePlayer) {
                lineBottom.gone()
                lineBottomBorder.visible()
            } else {
                lineBottom.visible()
                // The cast works only when line_bottom sits in a LinearLayout. Otherwise a
                // ClassCastException is printed by the catch below, and lineBottomBorder keeps its
                // previous visibility.
                val layoutParams: LinearLayout.LayoutParams =
                    lineBottom.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(
                    ViewUtils.dp2px(context, 12),
                    ViewUtils.dp2px(context, 12),
                    ViewUtils.dp2px(context, 12), 0
                )
                lineBottomBorder.gone()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // A separate try, so the ad is still bound when the separator setup fails.
        try {
            // Other IBasicCPUData items bind nothing in this stage.
            if (ttAd is TTAdData) {
                val data = ttAd.mBdNativeExpressAd
                data?.apply {
                    val container = helper.getView<ViewGroup>(R.id.card_tt_ad_container)
                    // A recycled holder may still hold the previous ad's view, so the container is
                    // emptied before the new view is added.
                    container.removeAllViews()
                    // Listeners are attached and render is requested before expressAdView is read
                    // and added.
                    renderExpressResponses(data, helper.adapterPosition)
                    val view: View? = data.expressAdView
                    // Interaction is bound only for an Activity context; with any other Context
                    // this step is skipped.
                    if (context is Activity) {
                        data.bindInteractionActivity(context)
                    }
                    // A null express view leaves the container empty.
                    if (view != null) {
                        container.addView(view)
                    }
                }
            }
        } catch (e: Throwable) {
            LogUtil.e(e)
        }
    }


    override fun viewType(): Int {
        return 5
    }

    /**
     * The position is captured when the row is bound, and a dislike item click passes that same
     * value to onDislike.
     */
    private fun bindDislike(
        response: ExpressResponse?, adapterPosition: Int,
    ) {
        response?.apply {
            setAdDislikeListener(object : ExpressResponse.ExpressDislikeListener {
                override fun onDislikeWindowShow() {

                }

                // The reason text p0 is only logged. The position passed on is the one captured
                // when the row was bound, not the row's current position.
                override fun onDislikeItemClick(p0: String?) {
                    LogUtil.e("onDislikeItemClick: $p0")
                    LogUtil.e("position =$adapterPosition")
                    onDislike.invoke(adapterPosition)
                }

                override fun onDislikeWindowClose() {

                }

            })
        }
    }

    /**
     * Registers the logging interaction listener, an empty privacy listener and the dislike
     * listener, and only then calls render.
     */
    private fun renderExpressResponses(response: ExpressResponse, position: Int) {
        response.apply {
            // Every callback here only logs; none of them changes the row.
            setInteractionListener(object : ExpressResponse.ExpressInteractionListener {
                override fun onAdClick() {
                    LogUtil.e("onAdClick")
                }

                override fun onAdUnionClick() {
                    LogUtil.e("onAdUnionClick")
                }

                override fun onAdRenderSuccess(p0: View?, p1: Float, p2: Float) {
                    LogUtil.e("onAdRenderSuccess: $p1, $p2")
                }

                override fun onAdRenderFail(p0: View?, p1: String?, p2: Int) {
                    LogUtil.e("onAdRenderFail: $p1$p2")
                }

                override fun onAdExposed() {
                    LogUtil.e("onAdExposed")
                }
            })
            // No callbacks are overridden, so privacy events have no effect.
            setAdPrivacyListener(object : ExpressResponse.ExpressAdPrivacyListener {
            })
            bindDislike(this, position)
            render()
        }
    }


}
