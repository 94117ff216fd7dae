/*
 * Maps the build's distribution channel string to a numeric code and a day count to a numeric data
 * type. Building the request body and an optional URL is left to subclasses. The only state is the
 * fixed day table.
 */
package com.drasabex.app.news.infostream.business.analysis

import com.drasabex.app.news.infostream.business.helper.AppChannel

/**
 * 描述: 回调助手
 */
abstract class AbsMarketCallbackHelper {

    /**
     * 天数与数据类型的映射，未命中时取 8 对应的值
     */
    val dayKV = hashMapOf(1 to 1,2 to 4,3 to 9,4 to 10,5 to 11,6 to 12,7 to 13,8 to 101)

    /**
     * 获取属于哪个渠道
     */
    fun getChannel(): Int {
        // Each branch calls AppChannel.getChannel() again and compares exact strings, so any value
        // not listed, including different letter case, yields 0.
        return when {

            AppChannel.getChannel() == "oppo" ->

                1

            AppChannel.getChannel() == "xiaomi" ->

                2

            AppChannel.getChannel() == "oppoads" ->

                3

            AppChannel.getChannel() == "vivo" ->

                4

            AppChannel.getChannel() == "vivoads" ->

                5

            AppChannel.getChannel() == "huawei" ->

                6

            AppChannel.getChannel() == "huaweiads" ->

                7

            AppChannel.getChannel() == "lenovo" ->

                8

            AppChannel.getChannel() == "xiaomiads" ->

                9

            AppChannel.getChannel() == "honor" ->

                10

            AppChannel.getChannel() == "honorads" ->

                11

            AppChannel.getChannel() == "toutiao" ->

                12

            else ->

                0
        }
    }

    // 接口类型
    fun getDataType(day: Int): Int? {
        return when {
            // Days 1 to 8 hit the table directly, so day 3 gives 9. Any other day, such as 0, -1
            // or 30, falls through to the entry for key 8, which is 101.
            dayKV.containsKey(day) -> {
                dayKV[day]
            }
            else -> {
                dayKV[8]
            }
        }
    }

    abstract fun buildRequestParams(): String

    /**
     * Returns null unless a subclass overrides it, and MarketCommonActiveClient does not.
     */
    open fun buildUrl(): String? {
        return null
    }

}
