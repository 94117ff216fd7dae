/*
 * Builds a conversion report for an app event as a JSON object, and for data types 1 and 2 also a
 * signed, encrypted tracking URL that is placed inside it. The init block runs buildRequestParams
 * once, which calls buildBodyJson. buildBodyJson first calls initParams, which picks identifiers,
 * keys and conv_type by build flavor, channel and data type. It then fills two collections:
 * mParamsMap, the ordered query pairs that are signed, and mParamsJson, the typed properties.
 * request() later passes mParamsJson to the repository. Each helper catches its own errors, so a
 * failing step leaves entries out instead of throwing.
 */
package com.drasabex.app.news.infostream.business.analysis

import android.text.TextUtils
import com.google.gson.JsonObject
import com.drasabex.app.news.infostream.app.BuildHolder
import com.drasabex.app.news.infostream.business.analysis.bean.WrapId
import com.drasabex.app.news.infostream.business.helper.AppChannel
import com.drasabex.app.news.infostream.model.entity.ActiveResp
import com.drasabex.app.news.infostream.model.net.Injection
import com.drasabex.app.news.infostream.util.DeviceUtils
import java.math.BigInteger
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Date
import org.apache.commons.codec.binary.Base64
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

class MarketMiActiveClient(private val wrapId: WrapId, private val dataType: Int) :
    AbsMarketCallbackHelper() {

    /**
     * Ordered "key=encodedValue" entries. The order of the build calls fixes the order of the
     * query string, and so the MD5 signature.
     */
    private val mParamsMap: MutableList<String> = mutableListOf()
    /**
     * Gson's addProperty replaces an existing key, so a key added twice keeps only its last value.
     */
    private val mParamsJson: JsonObject = JsonObject()
    private val HOST = "http://trail.e.mi.com"
    private val PATH = "/global/log"

    private var ip: String = "127.0.0.1"
    private var oaid = ""
    private var imei = ""
    private var ua: String = "Dalvik/2.1.0 (Linux; U; Android 11; M2012K11AC Build/RKQ1.200826.002)"
    /**
     * Captured once, when the field initializers run at construction, so it can differ from the
     * "timestamp" added later in buildBodyJson.
     */
    private var conv_time: Long = Date().time
    private var conv_type: String = "APP_ACTIVE_NEW"
    /**
     * These are defaults. buildBodyJson overwrites appId, and initParams overwrites customerId,
     * but only when the flavor matches one of their cases.
     */
    private var appId: Long = 1533618L
    private var customerId: Int = 375972
    /**
     * These keys stay empty unless initParams matches both the flavor and data type 1 or 4.
     */
    private var sign_key = ""
    private var encrypt_key = ""
    private var body = ""

    private var adId: Long = 0
    /**
     * These hold the successive stages of the signing pipeline. Each stage reads the one before
     * it.
     */
    private var queryString: String? = null
    private var property: String? = null
    private var sign: String? = null
    private var baseData: String? = null
    private var info: String? = null
    private var finalUrl: String? = null

    /**
     * This block must follow the field declarations, because Kotlin runs initializers in
     * declaration order. If it were placed earlier, mParamsMap and mParamsJson would not yet exist
     * when it runs.
     */
    init {
        body = buildRequestParams()
    }

    /**
     * Calling this again would append every query pair to mParamsMap a second time, which would
     * change the signed string.
     */
    override fun buildRequestParams(): String {
        return buildBodyJson(wrapId, dataType)
    }

    fun getDataType(): Int {
        return dataType
    }

    fun getWrapId(): WrapId {
        return wrapId
    }

    /**
     * Sends the JSON object that the init block already filled. The body string is not used here.
     */
    suspend fun request(): ActiveResp {
        return Injection.provideDemoRepository().getMiCallback(mParamsJson)
    }

    /**
     * initParams must run first, because everything below reads the oaid, imei, keys, conv_type
     * and customerId that it sets. If no flavor case matches, appId keeps 1533618.
     */
    private fun buildBodyJson(wrapId: WrapId, dataType: Int): String {
        try {
            initParams(wrapId, dataType)

            when (BuildHolder.FLAVOR_appId) {
                "com.drasabex.app.news.mrkw" -> appId = 1533618L
                "com.drasabex.app.news.kb" -> appId = 1578320L
                "com.drasabex.app.news.spgtx" -> appId = 1561081L
            }
            // imei goes to both the JSON and the query. oaid goes to the JSON under the key "ouId"
            // and to the query under "oaid". The query order is therefore imei, oaid, conv_time,
            // client_ip, ua.
            buildParams("imei", imei)
            buildJson("ouId", oaid)
            buildMap("oaid", oaid)

            buildMap("conv_time", conv_time.toString())
            // If this returns null, buildMap leaves client_ip out of the query, and so out of the
            // signature as well.
            buildMap("client_ip", DeviceUtils.getNetworkIpAddress())
            buildMap("ua", ua)
            // Only for dataType 1 or 2 is the signed URL built. If encrypt returns null, encoding
            // it throws, and the JSON is built without finalUrl but with the fields added after it.
            if (dataType == 1 || dataType == 2) {
                buildJson("dataType", getDataType(dataType))
                try {
                queryString = mParamsMap.joinToString("&")
                // The joined query is URL-encoded again as a whole. For example, "imei=&oaid="
                // becomes "imei%3D%26oaid%3D", and an existing "%2F" becomes "%252F".
                property = sign_key + "&" + URLEncoder.encode(queryString, "UTF-8")
                sign = getMd5Digest(property)
                // The 32-character hex signature is appended without further encoding. This whole
                // string is what gets encrypted.
                baseData = queryString + "&sign=" + sign
                info = encrypt(baseData, encrypt_key)

                // Every value is URL-encoded. For example, the Base64 characters '+', '/' and '='
                // in info become %2B, %2F and %3D.
                finalUrl =
                    HOST + PATH + "?appId=" + URLEncoder.encode(
                        appId.toString(),
                        "UTF-8"
                    ) + "&info=" + URLEncoder.encode(
                        info,
                        "UTF-8"
                    ) + "&conv_type=" + URLEncoder.encode(
                        conv_type,
                        "UTF-8"
                    ) + "&customer_id=" + URLEncoder.encode(
                        customerId.toString(),
                        "UTF-8"
                    )
                LogUtil.e("finalUrl = $finalUrl")
                buildJson("finalUrl", finalUrl)
                } catch (e: Throwable) {
                    LogUtil.e("finalUrl build failed: $e")
                }
            }
            // These fields are added whatever the data type. For types 1 and 2, "dataType" is set
            // a second time with the same value.
            buildJson("timestamp", System.currentTimeMillis())
            buildJson("pkg", BuildHolder.APPLICATION_ID)
            buildJson("dataType", getDataType(dataType))
            buildJson("channel", getChannel())
            buildJson("type", 0)
            buildJson("appType", 1)
            LogUtil.e("mParamsJson.toString() = $mParamsJson")
        } catch (e: Throwable) {
            // Returns the JSON as far as it was built before the error.
            LogUtil.e("mParamsJson build failed: $e")
            return mParamsJson.toString()
        }
        return mParamsJson.toString()
    }

    /**
     * Only String, Number and Boolean values are stored. Null and any other type are dropped
     * without notice.
     */
    private fun buildJson(key: String, value: Any?) {
        try {
            if (value != null) {
                when (value) {
                    is String -> {
                        mParamsJson.addProperty(key, value)
                    }

                    is Number -> {
                        mParamsJson.addProperty(key, value)
                    }

                    is Boolean -> {
                        mParamsJson.addProperty(key, value)
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Null is skipped, but an empty string is kept as "key=". URLEncoder turns spaces into '+';
     * for example, "Dalvik/2.1.0 (Linux;" becomes "Dalvik%2F2.1.0+%28Linux%3B".
     */
    private fun buildMap(key: String, value: String?) {
        try {
            if (value != null) {
                mParamsMap.add("$key=" + URLEncoder.encode(value, "UTF-8"))
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Adds the same key and value to both collections, so the query and the JSON stay consistent.
     */
    private fun buildParams(key: String, value: String) {
        try {
            buildJson(key, value)
            buildMap(key, value)
        } catch (e: Throwable) {
        }
    }

    // XOR with the repeating key, then Base64 without line breaks
    private fun encrypt(queryString: String?, key: String): String? {
        // Null or empty input, or an empty key, gives null.
        try {
            if (TextUtils.isEmpty(queryString) || TextUtils.isEmpty(key)) {
                return null
            }
            val contentArray = queryString!!.toCharArray()
            val keyArray = key.toCharArray()
            val resultArray = ByteArray(contentArray.size)
            // The key repeats by index modulo its length. With a 3-character key, character 4 uses
            // key[1]. Only the low 8 bits are kept, so the output has one byte per character.
            for (keyIndex in contentArray.indices) {
                resultArray[keyIndex] =
                    ((contentArray[keyIndex].code xor keyArray.get(keyIndex % keyArray.size).code) and 0xff).toByte()
            }
            var result: String =
                String(Base64.encodeBase64(resultArray), charset = StandardCharsets.UTF_8)
            // Removing CR and LF guarantees a single-line value, which then goes into the query.
            result = result.replace("\r", "")
            result = result.replace("\n", "")
            return result
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Lowercase hex of the MD5 of the UTF-8 bytes, zero-padded to 32 characters. Null input or any
     * error gives "".
     */
    private fun getMd5Digest(queryString: String?): String {
        try {
            var md5Digest: MessageDigest? = null
            try {
                md5Digest = MessageDigest.getInstance("MD5")
                md5Digest.update(queryString!!.toByteArray(Charset.forName("UTF-8")))
                val bigInt = BigInteger(1, md5Digest.digest())
                // Passing 1 to BigInteger makes the digest positive, so %032x never prints a minus
                // sign and adds the leading zeros that would otherwise be lost.
                return String.format("%1\$032x", bigInt)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Throwable) {
        }
        return ""
    }

    /**
     * Null identifiers become "". The channel selects the customerId set, and the data type
     * selects keys and conv_type. Any flavor or type not matched leaves the defaults.
     */
    private fun initParams(wrapId: WrapId, dataType: Int) {
        try {
            oaid = wrapId.oaid ?: ""
            imei = wrapId.imei ?: ""

            if (AppChannel.getChannel() == "xiaomiads") {
                when (BuildHolder.FLAVOR_appId) {
                    "com.drasabex.app.news.mrkw" -> customerId = 377652
                    "com.drasabex.app.news.kb" -> customerId = 772492
                    "com.drasabex.app.news.spgtx" -> customerId = 476152
                }

                // These are two independent checks, not else-if. Only one can match a given value.
                if (getDataType(dataType) == 1) {
                    when (BuildHolder.FLAVOR_appId) {
                        "com.drasabex.app.news.mrkw" -> {
                            sign_key = "XIAOMIADS_MRKW_ACTIVE_SIGN_KEY"
                            encrypt_key = "XIAOMIADS_MRKW_ACTIVE_ENCRYPT_KEY"
                        }

                        "com.drasabex.app.news.kb" -> {
                            sign_key = "XIAOMIADS_KB_ACTIVE_SIGN_KEY"
                            encrypt_key = "XIAOMIADS_KB_ACTIVE_ENCRYPT_KEY"
                        }

                        "com.drasabex.app.news.spgtx" -> {
                            sign_key = "XIAOMIADS_SPGTX_ACTIVE_SIGN_KEY"
                            encrypt_key = "XIAOMIADS_SPGTX_ACTIVE_ENCRYPT_KEY"
                        }
                    }
                    conv_type = "APP_ACTIVE_NEW"
                }

                if (getDataType(dataType) == 4) {
                    when (BuildHolder.FLAVOR_appId) {
                        "com.drasabex.app.news.mrkw" -> {
                            sign_key = "XIAOMIADS_MRKW_RETENTION_SIGN_KEY"
                            encrypt_key = "XIAOMIADS_MRKW_RETENTION_ENCRYPT_KEY"
                        }

                        "com.drasabex.app.news.kb" -> {
                            sign_key = "XIAOMIADS_KB_RETENTION_SIGN_KEY"
                            encrypt_key = "XIAOMIADS_KB_RETENTION_ENCRYPT_KEY"
                        }

                        "com.drasabex.app.news.spgtx" -> {
                            sign_key = "XIAOMIADS_SPGTX_RETENTION_SIGN_KEY"
                            encrypt_key = "XIAOMIADS_SPGTX_RETENTION_ENCRYPT_KEY"
                        }
                    }
                    conv_type = "APP_RETENTION"
                }

            } else {
                when (BuildHolder.FLAVOR_appId) {
                    "com.drasabex.app.news.mrkw" -> customerId = 375972
                    "com.drasabex.app.news.kb" -> customerId = 772402
                    "com.drasabex.app.news.spgtx" -> customerId = 475962
                }

                if (getDataType(dataType) == 1) {
                    when (BuildHolder.FLAVOR_appId) {
                        "com.drasabex.app.news.mrkw" -> {
                            sign_key = "DEFAULT_MRKW_ACTIVE_SIGN_KEY"
                            encrypt_key = "DEFAULT_MRKW_ACTIVE_ENCRYPT_KEY"
                        }

                        "com.drasabex.app.news.kb" -> {
                            sign_key = "DEFAULT_KB_ACTIVE_SIGN_KEY"
                            encrypt_key = "DEFAULT_KB_ACTIVE_ENCRYPT_KEY"
                        }

                        "com.drasabex.app.news.spgtx" -> {
                            sign_key = "DEFAULT_SPGTX_ACTIVE_SIGN_KEY"
                            encrypt_key = "DEFAULT_SPGTX_ACTIVE_ENCRYPT_KEY"
                        }
                    }
                    conv_type = "APP_ACTIVE_NEW"
                }

                if (getDataType(dataType) == 4) {
                    when (BuildHolder.FLAVOR_appId) {
                        "com.drasabex.app.news.mrkw" -> {
                            sign_key = "DEFAULT_MRKW_RETENTION_SIGN_KEY"
                            encrypt_key = "DEFAULT_MRKW_RETENTION_ENCRYPT_KEY"
                        }

                        "com.drasabex.app.news.kb" -> {
                            sign_key = "DEFAULT_KB_RETENTION_SIGN_KEY"
                            encrypt_key = "DEFAULT_KB_RETENTION_ENCRYPT_KEY"
                        }

                        "com.drasabex.app.news.spgtx" -> {
                            sign_key = "DEFAULT_SPGTX_RETENTION_SIGN_KEY"
                            encrypt_key = "DEFAULT_SPGTX_RETENTION_ENCRYPT_KEY"
                        }
                    }
                    conv_type = "APP_RETENTION"
                }
            }
        } catch (e: Throwable) {
        }
    }
}
