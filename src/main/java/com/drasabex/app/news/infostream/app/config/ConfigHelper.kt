/*
 * Works out which news channel list to use from shared preferences. A user-sorted list stored
 * under "new_sort_channel" wins, then the server-cached list under "channels", then the built-in
 * default JSON from AppConfig. Stored lists are parsed with Gson into arrays of Config.Data and
 * copied into an ArrayList. saveSortedChannelListToSp writes the key that getSortedChannelList
 * reads back.
 */
package com.drasabex.app.news.infostream.app.config

import androidx.annotation.Keep
import com.google.gson.Gson
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.model.entity.Config
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

@Keep
class ConfigHelper {

    /**
     * The saved or default list is always loaded and logged first, because it is the run receiver.
     * It is returned only when the sorted list is null or empty.
     */
    fun getFinalChannels(): ArrayList<Config.Data> {
        return getLocalSavedChannels().run {
            getSortedChannelList()?.let {
                if (it.isNotEmpty()) {
                    return it
                }
            }
            this
        }
    }

    fun saveSortedChannelListToSp(list: List<Config.Data>) {
        // If serialization throws, the stack trace is printed and the error is swallowed, so any
        // earlier sorted list stays stored.
        runCatching {
            SPUtils.getInstance().putString("new_sort_channel", Gson().toJson(list))
        }.exceptionOrNull()?.printStackTrace()
    }

    // 获取排序后的频道数据
    private fun getSortedChannelList(): ArrayList<Config.Data>? {
        // Any Throwable while reading or parsing gives null, so a corrupt sorted value falls back
        // to the saved channels.
        return try {
            val sortedStr = SPUtils.getInstance().getString("new_sort_channel")
            if (sortedStr.isNullOrEmpty()) {
                return null
            }

            arrayListOf(
                *Gson().fromJson(
                    sortedStr,
                    Array<Config.Data>::class.java
                )
            )
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Parse errors here are not caught and reach the caller.
     */
    fun getLocalSavedChannels(): ArrayList<Config.Data> {
        SPUtils.getInstance().getString("channels")?.let {
            if (it.isNotEmpty()) {
                LogUtil.log("初始化", "读取服务器缓存配置")
                return arrayListOf(
                    *Gson().fromJson(it, Array<Config.Data>::class.java)
                )
            }
        }

        LogUtil.log("初始化", "使用写死的默认数据")
        return arrayListOf(
            *Gson().fromJson(
                AppConfig.getDefaultChannelsJson(),
                Array<Config.Data>::class.java
            )
        )
    }


    /**
     * Checks the sources in the same order as getLocalSavedChannels but returns the raw JSON
     * string unparsed.
     */
    fun getLocalSavedChannelsStr(): String {
        SPUtils.getInstance().getString("channels")?.let {
            if (it.isNotEmpty()) {
                LogUtil.log("初始化", "读取服务器缓存配置")
                return it
            }
        }

        LogUtil.log("初始化", "使用写死的默认数据")
        return AppConfig.getDefaultChannelsJson()
    }

    fun parseJson2ConfigData(json: String): ArrayList<Config.Data> {
        return arrayListOf(
            *Gson().fromJson(
                json,
                Array<Config.Data>::class.java
            )
        )
    }

    fun getFinalChannelsJson(): String {
        var finalChannelsJson = ""
        getFinalChannels().let {
            finalChannelsJson = Gson().toJson(it)
        }
        return finalChannelsJson
    }

    fun getAuditChannels(): ArrayList<Config.Data> {
        return arrayListOf(
            *Gson().fromJson(
                AppConfig.getAuditChannelsJson(),
                Array<Config.Data>::class.java
            )
        )
    }

}
