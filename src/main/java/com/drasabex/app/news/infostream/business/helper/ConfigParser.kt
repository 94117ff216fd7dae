/*
 * Turns the V1 server configuration map into two Config.Data lists and a version string, then
 * saves them. Both "data1" and "data2" are Base64-encoded JSON arrays. "maxversion_code" is used
 * as it stands. save takes the common settings from the first entry of the first list and stores
 * the second list as the channels.
 */
package com.drasabex.app.news.infostream.business.helper

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.drasabex.app.news.infostream.model.entity.Config
import java.nio.charset.StandardCharsets
import org.apache.commons.codec.binary.Base64
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

/**
 * 解析
 *
 */
class ConfigParser : AbstractConfigSaver(),
    IParsingStrategy<Triple<List<Config.Data>, List<Config.Data>, String>> {

    private fun decodeAndToString(source: String): String? {
        // Commons Codec skips characters outside the Base64 alphabet. Kotlin's String(ByteArray)
        // decodes the resulting bytes as UTF-8.
        return  Base64.decodeBase64(source.toByteArray(StandardCharsets.UTF_8))?.let { String(it) }

    }

    fun decryptConfigParams(data: LinkedTreeMap<String, String>): Triple<List<Config.Data>, List<Config.Data>, String> {
        val getdata1 = data["data1"]?.let { decodeAndToString(it) }
        val getdata2 = data["data2"]?.let { decodeAndToString(it) }
        // A missing version code becomes an empty string.
        val getmaxversioncode = data["maxversion_code"] ?: ""
        val decoded = Triple(getdata1, getdata2, getmaxversioncode)
        // Each decoded string has to be a JSON array of Config.Data. Gson builds an array from it,
        // which is then copied into a List.
        val data1List = Gson().fromJson(decoded.first, Array<Config.Data>::class.java).toList()
        val data2List = Gson().fromJson(decoded.second, Array<Config.Data>::class.java).toList()
        val maxVersionCode = decoded.third

        getdata1?.let { LogUtil.verbose("onResponse: getdata1 = $it") }
        getdata2?.let { LogUtil.verbose("onResponse: getdata2 = $it") }
        return Triple(data1List, data2List, maxVersionCode)
    }

    override fun save(data: Triple<List<Config.Data>, List<Config.Data>, String>) {
        // 公共配置取第一项
        val appId = data.first[0].appid
        val subPlatform = data.first[0].platform_id
        val count = data.first[0].count
        val time = data.first[0].time
        val auditMode = data.first[0].audit_mode
        // The version stored as finalVersion is the raw maxversion_code value.
        val finalVersion = data.third
        val channels = data.second
        saveCommonConfig(
            appId,
            subPlatform,
            count,
            time,
            auditMode,
            finalVersion,
            channels
        )
    }
}
