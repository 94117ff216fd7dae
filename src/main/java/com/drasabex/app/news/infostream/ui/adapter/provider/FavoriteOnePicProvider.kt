/*
 * Shows a saved Favorite as a single-picture row. setData reads imagsJson, parses it with Gson
 * into a list of URL strings, and loads a picture through Glide only when the list has exactly one
 * entry. When parsing fails, any pending load is cancelled and the picture is cleared.
 */
package com.drasabex.app.news.infostream.ui.adapter.provider

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager
import com.drasabex.app.news.infostream.db.entity.Favorite
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder

class FavoriteOnePicProvider(context: Context, val mDetailActiveManager: DetailActiveManager) : BaseFavoriteItemProvider(context) {
    override fun layout(): Int = R.layout.cpu_item_onepic

    override fun setData(helper: BaseViewHolder, nrAd: Favorite) {
        // Any failure, including malformed JSON or a non-string element, is logged and the row's
        // picture is cleared.
        try {
            val textView = helper.getView<View>(R.id.top_text_view)

            val image_cc = helper.getView<ImageView>(R.id.image_cc)

            val lineBottom = helper.getView<View>(R.id.line_bottom)

            val lineBottomBorder = helper.getView<View>(R.id.line_bottom_border)

            val imagsJson = nrAd.imagsJson

            // A null or empty string skips parsing. For example, "[]" parses to a list of size 0,
            // and nothing is loaded.
            if (imagsJson?.isNotEmpty() == true) {

                val type = object : TypeToken<List<Any>>() {}.type
                // The cast to List<String> is unchecked. A non-string element only fails when it
                // is read as a String, and the catch below handles that failure.
                val android = Gson().fromJson<Any>(imagsJson, type) as List<String>

                when (android.size) {
                    // Spaces are removed from the URL before loading, so "img 1.jpg" becomes
                    // "img1.jpg". A list of any other size leaves image_cc untouched.
                    1 -> Glide.with(context).load(android[0].replace(" ", "")).into(image_cc)
                }

            }
        } catch (e: Throwable) {
            Log.e("FavoriteOnePicProvider", "setData failed", e)
            // Glide.clear cancels any request still in flight, so a late result cannot fill the
            // view after it is cleared.
            helper.getView<ImageView>(R.id.image_cc)?.let { Glide.with(context).clear(it); it.setImageDrawable(null) }
        }
    }


    override fun viewType(): Int {
        return 2
    }

}
