package com.drasabex.app.news.infostream.model.net

import com.google.gson.JsonObject
import com.drasabex.app.news.WeatherCoordinate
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
import com.drasabex.app.news.tqkx.weather.bean.EasyWeather
import com.drasabex.app.news.tqkx.weather.bean.WeatherDetail
import com.drasabex.app.news.weather.entity.WeatherLocation
import com.drasabex.app.news.weather.entity.v2.WeatherV2

import me.goldze.mvvmhabit.base.b_2

import okhttp3.RequestBody

/**
 * 说明：网络数据仓库
 */
class MainRepository(
    private val mLocalDataSource: ILocalDataSource,
    private val mHttpDataSource: IHttpDataSource
) : b_2(), IHttpDataSource,
    ILocalDataSource {

    /**
     * Both interfaces declare getChannel, so this single override serves both and always asks the
     * HTTP source. The local getChannel is never reached through this class.
     */
    override suspend fun getChannel(): Config? = mHttpDataSource.getChannel()

    /**
     * Every network method passes its arguments, nulls included, to the HTTP source unchanged;
     * nothing is checked here.
     */
    override suspend fun getHuaweiCallback(
        paramMap: Map<String, String>,
        userBehaviorBody: JsonObject
    ): ActiveResp? = mHttpDataSource.getHuaweiCallback(paramMap, userBehaviorBody)

    override suspend fun getLocation(cityName: String?): WeatherLocation? =
        mHttpDataSource.getLocation(cityName)

    override suspend fun getCoordinate(code: String?, key: String?, slop: String?): WeatherCoordinate? =
        mHttpDataSource.getCoordinate(code, key, slop)

    override suspend fun getWeatherV2(lat: String, lon: String): WeatherV2? =
        mHttpDataSource.getWeatherV2(lat, lon)

    override suspend fun getEasyWeather(): EasyWeather? = mHttpDataSource.getEasyWeather()

    override suspend fun getWeathers(): WeatherDetail? = mHttpDataSource.getWeathers()

    /**
     * The return type is inferred from the HTTP source, so changing it there changes it here too.
     * The same holds for getJisuNewsApi.
     */
    override suspend fun uploadApiAds(body: RequestBody) = mHttpDataSource.uploadApiAds(body)

    override suspend fun getJisuNewsApi(
        userid: String?,
        channel: String?,
        start: String?,
        num: String?
    ) = mHttpDataSource.getJisuNewsApi(userid, channel, start, num)

    override suspend fun getMiCallback(userBehaviorBody: JsonObject): ActiveResp? =
        mHttpDataSource.getMiCallback(userBehaviorBody)

    override suspend fun getOppoCallback(
        paramMap: Map<String?, String?>,
        userBehaviorBody: JsonObject
    ): ActiveResp? = mHttpDataSource.getOppoCallback(paramMap, userBehaviorBody)

    override suspend fun getVivoCallback(
        paramMap: Map<String?, String?>,
        userBehaviorBody: JsonObject
    ): ActiveResp? = mHttpDataSource.getVivoCallback(paramMap, userBehaviorBody)

    override suspend fun getYilanFeedNewsList(
        appId: String?,
        channelId: String?,
        pageIndex: String?,
        pageCount: String?,
        sign: String?
    ): YilanFeedListResp? = mHttpDataSource.getYilanFeedNewsList(appId, channelId, pageIndex, pageCount, sign)

    override suspend fun getYilanNewsList(
        appId: String?,
        channelId: String?
    ): YilanNewsResp? = mHttpDataSource.getYilanNewsList(appId, channelId)

    override suspend fun getYilanNewDetail(
        appId: String?,
        newsId: String?,
        sign: String?
    ): Any? = mHttpDataSource.getYilanNewDetail(appId, newsId, sign)

    override suspend fun getYilanNewVideoUrl(
        appId: String?,
        videoId: String?
    ): YilanVideoInfo? = mHttpDataSource.getYilanNewVideoUrl(appId, videoId)

    override suspend fun getKbConfig(
        ak: String?,
        `object`: String?,
        app_ver: String?
    ): ConfigV2? = mHttpDataSource.getKbConfig(ak, `object`, app_ver)

    override suspend fun testGetChannelsOrConfig(
        password: String,
        versionName: String,
        channelName: String
    ): Any? = mHttpDataSource.testGetChannelsOrConfig(password, versionName, channelName)


    /**
     * Only the font size calls are routed to the local source.
     */
    override fun getFontSize(): String = mLocalDataSource.getFontSize()

    override fun setFontSize(fontSize: String) = mLocalDataSource.setFontSize(fontSize)

    /**
     * Unlike the methods above, these two are not suspend functions, and the HTTP source serves
     * both.
     */
    override fun getServerConfig() = mHttpDataSource.getServerConfig()

    override fun getSdkAdList() = mHttpDataSource.getSdkAdList()
}
