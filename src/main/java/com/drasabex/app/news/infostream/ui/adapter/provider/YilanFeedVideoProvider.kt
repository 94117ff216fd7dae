/*
 * Turns one video feed entry into a list row. It loads the cover and the author avatar through
 * Glide, shows the duration, and fills in the title, author name and publish time, then applies
 * text size and colors. Clicking the row opens DetailsActivity with the entry's h5_url. The three
 * TextView fields are state shared between convert and setAttribute: convert points them at the
 * row it is binding, and setAttribute styles whatever they hold, so it only makes sense after
 * convert has set them. Any exception during binding or styling is caught and ignored.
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
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager
import com.drasabex.app.news.infostream.business.font.FontSizeUtil
import com.drasabex.app.news.infostream.model.entity.YlFeedResult
import com.drasabex.app.news.infostream.ui.activity.DetailsActivity
import com.drasabex.app.news.infostream.ui.brvah.adapter.BaseItemProvider
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.util.gone

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class YilanFeedVideoProvider(val context: Context, val mDetailActiveManager: DetailActiveManager) : BaseItemProvider<YlFeedResult, BaseViewHolder>() {
    /**
     * These three hold the views of the row most recently bound by convert, so that setAttribute
     * can restyle them. Each stays null until a bind finds the matching view.
     */
    var bottomFirstText: TextView? = null
    var bottomSecondText: TextView? = null
    var titleView: TextView? = null

    /**
     * Any mode other than -1 paints the title and both bottom texts the same #CBCBCB color.
     */
    private fun setAttribute(mode: Int, fontSize: Int) {
        try {
            // mode -1 uses the dark title / gray bottom text palette
            val isDefaultMode = mode == -1
            // Only size 30 sets maxLines. Other sizes leave the title's maxLines as it already
            // was.
            if (fontSize == 30) {
                titleView?.maxLines = 2
            }
            // The size is applied in sp, so it scales with the system font setting.
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            val textColor: Int = Color.parseColor("#CBCBCB")
            val titleColor = if (isDefaultMode) Color.BLACK else textColor
            val outsideColor = if (isDefaultMode) Color.GRAY else textColor
            titleView?.setTextColor(titleColor)
            bottomFirstText?.setTextColor(outsideColor)
            bottomSecondText?.setTextColor(outsideColor)
        } catch (e: Throwable) {
        }
    }

    override fun viewType(): Int = 1

    override fun layout(): Int = R.layout.cpu_item_video3

    override fun convert(helper: BaseViewHolder?, data: YlFeedResult?, position: Int) {
        try {
            val ivVideoThumb = helper?.getView(R.id.iv_video_thumb) as ImageView?
            val tvVideoDuration = helper?.getView(R.id.tv_video_duration) as TextView?
            if (ivVideoThumb != null) {
                Glide.with(context).load(data?.cover).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivVideoThumb)
            }
            // The inner try means a failed duration format still lets the title, author and
            // publish time below be bound.
            try {
                data?.let {
                    // Duration is in seconds. With the GMT zone the time from epoch prints as
                    // elapsed time, e.g. 125 → "02:05". An hour or more adds the hour, so 3725
                    // prints "01:02:05".
                    val time: Date = Date(it.duration * 1000L)
                    val formatter: DateFormat = SimpleDateFormat(if (it.duration >= 3600) "HH:mm:ss" else "mm:ss")
                    formatter.timeZone = TimeZone.getTimeZone("GMT")
                    val formatTime = formatter.format(time)
                    tvVideoDuration?.text = formatTime
                }

            } catch (e: Throwable) {
            }

            (helper?.getView(R.id.bottom_00first_text) as TextView?)?.gone()
            (helper?.getView(R.id.bottom_container_mislike) as TextView?)?.gone()
            // titleView is reassigned on every bind, so it always refers to the row bound last.
            titleView = (helper?.getView(R.id.textView) as TextView?)?.also {
                it.text = data?.title
            }
            val author = data?.author
            // The avatar and the author name are set only when the entry has an author. Otherwise
            // bottomFirstText keeps its earlier value.
            if (author != null) {
                val ivPrem = helper?.getView(R.id.headerIconUrl) as ImageView?
                if (ivPrem != null) {
                    Glide.with(context).load(author.avatar).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPrem)
                }
                bottomFirstText = (helper?.getView(R.id.bottom_first_text) as TextView?)?.also {
                    it.text = author.name
                }
            }
            bottomSecondText = (helper?.getView(R.id.bottom_second_text) as TextView?)?.also {
                it.text = data?.publish_time
            }
            // This runs after the fields are assigned so the styling reaches this row's views. It
            // uses the -1 palette and the default font size.
            setAttribute(-1, FontSizeUtil.getDefaultSize())
        } catch (e: Throwable) {
        }
    }


    override fun onClick(helper: BaseViewHolder?, data: YlFeedResult?, position: Int) {
        // When data or its h5_url is null, an empty string is passed as the "url" extra.
        super.onClick(helper, data, position)
        context.startActivity(Intent(context, DetailsActivity::class.java).putExtra("url", data?.h5_url?:""))
    }

}
