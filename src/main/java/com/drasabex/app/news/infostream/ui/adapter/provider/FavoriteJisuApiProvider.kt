/*
 * Standalone provider for favorite rows that show a title and one thumbnail, registered as view
 * type 3. convert forwards non-null items to setData, and onClick opens DetailsActivity with the
 * same extras the base favorite provider uses.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager
import com.drasabex.app.news.infostream.business.font.FontSizeUtil
import com.drasabex.app.news.infostream.db.entity.Favorite
import com.drasabex.app.news.infostream.ui.activity.DetailsActivity
import com.drasabex.app.news.infostream.ui.brvah.adapter.BaseItemProvider
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder

class FavoriteJisuApiProvider(
    val context: Context,
    val mDetailActiveManager: DetailActiveManager
) : BaseItemProvider<Favorite, BaseViewHolder>() {

    override fun layout() = R.layout.cpu_item_jisu_api

    fun setData(helper: BaseViewHolder, nrAd: Favorite) {
        // Failures are swallowed here. If the text or image view is missing, the !! throws and
        // binding stops at that point without a crash. A font size of 30 also limits the title to
        // two lines.
        kotlin.runCatching {
            val textView: TextView? = helper.getView(R.id.textView)
            val size = FontSizeUtil.getDefaultSize()
            if (size == 30) {
                textView?.maxLines = 2
            }
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
            textView!!.text = nrAd.title
            val hotImage: ImageView? = helper.getView(R.id.iv_video_thumb)
            // imagsJson is handed to Glide unchanged as the load model.
            Glide.with(context).load(nrAd.imagsJson)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(hotImage!!)
        }
    }

    override fun convert(helper: BaseViewHolder?, data: Favorite?, position: Int) {
       // A null holder or item skips binding, leaving whatever content the row showed before.
       if (helper!=null&&data!=null){
               setData(helper, data)
       }
    }

    override fun onClick(helper: BaseViewHolder?, data: Favorite?, position: Int) {
        super.onClick(helper, data, position)
       // The URL, or an empty string when data is null, is sent along with the Favorite itself.
       context.startActivity(
            Intent(context, DetailsActivity::class.java)
                .putExtra("url", data?.url ?: "")
                .putExtra("favorite", data)
        )
    }

    override fun viewType()= 3

}
