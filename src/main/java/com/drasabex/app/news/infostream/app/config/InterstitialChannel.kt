/*
 * Holds interstitial code IDs as non-null strings, one pair per device vendor, where each pair has
 * an _ads variant and a plain variant.
 */
package com.drasabex.app.news.infostream.app.config

import androidx.annotation.Keep

@Keep
data class InterstitialChannel(
    //华为
    val codeId_interstitial_huawei_ads: String,//不可为空
    val codeId_interstitial_huawei: String,//不可为空
    val codeId_interstitial_xiaomi_ads: String,
    val codeId_interstitial_xiaomi: String,
    val codeId_interstitial_vivo_ads: String,
    val codeId_interstitial_vivo: String,
    val codeId_interstitial_oppo_ads: String,
    val codeId_interstitial_oppo: String,
    val codeId_interstitial_honor_ads: String,
    val codeId_interstitial_honor: String,
)
