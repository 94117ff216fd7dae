/*
 * Server-side form of one Baidu content item, used both for uploading and for reading back news
 * lists. Its toFavorite copies the display fields into a new Favorite for the favourites store.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep
import com.drasabex.app.news.infostream.db.entity.Favorite
import com.google.gson.Gson

/**
 * 百度内容条目的服务器对象 (addNewsList / getNewsList)
 */
@Keep
data class BdAdBean(
    val channelId: Int,
    val type: String?,
    val title: String?,
    val vUrl: String?,
    val imageUrls: List<String>?,
    val smallImageUrls: List<String>?,
    val contentClickUrl: String,
    val iconUrl: String?,
    val author: String?,
    val updateTime: String?,
    val playCounts: Int,
    val duration: Int,
    val thumbUrl: String?
) {
    /**
     * 转成收藏对象, images chosen as in BaseNewsItemProvider.makeFavorite.
     */
    fun toFavorite(): Favorite {
        // The id stays null, which lets the autoincrement key give the row a fresh id when it is
        // inserted.
        val favorite = Favorite()
        favorite.url = contentClickUrl
        favorite.type = type
        favorite.authorName = author
        favorite.authorAvatar = iconUrl
        // Exactly three small images win; otherwise the large images are used. With no large
        // images the list holds only the thumbnail, or is empty when thumbUrl is null, which gives
        // "[]". E.g. two small images, no large ones and thumbUrl "t" give ["t"].
        favorite.imagsJson = if (smallImageUrls != null && smallImageUrls.size == 3) {
            Gson().toJson(smallImageUrls)
        } else if (imageUrls.isNullOrEmpty()) {
            Gson().toJson(listOfNotNull(thumbUrl))
        } else {
            Gson().toJson(imageUrls)
        }
        favorite.playCounts = playCounts
        favorite.updateTime = updateTime
        favorite.title = title
        favorite.duration = duration
        return favorite
    }
}
