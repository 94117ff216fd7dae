/*
 * Declares the HTTP endpoints the app calls through Retrofit, each as a suspend function that
 * returns the decoded response body. Relative paths resolve against the base URL of the Retrofit
 * instance that builds this service, while absolute URLs in the annotations replace it. Arguments
 * become query, path, header or body parts as annotated. Results typed Any? are left untyped, so
 * callers must inspect them. All twelve callback methods post to one endpoint and differ only in
 * whether a header map is sent.
 */
package com.drasabex.app.news.infostream.model.net

import com.google.gson.JsonObject
import com.drasabex.app.news.infostream.model.entity.ActiveResp
import com.drasabex.app.news.infostream.model.entity.ApiAdBean
import com.drasabex.app.news.infostream.model.entity.ApiBdResp
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.model.entity.ConfigV2
import com.drasabex.app.news.infostream.model.entity.YilanFeedListResp
import com.drasabex.app.news.infostream.model.entity.YilanNewsDetail
import com.drasabex.app.news.infostream.model.entity.YilanNewsResp
import com.drasabex.app.news.infostream.model.entity.YilanVideoInfo
import com.drasabex.app.news.weather.entity.WeatherLocation
import com.drasabex.app.news.weather.entity.v2.WeatherV2
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IApiService {

    /**
     * An absolute URL, so the base URL plays no part; no parameters are sent.
     */
    @GET("https://tcb-YOUR_ENV_ID.service.tcloudbase.com/weather/getEasyWeather")
    suspend fun getEasyWeather(): Any?

    @GET("getChannels")
    suspend fun getChannels(): Config

    /**
     * Retrofit leaves out a query only when its value is null. These are non-null Strings, so
     * channel, pkg and version are always sent, even when empty.
     */
    @GET("TestgetChannelsOrConfig_new")
    suspend fun getChannelsOrConfig(@Query("channel") channel:String,
                                    @Query("pkg") pkg:String,
                                    @Query("version") version:String): Any?

    @GET("getChannelsOrConfigByRedis")
    suspend fun getChannelsOrConfigByRedis(@Query("channel") channel:String,
                                    @Query("pkg") pkg:String,
                                    @Query("version") version:String): Any?

    @GET("https://weather-api.newsfeed.example/weather/location")
    suspend fun getLocation(
        @Query("location") location: String
    ): WeatherLocation

    /**
     * Longitude comes first, so callers must not swap the two strings. Any number formatting is
     * left to the caller.
     */
    @GET("https://weather-api.newsfeed.example/weather/mini")
    suspend fun getWeatherV2(
        @Query("lng") lng: String,
        @Query("lat") lat: String
    ): WeatherV2

    /**
     * Every value, the app key included, travels in the query string of the request URL.
     */
    @GET("https://api.jisuapi.com/news/get")
    suspend fun getJisuNewsApi(
        @Query("channel") channel: String,
        @Query("start") start: String,
        @Query("num") num: String,
        @Query("appkey") appkey: String
    ): ApiAdBean

    /**
     * The OkHttp body is sent as given, so its content type and encoding are chosen by the caller;
     * only the reply goes through the converter.
     */
    @POST("https://fc-mp-YOUR_SPACE_ID.next.bspapp.com/news")
    suspend fun uploadApiAds(@Body body: RequestBody): ApiBdResp


    /**
     * Sends the same three queries as the config calls above, but decodes the reply as ConfigV2.
     */
    @GET("https://api.newsfeed.example/router/config/getConfig")
    suspend fun getKbConfig(
        @Query("channel") channel: String,
        @Query("pkg") pkg: String,
        @Query("version") version: String
    ): ConfigV2

    /**
     * A relative path with two segments filled from index and id. Retrofit URL-encodes path values
     * by default, so a slash in id is escaped rather than adding a segment.
     */
    @GET("page/{index}/id/{id}")
    suspend fun getCoordinate2(
        @Path("index") index: String,
        @Path("id") id: String,
        @Query("lng") lng: String,
        @Query("lat") lat: String,
        @Query("adCode") adCode: String
    ): Any?

    @GET("https://tcb-YOUR_ENV_ID.service.tcloudbase.com/get_weather/coordinate")
    suspend fun getCoordinate(
        @Query("lng") lng: String,
        @Query("lat") lat: String,
        @Query("adCode") adCode: String
    ): Any?

    @GET("https://tcb-YOUR_ENV_ID.service.tcloudbase.com/weather/getWeathers")
    suspend fun getWeathers(): Any?

    @POST("https://api.newsfeed.example/router/retrieval/retrieval")
    suspend fun getMiCallback(@Body body: JsonObject): ActiveResp

    /**
     * Entries in the map are added as headers of this one request, on top of any headers the
     * client adds.
     */
    @POST("https://api.newsfeed.example/router/retrieval/retrieval")
    suspend fun getHuaweiCallback(@HeaderMap headers: Map<String, String>, @Body body: JsonObject): ActiveResp

    @POST("https://api.newsfeed.example/router/retrieval/retrieval")
    suspend fun getOppoCallback(@HeaderMap headers: Map<String, String>, @Body body: JsonObject): ActiveResp

    @POST("https://api.newsfeed.example/router/retrieval/retrieval")
    suspend fun getVivoCallback(@HeaderMap headers: Map<String, String>, @Body body: JsonObject): ActiveResp

    /**
     * The Kb variants match the plain ones in URL, body and headers; only the method name differs.
     */
    @POST("https://api.newsfeed.example/router/retrieval/retrieval")
    suspend fun getMiCallbackByKb(@Body body: JsonObject): ActiveResp

    @POST("https://api.newsfeed.example/router/retrieval/retrieval")
    suspend fun getHuaweiCallbackByKb(@HeaderMap headers: Map<String, String>, @Body body: JsonObject): ActiveResp

    @POST("https://api.newsfeed.example/router/retrieval/retrieval")
    suspend fun getOppoCallbackByKb(@HeaderMap headers: Map<String, String>, @Body body: JsonObject): ActiveResp

    @POST("https://api.newsfeed.example/router/retrieval/retrieval")
    suspend fun getVivoCallbackByKb(@HeaderMap headers: Map<String, String>, @Body body: JsonObject): ActiveResp

    /**
     * The Spgtx variants likewise repeat the same endpoint and argument shapes.
     */
    @POST("https://api.newsfeed.example/router/retrieval/retrieval")
    suspend fun getMiCallbackBySpgtx(@Body body: JsonObject): ActiveResp

    @POST("https://api.newsfeed.example/router/retrieval/retrieval")
    suspend fun getHuaweiCallbackBySpgtx(@HeaderMap headers: Map<String, String>, @Body body: JsonObject): ActiveResp

    @POST("https://api.newsfeed.example/router/retrieval/retrieval")
    suspend fun getOppoCallbackBySpgtx(@HeaderMap headers: Map<String, String>, @Body body: JsonObject): ActiveResp

    @POST("https://api.newsfeed.example/router/retrieval/retrieval")
    suspend fun getVivoCallbackBySpgtx(@HeaderMap headers: Map<String, String>, @Body body: JsonObject): ActiveResp

    /**
     * The query names (ids, video_type) differ from the Kotlin parameter names, so renaming a
     * parameter does not change the request, but editing the annotation does.
     */
    @GET("https://api.newsfeed.example/router/video/to_getvideos")
    suspend fun getYilanNewDetail(@Query("ids")id:String, @Query("video_type")videoType:String): YilanNewsDetail

    /**
     * id becomes the single query parameter of the request.
     */
    @GET("https://api.newsfeed.example/router/video/to_play")
    suspend fun getYilanNewVideoUrl(@Query("id")id:String): YilanVideoInfo

    @GET("https://api.newsfeed.example/router/video/to_relation")
    suspend fun getYilanNewsList(@Query("id")id:String):YilanNewsResp

    /**
     * channel_id and video_type are the names the server sees, not channelId and videoType.
     */
    @GET("https://api.newsfeed.example/router/video/to_feed")
    suspend fun getYilanFeedNewsList(@Query("channel_id")channelId:String,@Query("video_type")videoType:String):YilanFeedListResp
}
