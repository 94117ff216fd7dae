/*
 * Describes the network data source, mirroring most IApiService endpoints as suspend functions
 * while inheriting the channel-config load. Several results are nullable here though the matching
 * service methods are not, which lets an implementation report a failed call as null instead of
 * throwing. getLocation and the callbacks keep non-null types.
 */
package com.drasabex.app.news.infostream.model.net.source.net

import com.google.gson.JsonObject
import com.drasabex.app.news.infostream.model.entity.ActiveResp
import com.drasabex.app.news.infostream.model.entity.ApiAdBean
import com.drasabex.app.news.infostream.model.entity.ApiBdResp
import com.drasabex.app.news.infostream.model.entity.ConfigV2
import com.drasabex.app.news.infostream.model.entity.YilanFeedListResp
import com.drasabex.app.news.infostream.model.entity.YilanNewsResp
import com.drasabex.app.news.infostream.model.entity.YilanVideoInfo
import com.drasabex.app.news.infostream.model.net.source.common.ICommonSource
import com.drasabex.app.news.weather.entity.WeatherLocation
import com.drasabex.app.news.weather.entity.v2.WeatherV2
import okhttp3.RequestBody

interface IHttpDataSource: ICommonSource {
    /**
     * These two return Unit and do not suspend, so any work they do must be delivered through
     * state or callbacks in the implementation.
     */
    fun getSdkAdList()
    fun getServerConfig()
    /**
     * Returns Any? although the service method decodes YilanNewsDetail, so callers receive it
     * untyped.
     */
    suspend fun getYilanNewDetail(id:String,videoType:String):Any?
    suspend fun getYilanNewsList(id:String):YilanNewsResp?
    suspend fun getYilanNewVideoUrl(id:String):YilanVideoInfo?
    suspend fun getYilanFeedNewsList(channelId:String,videoType:String):YilanFeedListResp?
    suspend fun getJisuNewsApi(channel:String,start:String,num:String,appkey:String):ApiAdBean?
    suspend fun uploadApiAds(body: RequestBody):ApiBdResp?
    suspend fun getKbConfig(channel:String, pkg:String, version:String):ConfigV2?
    suspend fun getLocation(location:String):WeatherLocation
    /**
     * Longitude comes before latitude, matching the service.
     */
    suspend fun getWeatherV2(lng:String,lat:String):WeatherV2?
    suspend fun getWeathers():Any?
    suspend fun getCoordinate(lng:String,lat:String,adCode:String):Any?
    suspend fun getMiCallback(paramsJson: JsonObject): ActiveResp
    /**
     * The header map comes first, unlike the first callback, which takes only the JSON body.
     */
    suspend fun getHuaweiCallback(headerMapParams: Map<String,String>, paramsJson: JsonObject): ActiveResp
    suspend fun getOppoCallback(headerMapParams: Map<String,String>, paramsJson: JsonObject): ActiveResp
    suspend fun getVivoCallback(headerMapParams: Map<String,String>, paramsJson: JsonObject): ActiveResp
    /**
     * Takes channel, pkg and version, the same three values the config endpoints send as queries.
     */
    suspend fun testGetChannelsOrConfig(channel:String,pkg:String,version:String):Any?
    suspend fun getEasyWeather():Any?
}
