/*
 * Binds IBasicCPUData feed items from the Baidu mobads SDK into list rows, and subclasses fill
 * their own views through setData. convert chooses the row's look by item type: image, video and
 * news items get an author footer with a time or play count, and any other typed item is shown as
 * an ad with an optional app-download panel. convert stores the row's views in shared fields, then
 * calls setData, then setAttribute, which sizes and colors those cached views. makeFavorite,
 * getChannelMap and startActivityForUrl are helpers for building a saved Favorite, a map carrying
 * the channel name, and opening links.
 */
package com.drasabex.app.news.mrkw.ui.adapter.provider

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.FeedParseHelper
import com.drasabex.app.news.infostream.business.font.FontSizeUtil
import com.drasabex.app.news.infostream.db.entity.Favorite
import com.drasabex.app.news.infostream.ui.brvah.adapter.BaseItemProvider
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.ui.view.CustomProgressButton
import com.drasabex.app.news.infostream.util.gone
import com.drasabex.app.news.infostream.util.visible
import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * Binds IBasicCPUData feed items. onDislike receives the bound position when a dislike control is
 * tapped; when it is null, taps do nothing.
 */
abstract class BaseNewsItemProvider(val context: Context, private val channelName: String,
    private val onDislike: ((Int) -> Unit)? = null
    ):
    BaseItemProvider<IBasicCPUData, BaseViewHolder>() {
    /**
     * Called near the end of convert, after the shared title, icon, footer and download views are
     * set and before setAttribute applies size and color, so subclasses fill their own views for
     * the item.
     */
    protected abstract fun setData(
        helper: BaseViewHolder,
        nrAd: IBasicCPUData
    )

    /**
     * These view references are overwritten on every convert call, so they point at the views of
     * the most recently bound row, and setAttribute styles whatever they hold when it runs.
     */
    private var bottom_container_adlogo: ImageView? = null
    var bottom_first_text: TextView? = null
    var bottom_second_text: TextView? = null

    var titleView: TextView? = null

    var mAppNameTv: TextView? = null

    var mAppVerTv: TextView? = null
    /**
     * Assigned only in convert's ad branch, so it keeps its previous value while image, video and
     * news items are bound.
     */
    var mApdownloadTv: CustomProgressButton? = null
    var mAppPrivacyTv: TextView? = null
    var mAppPermissionTv: TextView? = null
    var mAppPublisherTv: TextView? = null
    var bottom00firstText: TextView? = null
    /**
     * Only sizes 13, 18 and 23 rescale the ad logo, to 0.7, 1 and 1.5, and other sizes leave its
     * scale as it was. runCatching swallows any exception, which leaves the later views unstyled.
     */
    private fun setAttribute(nightMode: Int, textSize: Int) {
        kotlin.runCatching {

            bottom_container_adlogo?.let {
                when (textSize) {
                    13 -> {
                        it.scaleX = 0.7f
                        it.scaleY = 0.7f
                    }

                    18 -> {
                        it.scaleX = 1f
                        it.scaleY = 1f
                    }

                    23 -> {
                        it.scaleX = 1.5f
                        it.scaleY = 1.5f
                    }

                    else -> {

                    }
                }
            }


            // nightMode -1 gives a black title and gray secondary text, and any other value uses
            // #CBCBCB for both.
            var textPrimary =
                if (nightMode == -1) Color.BLACK else Color.parseColor("#CBCBCB")
            var textSecondary =
                if (nightMode == -1) Color.GRAY else Color.parseColor("#CBCBCB")
            // Only size 30 caps the title at two lines, and other sizes leave maxLines as the
            // layout or an earlier bind set it.
            when (textSize) {
                30 -> {
                    titleView?.maxLines = 2
                }
            }
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
            titleView?.setTextColor(textPrimary)
            if (nightMode == -1) {
                textSecondary = Color.GRAY
            }
            bottom_first_text?.setTextColor(textSecondary)
            bottom_second_text?.setTextColor(textSecondary)

            mAppNameTv?.let {
                it.setTextColor(textSecondary)
                // App info texts are 8 dp smaller than the title, so a size of 18 gives 10 dp.
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (textSize - 8f))


            }
            mAppVerTv?.let {
                it.setTextColor(textSecondary)
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (textSize - 8f))
            }
            mAppPermissionTv?.let {
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (textSize - 8f))
            }
            mAppPrivacyTv?.let {
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (textSize - 8f))
            }
            mAppPublisherTv?.let {
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (textSize - 8f))
            }

        }
    }

    /**
     * Opens the url with an ACTION_VIEW intent on the provider's context. Any throwable, such as
     * no app handling the url, is logged and not rethrown.
     */
    private fun startActivityForUrl(url: String) {
        try {
            val intent = Intent()
            intent.setData(Uri.parse(url))
            intent.setAction(Intent.ACTION_VIEW)
            context.startActivity(intent)
        } catch (e: Throwable) {
            LogUtil.error("startActivityForUrl", "Show url error: ${e.message}")
        }
    }
    /**
     * Returns the map from AnalysisHashMap.get() with bd_channel_name set to the channel name
     * passed to the constructor.
     */
    protected fun getChannelMap(): Map<String, String> {
        return AnalysisHashMap.get().append("bd_channel_name", channelName)
    }

    /**
     * Copies the item's link, type, author, avatar, play count, time, title and duration into a
     * new Favorite, and stores its images as a JSON array string.
     */
    protected fun makeFavorite(nrAd: IBasicCPUData): Favorite {
        val favorite = Favorite()
        favorite.url = nrAd.contentClickUrl
        favorite.type = nrAd.type
        favorite.authorName = nrAd.author
        favorite.authorAvatar = nrAd.iconUrl
        // Images are chosen in order: exactly three small images are stored as they are;
        // otherwise, if imageUrls is null or empty, a one-element list holding thumbUrl is stored;
        // otherwise imageUrls is stored. For example, two small images and an empty imageUrls
        // store [thumbUrl].
        if (nrAd.smallImageUrls != null && nrAd.smallImageUrls.isNotEmpty() && nrAd.smallImageUrls.size == 3) {
            favorite.imagsJson = Gson().toJson(nrAd.smallImageUrls)
        } else if (nrAd.imageUrls == null || nrAd.imageUrls.isEmpty()) {
            val imgArray = ArrayList<String>()
            imgArray.add(nrAd.thumbUrl)
            favorite.imagsJson = Gson().toJson(imgArray)
        } else {
            favorite.imagsJson = Gson().toJson(nrAd.imageUrls)
        }
        favorite.playCounts = nrAd.playCounts
        favorite.updateTime = nrAd.updateTime
        favorite.title = nrAd.title
        favorite.duration = nrAd.duration
        return favorite
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        helper: BaseViewHolder,
        nrAd: IBasicCPUData,
        position: Int,
    ) {

        // The whole bind runs inside runCatching, so an exception from the item data or a view
        // lookup ends binding at that point without crashing, and the later steps, setData and
        // setAttribute included, are skipped.
        kotlin.runCatching {
            helper.setText(R.id.textView, nrAd.title)
            // The default state hides the download panel and shows the info footer; only an ad
            // item that needs an app download swaps them below.
            helper.getView<View>(R.id.download_container)?.gone()
            helper.getView<View>(R.id.bottom_info_container)?.visible()

            // Caches this row's views in the shared fields that setAttribute reads at the end of
            // this call.
            bottom_container_adlogo = helper.getView(R.id.bottom_container_adlogo)
            bottom_first_text = helper.getView(R.id.bottom_first_text)
            bottom_second_text = helper.getView(R.id.bottom_second_text)

            titleView = helper.getView(R.id.textView)
            mAppNameTv = helper.getView(R.id.app_name)

            mAppVerTv = helper.getView(R.id.app_ver)


            mAppPrivacyTv = helper.getView(R.id.privacy)
            mAppPermissionTv = helper.getView(R.id.permission)
            mAppPublisherTv = helper.getView(R.id.publisher)

            // The icon is loaded whenever iconUrl is non-null, but the image, video and news
            // branches below hide it again.
            if (nrAd.iconUrl != null) {
                helper.getView<ImageView>(R.id.headerIconUrl)?.let {
                    Glide.with(context)
                        .load(nrAd.iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(it)
                }
            } else {
                helper.getView<ImageView>(R.id.headerIconUrl)?.gone()
            }

            // Image and news items show the author and a formatted update time, and video items
            // show the author and a formatted play count. All three show the logo and dislike
            // control and hide the header icon.
            when (nrAd.type) {
                "image" -> {
                    helper.setText(R.id.bottom_first_text, nrAd.author)
                    helper.setText(
                        R.id.bottom_second_text,
                        FeedParseHelper.getTransformedDateString(nrAd.updateTime)
                    )
                    helper.setGone(R.id.bottom_container_adlogo, false)
                    helper.setGone(R.id.bottom_container_mislike, false)
                    helper.setGone(R.id.headerIconUrl, true)
                }
                "video" -> {
                    helper.setText(R.id.bottom_first_text, nrAd.author)
                    helper.setText(
                        R.id.bottom_second_text,
                        FeedParseHelper.getFormatPlayCounts(nrAd.playCounts)
                    )
                    helper.setGone(R.id.bottom_container_adlogo, false)
                    helper.setGone(R.id.bottom_container_mislike, false)
                    helper.setGone(R.id.headerIconUrl, true)
                }
                else -> {
                    // A null type reaches this branch and matches neither test, so the footer
                    // texts and visibility stay as the recycled row had them.
                    if (nrAd.type.equals("news")) {
                        helper.setText(R.id.bottom_first_text, nrAd.author)
                        helper.setText(
                            R.id.bottom_second_text,
                            FeedParseHelper.getTransformedDateString(nrAd.updateTime)
                        )
                        helper.setGone(R.id.bottom_container_adlogo, false)
                        helper.setGone(R.id.bottom_container_mislike, false)
                        helper.setGone(R.id.headerIconUrl, true)
                    } else if (nrAd.type != null) {
                        // Any other non-null type is shown as an ad: fixed footer labels, logo and
                        // dislike control hidden, header icon shown.
                        helper.setText(R.id.bottom_first_text, "精选推荐")
                        helper.setText(R.id.bottom_second_text, "广告")

                        helper.setGone(R.id.bottom_container_adlogo, true) // 广告标记不显示

                        helper.setGone(R.id.bottom_container_mislike, true) //不显示。
                        helper.setGone(R.id.headerIconUrl, false) //显示。
                        // The dislike callback gets the position passed to convert, and when
                        // onDislike is null the tap does nothing.
                        helper.getView<View>(R.id.bottom_container_mislike)
                            .setOnClickListener {
                                onDislike?.invoke(position)
                            }
                        mApdownloadTv = helper.getView(R.id.download)
                        if (nrAd.isNeedDownloadApp) {
                            mApdownloadTv?.let {
                                it.initWithCPUResponse(nrAd)
                                it.setTextColor(Color.parseColor("#FFFFFF")) //设置字体颜色为白色
                                // Converts 12 scaled pixels to whole pixels with rounding: with
                                // scaledDensity 3.0, 12 * 3 + 0.5 = 36.5, which becomes 36.
                                val scale = it.context.resources.displayMetrics.scaledDensity
                                val szInPixels =(12.toFloat() * scale + 0.5f).toInt()
                                it.setTextSize(szInPixels) //设置字体大小
                                it.setTypeFace(
                                    Typeface.create(
                                        Typeface.MONOSPACE,
                                        Typeface.BOLD_ITALIC
                                    )
                                ) //设置字体类型
                                it.setForegroundColor(Color.parseColor("#3388FF")) //设置前景色
                                it.setBackgroundColor(Color.parseColor("#D7E6FF")) //设置背景色
                            }
                            // Fills the download panel with brand, version and publisher, and
                            // sends taps on permission and privacy through startActivityForUrl.
                            helper.getView<TextView>(R.id.app_name)?.text = nrAd.brandName
                            helper.getView<TextView>(R.id.app_ver)?.text =
                                "版本:" + nrAd.appVersion
                            helper.getView<TextView>(R.id.permission)?.setOnClickListener {
                                startActivityForUrl(nrAd.appPermissionUrl)
                            }
                            helper.getView<TextView>(R.id.bottom_container_mislike2)
                                ?.setOnClickListener {
                                    onDislike?.invoke(position)
                                }
                            helper.getView<TextView>(R.id.publisher)?.text = nrAd.appPublisher
                            helper.getView<TextView>(R.id.privacy)?.setOnClickListener {
                                startActivityForUrl(nrAd.appPrivacyUrl)
                            }
                            helper.getView<View>(R.id.download_container)?.visible()
                            helper.getView<View>(R.id.bottom_info_container)?.gone()
                        } else {
                            helper.getView<View>(R.id.download_container)?.gone()
                            helper.getView<View>(R.id.bottom_info_container)?.visible()
                        }
                    }
                }
            }

            // The label line is hidden when the label is null or empty, and shown with its text
            // otherwise.
            bottom00firstText =helper.getView<TextView>(R.id.bottom_00first_text)
            bottom00firstText?.let {
                if (nrAd.label == null || nrAd.label.isEmpty()) {
                    it.gone()
                } else {
                    it.text =nrAd.label
                    it.visible()
                }
            }
            setData(helper,nrAd)
            // Always styles with nightMode -1 and the default font size from FontSizeUtil. It runs
            // after setData, so it acts on the cached views as they stand then.
            setAttribute(-1, FontSizeUtil.getDefaultSize())
        }


    }
}
