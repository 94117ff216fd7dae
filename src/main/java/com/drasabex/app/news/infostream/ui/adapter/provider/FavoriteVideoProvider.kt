/*
 * Shows a saved Favorite as a video row with a thumbnail and a duration label. The thumbnail comes
 * from imagsJson, parsed with Gson, and is loaded only when the list has exactly one URL; Glide
 * caches it on disk. The duration, in seconds, is formatted as mm:ss, or as HH:mm:ss from one hour
 * up. It runs in its own try, so a formatting failure changes nothing and is not logged. A failure
 * in the outer block is logged and clears the thumbnail.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager
import com.drasabex.app.news.infostream.db.entity.Favorite
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class FavoriteVideoProvider(context: Context, val mDetailActiveManager: DetailActiveManager) : BaseFavoriteItemProvider(context) {
    override fun layout(): Int = R.layout.cpu_item_video3

    override fun setData(helper: BaseViewHolder, nrAd: Favorite) {
        try {
            val ivVideoThumb = helper.getView<ImageView>(R.id.iv_video_thumb)

            val tvVideoDuration = helper.getView<TextView>(R.id.tv_video_duration)


            val imagsJson = nrAd.imagsJson

            // A null or empty string skips the thumbnail, but the duration below is still
            // formatted.
            if (imagsJson?.isNotEmpty() == true) {

                val image_url: String
                val type = object : TypeToken<List<Any>>() {}.type

                val android = Gson().fromJson<Any>(imagsJson, type) as List<String>

                // Only a single-entry list sets the thumbnail; any other size leaves it unchanged.
                when (android.size) {
                    1 -> {
                        image_url = android[0]

                        // Spaces are removed from the URL. DiskCacheStrategy.ALL keeps both the
                        // fetched image and the resized result on disk.
                        Glide.with(context).load(image_url.replace(" ", "")).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivVideoThumb)

                    }
                }


            }

            // Failures here are swallowed and leave tvVideoDuration's text as it was. They do not
            // reach the outer catch, so the thumbnail is kept.
            try {
                val duration = nrAd.duration
                // Seconds are turned into milliseconds from the epoch, so that a date formatter
                // can show them as an elapsed time.
                val date = Date(duration * 1000L)
                // For example, 125 seconds gives "02:05", and 3725 seconds gives "01:02:05".
                val simpleDateFormat: DateFormat = SimpleDateFormat(if (duration >= 3600) "HH:mm:ss" else "mm:ss")

                // GMT keeps the local zone offset out of the result. Without it, a device at GMT+8
                // would add eight hours to every duration.
                simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
                val s = simpleDateFormat.format(date)

                tvVideoDuration.text = s

            } catch (e: Throwable) {
            }

        } catch (e: Throwable) {
            // Only failures in reading views or in the thumbnail block reach this point.
            Log.e("FavoriteVideoProvider", "setData failed", e)
            helper.getView<ImageView>(R.id.iv_video_thumb)?.let { Glide.with(context).clear(it); it.setImageDrawable(null) }
        }
    }


    override fun viewType(): Int {
        return 1
    }

}
