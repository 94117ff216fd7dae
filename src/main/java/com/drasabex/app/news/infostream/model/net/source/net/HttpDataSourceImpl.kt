package com.drasabex.app.news.infostream.model.net.source.net

import com.google.gson.JsonObject
import com.drasabex.app.news.WeatherCoordinate
import com.drasabex.app.news.infostream.app.BuildHolder
import com.drasabex.app.news.infostream.model.entity.ActiveResp
import com.drasabex.app.news.infostream.model.entity.ApiAdBean
import com.drasabex.app.news.infostream.model.entity.ApiBdResp
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.model.entity.ConfigV2
import com.drasabex.app.news.infostream.model.entity.YilanFeedListResp
import com.drasabex.app.news.infostream.model.entity.YilanNewsResp
import com.drasabex.app.news.infostream.model.entity.YilanVideoInfo
import com.drasabex.app.news.infostream.model.net.IApiService
import com.drasabex.app.news.tqkx.weather.bean.EasyWeather
import com.drasabex.app.news.tqkx.weather.bean.WeatherDetail
import com.drasabex.app.news.weather.entity.WeatherLocation
import com.drasabex.app.news.weather.entity.v2.WeatherV2

import okhttp3.RequestBody

import x2.Log

/**
 * Thin adapter over IApiService. Each method either passes the call through, letting request
 * exceptions reach the caller, or catches them and returns null.
 */
class HttpDataSourceImpl constructor(private val apiService: IApiService) : IHttpDataSource{
    override fun getServerConfig() {
    }

    override fun getSdkAdList() {
    }

    override suspend fun getCoordinate(appKey: String,longitude: String, latitude: String):WeatherCoordinate {
        // No catch here, so request or parse errors propagate to the caller.
        return apiService.getCoordinate(appKey, longitude, latitude)
    }

    override suspend fun getWeathers():WeatherDetail {
        return apiService.getWeathers()
    }
    /**
     * 华为回调
     */
    override suspend fun getHuaweiCallback(headers:Map<String,String>,body: JsonObject): ActiveResp {
        // Branch order matters because contains() is a substring test. A flavor name holding both
        // "spgtx" and "kb" goes to the Spgtx endpoint. "tqkx" shares the Kb endpoint, and any
        // other flavor falls to the default one.
        return when {
            BuildHolder.FLAVOR.contains("spgtx") -> {
                apiService.getHuaweiCallbackBySpgtx(headers,body)
            }
            BuildHolder.FLAVOR.contains("kb") -> {
                apiService.getHuaweiCallbackByKb(headers, body)
            }
            BuildHolder.FLAVOR.contains("tqkx") -> {
                apiService.getHuaweiCallbackByKb(headers, body)
            }
            else -> {
                apiService.getHuaweiCallback(headers,body)
            }
        }
    }

    /**
     * 小米回调
     */
    override suspend fun getMiCallback(body: JsonObject): ActiveResp {
        // Same flavor routing as the Huawei callback: the first match wins and tqkx uses the Kb
        // endpoint.
        return when {
            BuildHolder.FLAVOR.contains("spgtx") -> {
                apiService.getMiCallbackBySpgtx(body)
            }
            BuildHolder.FLAVOR.contains("kb") -> {
                apiService.getMiCallbackByKb(body)
            }
            BuildHolder.FLAVOR.contains("tqkx") -> {
                apiService.getMiCallbackByKb(body)
            }
            else -> {
                apiService.getMiCallback(body)
            }
        }
    }
    /**
     * oppo回调
     */
    override suspend fun getOppoCallback(headers: Map<String, String>, body: JsonObject): ActiveResp {
        // Same flavor routing as the Huawei callback: the first match wins and tqkx uses the Kb
        // endpoint.
        return when {
            BuildHolder.FLAVOR.contains("spgtx") -> {
                apiService.getOppoCallbackBySpgtx(headers, body)
            }
            BuildHolder.FLAVOR.contains("kb") -> {
                apiService.getOppoCallbackByKb(headers, body)
            }
            BuildHolder.FLAVOR.contains("tqkx") -> {
                apiService.getOppoCallbackByKb(headers, body)
            }
            else -> {
                apiService.getOppoCallback(headers, body)
            }
        }
    }

    /*vivo回调*/
    override suspend fun getVivoCallback(headers: Map<String, String>, body: JsonObject): ActiveResp {
        // Same flavor routing as the Huawei callback: the first match wins and tqkx uses the Kb
        // endpoint.
        return when {
            BuildHolder.FLAVOR.contains("spgtx") -> {
                apiService.getVivoCallbackBySpgtx(headers, body)
            }
            BuildHolder.FLAVOR.contains("kb") -> {
                apiService.getVivoCallbackByKb(headers, body)
            }
            BuildHolder.FLAVOR.contains("tqkx") -> {
                apiService.getVivoCallbackByKb(headers, body)
            }
            else -> {
                apiService.getVivoCallback(headers, body)
            }
        }
    }
    /**获取渠道**/
    override suspend fun getChannel(): Config {
        return apiService.getChannels()
    }
    /**宜览接口***/
    override suspend fun getYilanNewsList(appKey: String, channelCode: String): YilanNewsResp? {
        // Any exception from the request or from parsing is returned as null, so callers cannot
        // tell a failed call from an empty reply.
        return try{
            apiService.getYilanNewsList(appKey, channelCode)
        }catch (e :Exception){
            null
        }
    }
    override suspend fun getYilanFeedNewsList(
        token: String,
        appKey: String,
        channelCode: String,
        currentPage: String,
        pageSize: String
    ): YilanFeedListResp? {
        // Any failure becomes null, as in getYilanNewsList.
        return try{
            apiService.getYilanFeedNewsList(token, appKey, channelCode, currentPage, pageSize)
        }catch (e :Exception){
            null
        }
    }

    override suspend fun getYilanNewDetail(token: String, appKey: String, uuId: String): Any? {
        // Any failure becomes null, as in getYilanNewsList.
        return try{
            apiService.getYilanNewDetail(token, appKey, uuId)
        }catch (e: Exception){
            null
        }
    }

    override suspend fun getYilanNewVideoUrl(token: String, uuId: String): YilanVideoInfo ?{
        // Any failure becomes null, as in getYilanNewsList.
        return try{
            apiService.getYilanNewVideoUrl(token, uuId)
        }catch (e : Exception){
            null
        }
    }
    /*天气*/
    override suspend fun getEasyWeather(): EasyWeather {
        return apiService.getEasyWeather()
    }

    override suspend fun getWeatherV2(token: String, latlon: String): WeatherV2? {
        // Any failure becomes null, as in getYilanNewsList.
        return try{
            apiService.getWeatherV2(token,latlon)
        }catch (e: Exception){
            null
        }
    }

    override suspend fun getKbConfig(
        appId: String,
        softName: String,
        version: String,
    ):ConfigV2? {
        // Any failure becomes null, as in getYilanNewsList.
        return try {
            apiService.getKbConfig(appId, softName,version)
        } catch (e: Exception) {
            null
        }
    }
    override suspend fun uploadApiAds(data: RequestBody?): ApiBdResp? {
        Log.e("uploadApiAds invoked")
        // The log line is written before the request, so it appears even when the upload fails. A
        // failed upload returns null.
        return try{
            apiService.uploadApiAds(data)
        }catch (e: Exception){
            null
        }
    }
    override suspend fun getLocation( ip: String):WeatherLocation {
        return apiService.getLocation(ip)
    }
    override suspend fun getJisuNewsApi(
        option: String,
        cn:String,
        platform:String,
        version:String,
    ): ApiAdBean? {
        // Any failure becomes null, as in getYilanNewsList.
        return try {
            apiService.getJisuNewsApi(option, cn, platform, version)
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun testGetChannelsOrConfig(type: String,  channel: String,  clientType: String): Any? {
        // The return type is nullable, but errors propagate here rather than becoming null.
        return apiService.getChannelsOrConfigByRedis(type,channel,clientType)
    }
}
