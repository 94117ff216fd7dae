/*
 * Picks a view type for each saved favorite and passes rendering to four providers, each built
 * with the context and the detail helper. Because property initializers and init blocks run in
 * declaration order, context and detailManager are already set when finishInitialize runs.
 */
package com.drasabex.app.news.infostream.ui.adapter

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drasabex.app.news.infostream.business.helper.DetailActivityHelper
import com.drasabex.app.news.infostream.ui.brvah.adapter.MultipleItemRvAdapter
import com.drasabex.app.news.infostream.ui.brvah.base.BaseViewHolder
import com.drasabex.app.news.infostream.db.entity.Favorite as FavoriteItem
import com.drasabex.app.news.infostream.ui.adapter.provider.FavoriteThreePicProvider as FavoriteImageProvider
import com.drasabex.app.news.infostream.ui.adapter.provider.FavoriteJisuApiProvider as FavoriteJisuProvider
import com.drasabex.app.news.infostream.ui.adapter.provider.FavoriteOnePicProvider as FavoriteSingleImageProvider
import com.drasabex.app.news.infostream.ui.adapter.provider.FavoriteVideoProvider

class FavoriteListAdapter(context: Context,
                          mDetailActiveManager: DetailActivityHelper,
                          mData: List<FavoriteItem>)
    : MultipleItemRvAdapter<FavoriteItem, BaseViewHolder>(mData) {

    private var detailManager: DetailActivityHelper = mDetailActiveManager
    private var favorites: List<FavoriteItem> = mData
    val context: Context = context

    init {
        finishInitialize()
    }

    companion object {}

    /**
     * Type "video" gives 1 and "jisu" gives 3. Any other type depends on the image JSON: '["a"]'
     * gives 2, while '["a","b","c"]' or '[]' gives 0.
     */
    override fun getItemType(favorite: FavoriteItem): Int {
        if ("video" == favorite.type) {
            return 1
        } else if ("jisu" == favorite.type) {
            return 3
        } else {
            val imgsJson = favorite.imagsJson
            if (!imgsJson.isNullOrEmpty()) {
                // Gson parses the stored string as a list of strings, so malformed JSON throws
                // here.
                val imgs = Gson().fromJson<Any>(imgsJson, object : TypeToken<List<String>>() {}.type) as List<String>
                return if (imgs.size == 1) 2 else 0
            }
        }
        // Reached only when imagsJson is null or empty, which gives the same type as video.
        return 1
    }

    override fun registerItemProviders() {
        mProviderDelegate.registerProvider(FavoriteJisuProvider(context, detailManager))
        mProviderDelegate.registerProvider(FavoriteImageProvider(context, detailManager))
        mProviderDelegate.registerProvider(FavoriteSingleImageProvider(context, detailManager))
        mProviderDelegate.registerProvider(FavoriteVideoProvider(context, detailManager))
    }

    fun getFavorites() = favorites
}
