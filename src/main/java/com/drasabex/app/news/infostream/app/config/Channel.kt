package com.drasabex.app.news.infostream.app.config

import androidx.annotation.Keep

@Keep
data class Channel(
    //华为
    val codeId_news_huawei: String,
    //华为 广告流
    val codeId_news_huawei_ads: String,
    //OPPO
    val codeId_news_oppo: String,
    //OPPO
    val codeId_news_oppo_ads: String,
    //VIVO
    val codeId_news_vivo: String,
    //VIVO
    val codeId_news_vivo_ads: String,
    //小米
    val codeId_news_xiaomi: String,
    //小米
    val codeId_news_xiaomi_ads: String,
    //荣耀
    val codeId_news_honor: String,
    //荣耀
    val codeId_news_honor_ads: String,
)
