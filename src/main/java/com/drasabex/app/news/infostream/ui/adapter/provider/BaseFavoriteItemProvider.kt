/*
 * Binds saved-favorite rows and opens the detail screen when one is tapped. convert looks up the
 * row's views and fills in the title, the author avatar and name, and a second bottom line that
 * depends on the item type. It stores the secondary views in fields so that setAttribute can
 * restyle them, and then the subclass's setData runs. Every row this provider binds shares those
 * fields, and they always point at the views of the row bound most recently.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.FeedParseHelper
import com.drasabex.app.news.infostream.business.font.FontSizeUtil
import com.drasabex.app.news.infostream.db.entity.Favorite
import com.drasabex.app.news.infostream.ui.activity.DetailsActivity
import com.drasabex.app.news.infostream.ui.brvah.adapter.BaseItemProvider
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.util.gone
import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap

abstract class BaseFavoriteItemProvider(val context: Context) :
    BaseItemProvider<Favorite, BaseViewHolder>() {

    /**
     * These are row views captured during convert and read by setAttribute; each convert call
     * overwrites them with the current row's views.
     */
    private var mAppNameTv: TextView? = null
    private var mAppVerTv: TextView? = null
    private var mAppPrivacyTv: TextView? = null
    private var mAppPermissionTv: TextView? = null
    private var mAppPublisherTv: TextView? = null
    private var bottom00firstText: TextView? = null
    private var bottomFirstText: TextView? = null
    private var bottomSecondText: TextView? = null
    private var titleView: TextView? = null


    /**
     * Attribute map for analytics events: the map from AnalysisHashMap.get() with bd_channel_name
     * set to a fixed label for this list.
     */
    protected fun getChannelMap(): Map<String, String> {
        val bdChannelName = "收藏"
        return AnalysisHashMap.get()
            .append("bd_channel_name", bdChannelName)
    }

    /*** 动态设置字体颜色和大小：nightMode为-1时使用白天配色，size为文字大小*/
    private fun setAttribute(nightMode: Int, size: Int) {
        // Any exception from color parsing or a view setter is caught and dropped, so a styling
        // failure does not stop the row from binding.
        kotlin.runCatching {
            // titleview显示不同行数
            if (size == 30) {
                // Only size 30 changes maxLines; any other size leaves the title's current line
                // limit as it is.
                titleView?.maxLines = 2
            }
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())

            // Any nightMode other than -1 uses the same light gray for both title and text; -1
            // gives black titles and gray text.
            var titleColor = Color.parseColor("#CBCBCB")
            if (nightMode == -1) {
                titleColor = Color.BLACK
            }

            var textColor = Color.parseColor("#CBCBCB")
            if (nightMode == -1) {
                textColor = Color.GRAY
            }

            titleView?.setTextColor(titleColor)
            bottomFirstText?.setTextColor(textColor)
            bottomSecondText?.setTextColor(textColor)
            mAppNameTv?.setTextColor(textColor)
            // Secondary text is 8 dip smaller than the title, so size 18 gives 10 dip. The
            // privacy, permission and publisher views get this size but keep their own color.
            mAppNameTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (size - 8).toFloat())
            mAppVerTv?.setTextColor(textColor)
            mAppVerTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (size - 8).toFloat())
            mAppPermissionTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (size - 8).toFloat())
            mAppPrivacyTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (size - 8).toFloat())
            mAppPublisherTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (size - 8).toFloat())
        }
    }

    protected abstract fun setData(helper: BaseViewHolder, nrAd: Favorite)

    override fun convert(helper: BaseViewHolder, nrAd: Favorite, i: Int) {
        // This extra bottom text is hidden on every row.
        bottom00firstText = helper.getView<TextView>(R.id.bottom_00first_text).apply {
            gone(this)
        }
        //标题
        titleView = helper.getView<TextView>(R.id.textView).apply {
            text = nrAd.title
        }

        // A non-null avatar is loaded into the header icon through Glide with full disk caching; a
        // null avatar hides the icon instead.
        if (nrAd.authorAvatar != null) {
            helper.getView<ImageView>(R.id.headerIconUrl)?.apply {
                Glide.with(context).load(nrAd.authorAvatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
            }

        } else {
            helper.getView<ImageView>(R.id.headerIconUrl)?.apply {
                gone(this)
            }
        }

        bottomFirstText = helper.getView<TextView>(R.id.bottom_first_text)


        bottomFirstText?.text = nrAd.authorName
        bottomSecondText = helper.getView<TextView>(R.id.bottom_second_text)
        // The three known types run the same three setGone calls and differ only in the second
        // bottom text. News and image show a transformed update-time date, and video shows a
        // formatted play count. Any other type leaves that text and those views untouched.
        when (nrAd.type) {
            "news" -> {
                bottomSecondText?.text = FeedParseHelper.getTransformedDateString(nrAd.updateTime)
                helper.setGone(R.id.bottom_container_adlogo, false)
                helper.setGone(R.id.bottom_container_mislike, false)
                helper.setGone(R.id.headerIconUrl, true)
            }
            "image" -> {
                bottomSecondText?.text = FeedParseHelper.getTransformedDateString(nrAd.updateTime)
                helper.setGone(R.id.bottom_container_adlogo, false)
                helper.setGone(R.id.bottom_container_mislike, false)
                helper.setGone(R.id.headerIconUrl, true)
            }
            "video" -> {
                bottomSecondText?.text = FeedParseHelper.getFormatPlayCounts(nrAd.playCounts)
                helper.setGone(R.id.bottom_container_adlogo, false)
                helper.setGone(R.id.bottom_container_mislike, false)
                helper.setGone(R.id.headerIconUrl, true)
            }
        }
        // These fields must be assigned before setAttribute below, because it styles whatever
        // views the fields hold at that moment.
        mAppNameTv = helper.getView(R.id.app_name)
        mAppVerTv = helper.getView(R.id.app_ver)
        mAppPrivacyTv = helper.getView(R.id.privacy)
        mAppPermissionTv = helper.getView(R.id.permission)
        mAppPublisherTv = helper.getView(R.id.publisher)
        // Every row is styled with the day palette (-1) and the default font size from
        // FontSizeUtil.
        val fontSize: Int = FontSizeUtil.getDefaultSize()
        setAttribute(-1, fontSize)

        setData(helper, nrAd)

    }

    /**
     * The URL extra falls back to an empty string when data is null, and the whole Favorite is
     * passed along as well.
     */
    override fun onClick(helper: BaseViewHolder?, data: Favorite?, position: Int) {
        super.onClick(helper, data, position)
        context.startActivity(
            Intent(context, DetailsActivity::class.java)
                .putExtra("url", data?.url ?: "")
                .putExtra("favorite", data)
        )
    }

}
