/*
 * Gathers the app's settings into one immutable value: identifiers, base and policy URLs, deep
 * links, default channel strings, and nested objects for push, splash, channels and ad slots.
 * Every property is non-null and has no default, so each constructor call must supply all of them.
 */
package com.drasabex.app.news.infostream.app.config

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class and its members, so the property names
 * stay exactly as written at runtime.
 */
@Keep
data class ServerConfig(
    val WEIXIN_APP_ID: String,
    val app: App,
    val app_sid: AppSid,
    val baseUrl: String,
    val channel: Channel,
    val banner_channel: BannerChannel,
    val interstitial_channel: InterstitialChannel,
    val grow_more_channel: GrowMoreChannel,
    val tt_feed_channel: TtFeedChannel,
    val uni_channel: UniChannel,
    val default_audit_channel: String,
    val default_audit_xiaomi_channel: String,
    val default_audit_huawei_channel: String,
    val default_channel: String,
    val detailDeepLink: String,
    val feedbackUrl: String,
    val mainDeepLink: String,
    val privatePolicy: String,
    val push: Push,
    val splash: Splash,
    val sub_channel_id: SubChannelId,
    val url: String,
    val userAgreement: String,
    val custom_detail_video_bottom_ad: CustomDetailVideoBottomAd,
    val custom_detail_stream_ad: CustomDetailStreamAd,
    val custom_detail_stream_custom_ad: CustomDetailStreamCustomAd,
    val customDeepLink: String,

    val weather_banner: WeatherBanner,
    val weather_stream_small: WeatherStreamSmall,
    val weather_stream_big: WeatherStreamBig,

    )
