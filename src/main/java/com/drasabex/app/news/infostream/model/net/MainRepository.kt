/*
 * Joins a local and an HTTP data source behind one object that implements both interfaces, so
 * callers hold a single repository for remote and local data. Members forward their arguments to
 * one source and return its result as is: network calls go to mHttpDataSource, and fontSize reads
 * and writes go to mLocalDataSource. getYilanRelatedVideos is the one member with its own logic,
 * returning null without a request when the id is null.
 */
package com.drasabex.app.news.infostream.model.net

import com.google.gson.JsonObject
import com.drasabex.app.news.infostream.model.entity.ActiveResp
import com.drasabex.app.news.infostream.model.entity.ApiAdBean
import com.drasabex.app.news.infostream.model.entity.ApiBdResp
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.model.entity.ConfigV2
import com.drasabex.app.news.infostream.model.entity.YilanFeedListResp
import com.drasabex.app.news.infostream.model.entity.YilanNewsResp
import com.drasabex.app.news.infostream.model.entity.YilanVideoInfo
import com.drasabex.app.news.infostream.model.net.source.local.ILocalDataSource
import com.drasabex.app.news.infostream.model.net.source.net.IHttpDataSource
import com.drasabex.app.news.weather.entity.WeatherLocation
import com.drasabex.app.news.weather.entity.v2.WeatherV2

import me.goldze.mvvmhabit.base.BaseModel

import okhttp3.RequestBody

/**
 * 说明：网络数据仓库
 */
class MainRepository(
    private val mLocalDataSource: ILocalDataSource,
    private val mHttpDataSource: IHttpDataSource
) : BaseModel(), IHttpDataSource,
    ILocalDataSource {

    /**
     * getChannel is declared by both interfaces, and LocalDataSourceImpl answers it with an empty
     * Config, but this override always asks the HTTP source, so the local version is not reached
     * through the repository.
     */
    override suspend fun getChannel(): Config = mHttpDataSource.getChannel()

    override suspend fun getHuaweiCallback(
        headerMapParams: Map<String, String>,
        paramsJson: JsonObject
    ): ActiveResp = mHttpDataSource.getHuaweiCallback(headerMapParams, paramsJson)

    override suspend fun getLocation(location: String): WeatherLocation =
        mHttpDataSource.getLocation(location)

    /**
     * The result is typed Any?, so callers must cast the response themselves; the same holds for
     * the other untyped calls here.
     */
    override suspend fun getCoordinate(lng: String, lat: String, adCode: String): Any? =
        mHttpDataSource.getCoordinate(lng, lat, adCode)

    override suspend fun getWeatherV2(lng: String, lat: String): WeatherV2? =
        mHttpDataSource.getWeatherV2(lng, lat)

    override suspend fun getEasyWeather(): Any? = mHttpDataSource.getEasyWeather()

    override suspend fun getWeathers(): Any? = mHttpDataSource.getWeathers()

    /**
     * No return type is written, so it is inferred from the HTTP source's declaration, as with
     * getJisuNewsApi below.
     */
    override suspend fun uploadApiAds(body: RequestBody) = mHttpDataSource.uploadApiAds(body)

    override suspend fun getJisuNewsApi(
        channel: String,
        start: String,
        num: String,
        appkey: String
    ) = mHttpDataSource.getJisuNewsApi(channel, start, num, appkey)

    /**
     * Unlike the Huawei, Oppo and Vivo callbacks, this one takes no header map, only the JSON
     * body.
     */
    override suspend fun getMiCallback(paramsJson: JsonObject): ActiveResp =
        mHttpDataSource.getMiCallback(paramsJson)

    override suspend fun getOppoCallback(
        headerMapParams: Map<String, String>,
        paramsJson: JsonObject
    ): ActiveResp = mHttpDataSource.getOppoCallback(headerMapParams, paramsJson)

    override suspend fun getVivoCallback(
        headerMapParams: Map<String, String>,
        paramsJson: JsonObject
    ): ActiveResp = mHttpDataSource.getVivoCallback(headerMapParams, paramsJson)

    override suspend fun getYilanFeedNewsList(
        channelId: String,
        videoType: String
    ): YilanFeedListResp? = mHttpDataSource.getYilanFeedNewsList(channelId, videoType)

    override suspend fun getYilanNewsList(id: String): YilanNewsResp? = mHttpDataSource.getYilanNewsList(id)

    /**
     * 相关视频 (to_relation); no id, no request.
     */
    suspend fun getYilanRelatedVideos(id: String?): YilanNewsResp? =
        if (id == null) null else getYilanNewsList(id)

    override suspend fun getYilanNewDetail(
        id: String,
        videoType: String
    ): Any? = mHttpDataSource.getYilanNewDetail(id, videoType)

    override suspend fun getYilanNewVideoUrl(id: String): YilanVideoInfo? = mHttpDataSource.getYilanNewVideoUrl(id)

    override suspend fun getKbConfig(
        channel: String,
        pkg: String,
        version: String
    ): ConfigV2? = mHttpDataSource.getKbConfig(channel, pkg, version)

    /**
     * Takes the same channel, pkg and version as getKbConfig but returns an untyped result.
     */
    override suspend fun testGetChannelsOrConfig(
        channel: String,
        pkg: String,
        version: String
    ): Any? = mHttpDataSource.testGetChannelsOrConfig(channel, pkg, version)


    /**
     * No value is kept here; with LocalDataSourceImpl behind it, the font size lives in that
     * object's in-memory field.
     */
    override var fontSize: String
        get() = mLocalDataSource.fontSize
        set(value) {
            mLocalDataSource.fontSize = value
        }

    /**
     * Unlike the calls above, these two are not suspend functions, so they run directly in the
     * caller's context.
     */
    override fun getServerConfig() = mHttpDataSource.getServerConfig()

    override fun getSdkAdList() = mHttpDataSource.getSdkAdList()
}
