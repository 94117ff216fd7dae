/*
 * Binds a related-video row from the wrap's Yilan item: the title, the duration as mm:ss, the
 * author, the play count, the cover and the avatar. Missing text becomes an empty string or zero.
 * A missing image is cleared so recycled rows drop the previous picture.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.model.entity.YilanNewsItemWrap
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder

/**
 * Related-video row (view type 1): title, cover, duration, author and play count. The dislike
 * control hands the row's adapter position (header included) to [dislike].
 */
class PushDetailProvider(
    context: Context,
    private val dislike: (Int) -> Unit
) : BaseCustomNewsItemProvider(context) {

    override fun viewType(): Int = 1

    override fun layout(): Int = R.layout.feed_custom_news_item

    override fun setData(helper: BaseViewHolder, nrAd: YilanNewsItemWrap) {
        val item = nrAd.yilanNewsItem ?: return
        helper.setText(R.id.textView, item.title ?: "")
        val duration = item.duration ?: 0
        // Seconds to mm:ss, e.g. 125 gives 02:05 and a missing duration 00:00. Minutes above 99
        // print with more digits, e.g. 6000 gives 100:00.
        helper.setText(R.id.tv_video_duration, String.format("%02d:%02d", duration / 60, duration % 60))
        helper.setText(R.id.bottom_first_text, item.author?.name ?: "")
        helper.setText(R.id.bottom_second_text, "${item.play_num ?: 0}次播放")
        // fimg is used only when cover is null; an empty cover is not replaced and falls to the
        // clearing branch.
        val cover = item.cover ?: item.fimg
        if (!cover.isNullOrEmpty()) {
            Glide.with(context).load(cover).into(helper.getView<ImageView>(R.id.iv_video_thumb))
        } else {
            val thumb = helper.getView<ImageView>(R.id.iv_video_thumb)
            // Clearing cancels any pending load started for the holder's earlier item, so a stale
            // image cannot arrive later.
            Glide.with(context).clear(thumb)
            thumb.setImageDrawable(null)
        }
        // Any non-null avatar string is loaded; only null takes the clearing branch.
        item.author?.avatar?.let {
            Glide.with(context).load(it).into(helper.getView<ImageView>(R.id.iv_avatar))
        } ?: run {
            val avatarView = helper.getView<ImageView>(R.id.iv_avatar)
            Glide.with(context).clear(avatarView)
            avatarView.setImageDrawable(null)
        }
        // The position is read at click time, so it follows rows removed above. It can be
        // RecyclerView.NO_POSITION (-1) while the row itself is being removed.
        helper.getView<TextView>(R.id.bottom_container_mislike).setOnClickListener { _: View ->
            dislike(helper.adapterPosition)
        }
    }
}
