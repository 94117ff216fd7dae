/*
 * Wraps single screen steps as callable objects, each holding a CustomVideoActivity and doing its
 * work in a suspend invoke against that activity's members. One plays a URL. One renders the first
 * Baidu express ad into the bottom container and empties that container when a dislike reason is
 * picked. Two fetch data: native ads, and Yilan news for the current item. One hides the loading
 * view and empties the adapter.
 */
package com.drasabex.app.news.infostream.ui.activity

import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeResponse
import com.drasabex.app.news.infostream.model.entity.YilanNewsResp
import com.drasabex.app.news.infostream.util.hide

class CustomVideoActivity {

    class PlayVideo(private val activity: CustomVideoActivity, private val url: String) {
        suspend operator fun invoke() {
            activity.apply {
                playVideo(url)
            }
        }
    }

    class BottomAdRender(private val activity: CustomVideoActivity,
                         private val loadBaiduExpressAd: List<ExpressResponse>) {
        suspend operator fun invoke() {
            activity.apply {
                //如果百度广告加载成功并有返回广告
                if (loadBaiduExpressAd.size > 0) {
                    // Any throwable from rendering, listener setup or adding the view is printed
                    // and swallowed, so a failed ad never reaches the caller.
                    try {

                        // Only the first response is shown; extra responses are ignored.
                        val ad = loadBaiduExpressAd[0]
                        ad.render()
                        ad.setAdDislikeListener(DislikeListener(activity))
                        // 获取渲染好的模板广告view
                        val adView = ad.expressAdView
                        // The rendered view can still be null, in which case nothing is added.
                        if (adView != null) {
                            addAdToContainer(titleBinding.flVideoBottomAdContainer, adView)
                        }


                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

            }
        }

        class DislikeListener(private val activity: CustomVideoActivity) : ExpressResponse.ExpressDislikeListener {
            override fun onDislikeWindowShow() {

            }

            /**
             * Any chosen reason clears every view in the bottom container, not just this ad.
             */
            override fun onDislikeItemClick(reason: String?) {
                activity.apply {
                    titleBinding.flVideoBottomAdContainer.removeAllViews()
                }
            }

            override fun onDislikeWindowClose() {

            }

        }
    }


    class NativeAdFetch(private val activity: CustomVideoActivity) {
        suspend operator fun invoke(): List<NativeResponse> {
            val loader = activity.getLoaderOf()
            return loader.loadAds()
        }
    }


    class YilanResultFetch(private val activity: CustomVideoActivity) {

        suspend operator fun invoke(): YilanNewsResp {
            activity.apply {
                // Throws NullPointerException if newsItem or its video_id is null.
                return apiService.getYilanNewsList(newsItem?.video_id!!)
            }
        }
    }

    class UpdateList(private val activity: CustomVideoActivity) {
        suspend operator fun invoke() {
            activity.apply {
                binding.loadingFlashView.hide()
                // When adapter is null both calls are skipped.
                adapter?.clearData()
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
