/*
 * Shows a saved Favorite as a three-picture row. setData parses imagsJson with Gson into a list of
 * URL strings. It loads the three URLs into the left, middle and right image views, in list order,
 * only when the list has exactly three entries. On any failure, all three views have their Glide
 * requests cancelled and their drawables removed.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context
import android.util.Log
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager
import com.drasabex.app.news.infostream.db.entity.Favorite
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder

class FavoriteThreePicProvider(context: Context, val mDetailActiveManager: DetailActiveManager) : BaseFavoriteItemProvider(context) {
    override fun layout(): Int = R.layout.cpu_item_threepics

    override fun setData(helper: BaseViewHolder, nrAd: Favorite) {
        try {

            val image_left = helper.getView<ImageView>(R.id.image_left)
            val image_mid = helper.getView<ImageView>(R.id.image_mid)
            val image_right = helper.getView<ImageView>(R.id.image_right)

            val imagsJson = nrAd.imagsJson

            // A null or empty string skips the whole block, and the three views keep what they
            // already show.
            if (imagsJson?.isNotEmpty() == true) {

                val type = object : TypeToken<List<Any>>() {}.type
                // The unchecked cast lets non-string elements through until they are read, and the
                // catch below handles that case.
                val android = Gson().fromJson<Any>(imagsJson, type) as List<String>

                // Only a size of exactly 3 binds. Two or four URLs load nothing.
                when (android.size) {
                    3 -> {
                        // Spaces are stripped from each URL before it is handed to Glide.
                        Glide.with(context).load(android[0].replace(" ", "")).into(image_left)
                        Glide.with(context).load(android[1].replace(" ", "")).into(image_mid)
                        Glide.with(context).load(android[2].replace(" ", "")).into(image_right)
                    }
                }


            }
        } catch (e: Throwable) {
            Log.e("FavoriteThreePicProvider", "setData failed", e)
            // All three views are cleared, even if some of them had already started loading.
            for (id in intArrayOf(R.id.image_left, R.id.image_mid, R.id.image_right)) {
                helper.getView<ImageView>(id)?.let { Glide.with(context).clear(it); it.setImageDrawable(null) }
            }
        }
    }


    override fun viewType(): Int {
        return 0
    }

}
