/*
 * Turns feed timestamps into relative Chinese labels and play counts into short text.
 */
package com.drasabex.app.news.infostream.business.helper

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 信息流条目的时间、播放量文字
 */
object FeedParseHelper {

    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    /**
     * "yyyy-MM-dd HH:mm:ss" → 刚刚 / N分钟前 / N小时前 / N天前 / MM-dd；无法解析时原样返回
     */
    @JvmStatic
    fun getTransformedDateString(dateStr: String?): String {
        if (dateStr.isNullOrEmpty()) return ""
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateStr)
                ?: return dateStr
            // The date is parsed in the default time zone. A future date gives a negative delta
            // and shows as 刚刚. Integer division rounds down, so 90 minutes ago (5,400,000 ms)
            // shows as 1小时前.
            val delta = System.currentTimeMillis() - date.time
            when {
                delta < MINUTE -> "刚刚"
                delta < HOUR -> "${delta / MINUTE}分钟前"
                delta < DAY -> "${delta / HOUR}小时前"
                delta < 7 * DAY -> "${delta / DAY}天前"
                else -> SimpleDateFormat("MM-dd", Locale.getDefault()).format(date)
            }
        } catch (e: Exception) {
            // A string that does not match the pattern throws while parsing and is returned
            // unchanged.
            dateStr
        }
    }

    /**
     * 播放量：不足一万显示原数，否则以“万”为单位保留一位小数
     */
    @JvmStatic
    fun getFormatPlayCounts(playCounts: Int): String {
        return if (playCounts < 10000) {
            "${playCounts}次播放"
        } else {
            // 15000 becomes 1.5 and shows as "1.5万次播放"; any count below 10000, including a
            // negative one, is shown as is.
            String.format(Locale.getDefault(), "%.1f万次播放", playCounts / 10000.0)
        }
    }
}
