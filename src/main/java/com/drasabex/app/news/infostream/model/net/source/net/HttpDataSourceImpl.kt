/*
 * Forwards each data request to the injected IApiService and returns its result. For the vendor
 * activation callbacks, it picks one of several endpoints by checking BuildHolder.FLAVOR for
 * marker substrings. Some methods wrap the call in try/catch and turn any exception into null. The
 * others let exceptions reach the caller.
 */
package com.drasabex.app.news.infostream.model.net.source.net

import com.google.gson.JsonObject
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
import com.drasabex.app.news.weather.entity.WeatherLocation
import com.drasabex.app.news.weather.entity.v2.WeatherV2

import okhttp3.RequestBody

import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * The only state is the injected apiService, so each result depends only on the arguments and, for
 * the callback methods, on BuildHolder.FLAVOR.
 */
class HttpDataSourceImpl constructor(private val apiService: IApiService) : IHttpDataSource{
    override fun getServerConfig() {
    }

    override fun getSdkAdList() {
    }

    /**
     * Plain pass-through with no try/catch, so any failure from apiService propagates to the
     * caller.
     */
    override suspend fun getCoordinate(lng: String, lat: String, adCode: String): Any? {
        return apiService.getCoordinate(lng, lat, adCode)
    }

    override suspend fun getWeathers(): Any? {
        return apiService.getWeathers()
    }
    /**
     * 华为回调
     */
    override suspend fun getHuaweiCallback(headerMapParams: Map<String, String>, paramsJson: JsonObject): ActiveResp {
        val headers = headerMapParams
        val body = paramsJson
        // Branches are tested top to bottom, so a flavor matching several markers takes the first.
        // For example, "spgtxkb" goes to the Spgtx endpoint. Matching is by substring, so any
        // flavor containing the letters "kb" takes the Kb endpoint.
        return when {
            BuildHolder.FLAVOR.contains("spgtx") -> {
                apiService.getHuaweiCallbackBySpgtx(headers,body)
            }
            BuildHolder.FLAVOR.contains("kb") -> {
                apiService.getHuaweiCallbackByKb(headers, body)
            }
            // Flavors containing "tqkx" but neither earlier marker reuse the Kb endpoint rather
            // than having their own.
            BuildHolder.FLAVOR.contains("tqkx") -> {
                apiService.getHuaweiCallbackByKb(headers, body)
            }
            else -> {
                // Reached only when FLAVOR contains none of the three markers.
                apiService.getHuaweiCallback(headers,body)
            }
        }
    }

    /**
     * 小米回调
     */
    override suspend fun getMiCallback(paramsJson: JsonObject): ActiveResp {
        val body = paramsJson
        // Same flavor order as the Huawei callback, but this request sends only a JSON body with
        // no header map.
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
    override suspend fun getOppoCallback(headerMapParams: Map<String, String>, paramsJson: JsonObject): ActiveResp {
        val headers = headerMapParams
        val body = paramsJson
        // Same flavor order and Kb reuse for "tqkx" as the other callbacks; headers and body are
        // passed through unchanged.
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
    override suspend fun getVivoCallback(headerMapParams: Map<String, String>, paramsJson: JsonObject): ActiveResp {
        val headers = headerMapParams
        val body = paramsJson
        // The vivo endpoints follow the same three-marker selection, with the default endpoint as
        // fallback.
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
        // Not wrapped in try/catch, so callers must handle request failures themselves.
        return apiService.getChannels()
    }
    /**宜览接口***/
    override suspend fun getYilanNewsList(id: String): YilanNewsResp? {
        // Any exception, network or parsing alike, becomes null. Callers therefore cannot tell a
        // failed request from a missing response.
        return try{
            apiService.getYilanNewsList(id)
        }catch (e :Exception){
            null
        }
    }
    override suspend fun getYilanFeedNewsList(
        channelId: String,
        videoType: String
    ): YilanFeedListResp? {
        return try{
            // Both arguments are passed to the service as given, with no checks on empty values.
            apiService.getYilanFeedNewsList(channelId, videoType)
        }catch (e :Exception){
            null
        }
    }

    override suspend fun getYilanNewDetail(id: String, videoType: String): Any? {
        return try{
            apiService.getYilanNewDetail(id, videoType)
        }catch (e: Exception){
            null
        }
    }

    override suspend fun getYilanNewVideoUrl(id: String): YilanVideoInfo? {
        return try{
            apiService.getYilanNewVideoUrl(id)
        }catch (e : Exception){
            null
        }
    }
    /*天气*/
    override suspend fun getEasyWeather(): Any? {
        return apiService.getEasyWeather()
    }

    /**
     * Returns null on any failure instead of throwing, like the other nullable-result methods.
     */
    override suspend fun getWeatherV2(lng: String, lat: String): WeatherV2? {
        return try{
            apiService.getWeatherV2(lng, lat)
        }catch (e: Exception){
            null
        }
    }

    override suspend fun getKbConfig(
        channel: String,
        pkg: String,
        version: String,
    ):ConfigV2? {
        return try {
            // A failed request yields null, so callers need a fallback when no config is returned.
            apiService.getKbConfig(channel, pkg, version)
        } catch (e: Exception) {
            null
        }
    }
    override suspend fun uploadApiAds(body: RequestBody): ApiBdResp? {
        // The log line is written before the request, so it appears even when the upload then
        // fails and null is returned.
        LogUtil.e("uploadApiAds invoked")
        return try{
            apiService.uploadApiAds(body)
        }catch (e: Exception){
            null
        }
    }
    /**
     * The return type is non-null, so failures propagate as exceptions rather than becoming null.
     */
    override suspend fun getLocation(location: String):WeatherLocation {
        return apiService.getLocation(location)
    }
    override suspend fun getJisuNewsApi(
        channel: String,
        start: String,
        num: String,
        appkey: String,
    ): ApiAdBean? {
        return try {
            // All four strings, including appkey, are passed to the service in the order received.
            apiService.getJisuNewsApi(channel, start, num, appkey)
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun testGetChannelsOrConfig(channel: String, pkg: String, version: String): Any? {
        // Calls the service method getChannelsOrConfigByRedis with no try/catch, so errors reach
        // the caller.
        return apiService.getChannelsOrConfigByRedis(channel, pkg, version)
    }
}
