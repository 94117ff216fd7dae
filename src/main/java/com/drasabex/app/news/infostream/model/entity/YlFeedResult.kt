/*
 * Immutable feed item record that nests a YlFeedAuthor and holds a video's metadata, counts,
 * dimensions and links.
 */
package com.drasabex.app.news.infostream.model.entity

import androidx.annotation.Keep

@Keep
data class YlFeedResult(
    val author: YlFeedAuthor,
    val category: String,
    val cover: String,
    val duration: Int,
    val file_size: Int,
    val fimg: String,
    val h5_url: String,
    val like_num: Int,
    val pc_url: String,
    val play_num: Int,
    val publish_time: String,
    val share_url: String,
    val tags: String,
    val title: String,
    val video_h: Int,
    val video_id: String,
    val video_w: Int
)
