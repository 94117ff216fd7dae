/*
 * Builds and sends one market activation callback. At construction it fills a Gson JsonObject with
 * app, channel, data-type and device-id fields and keeps the object's string form. The device id
 * is also AES-encrypted and Base64-encoded. request() signs that string with an MD5 digest of the
 * body, the construction timestamp and a salt. It then posts the JsonObject to a repository
 * endpoint chosen by channel. The body and the header share one timestamp, so each instance stands
 * for a single request.
 */
package com.drasabex.app.news.infostream.business.analysis

import com.google.gson.JsonObject
import com.drasabex.app.news.infostream.app.BuildHolder
import com.drasabex.app.news.infostream.business.analysis.bean.WrapId
import com.drasabex.app.news.infostream.business.helper.AppChannel
import com.drasabex.app.news.infostream.model.entity.ActiveResp
import com.drasabex.app.news.infostream.model.net.Injection
import com.drasabex.app.news.infostream.util.MD5Util

import java.nio.charset.StandardCharsets
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import org.apache.commons.codec.binary.Base64

/**
 * 描述: 市场激活回调请求
 */
class MarketCommonActiveClient(val dataType: Int, val wrapId: WrapId) : AbsMarketCallbackHelper() {

    private val mParamsJson: JsonObject = JsonObject()

    private val KEY = "YOUR_AES_KEY_BASE64"
    private val SALT = "YOUR_SIGNATURE_SALT"
    /**
     * Captured once, so the body's timestamp field and the signature header always carry the same
     * value.
     */
    private val timestamp = System.currentTimeMillis()

    private var paramsJson = ""

    /**
     * Runs after the property initializers above, so KEY, SALT and timestamp are already set. If
     * building fails, paramsJson stays empty.
     */
    init {
        // 先进行初始化
        kotlin.runCatching {
            paramsJson = buildRequestParams()
        }
    }

    private fun buildHeaderMap(): Map<String, String> {
        val keyValues = linkedMapOf<String, String>()

        kotlin.runCatching {
            com.drasabex.app.news.infostream.util.LogUtils.e("buildHeaderMap() paramsJson = $paramsJson")

            // The digest input is body, timestamp and salt joined without separators: a body
            // {"a":1} with timestamp 1000 hashes {"a":1}1000 followed by the salt.
            val md5String = MD5Util.getMD5String("$paramsJson${timestamp}${SALT}").lowercase(Locale.getDefault())

            keyValues["signature"] = md5String

            keyValues["timestamp"] = "$timestamp"
        }

        // If hashing or logging throws, the map comes back without one or both headers.
        return keyValues

    }

    /**
     * Null values and types other than String, Number or Boolean are dropped silently, so a failed
     * encode() omits its key rather than writing null.
     */
    private fun buildJson(key: String, value: Any?) {
        kotlin.runCatching {
            if (null != value) {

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
        }
    }

    /**
     * 对参数进行加密
     *
     * @param context 待加密的内容
     * @return String
     */
    private fun encode(context: String?): String? {
        // Uses AES/ECB/PKCS5Padding with the key bytes Base64-decoded from KEY. The output is
        // Base64 with CR and LF removed. Null input or any exception yields null.
        return kotlin.runCatching {
            val sKey = KEY
            context?.run {
                try {
                    val key = SecretKeySpec(Base64.decodeBase64(sKey.toByteArray(StandardCharsets.UTF_8)), "AES")
                    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, key)
                    return String(Base64.encodeBase64(cipher.doFinal(this.toByteArray(StandardCharsets.UTF_8))), StandardCharsets.UTF_8).replace("\r", "").replace("\n", "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return null
            }
        }.getOrNull()
    }

    override fun buildRequestParams(): String {

        kotlin.runCatching {

            buildJson("timestamp", timestamp)

            buildJson("pkg", BuildHolder.APPLICATION_ID)

            // The constructor's dataType is a day count and is translated here, so 5 is sent as
            // 11.
            buildJson("dataType", getDataType(dataType))

            buildJson("channel", getChannel())

            buildJson("type", 0)

            buildJson("version", BuildHolder.VERSION_NAME)

            buildJson("appType", 1)

            // imei 为空时使用 oaid
            if (wrapId.imei.isNullOrEmpty()) {

                buildJson("ouId", encode(wrapId.oaid))

                buildJson("_ouId_", wrapId.oaid)

            } else {

                buildJson("imei", encode(wrapId.imei))

                buildJson("_imei_", wrapId.imei)

            }

            com.drasabex.app.news.infostream.util.LogUtils.e("mParamsJson.toString() = $mParamsJson")
        }

        // Returns whatever was added before any failure, possibly just {}.
        return mParamsJson.toString()
    }

    suspend fun request(): ActiveResp? {
        return kotlin.runCatching {
            // Huawei and vivo channels have their own endpoints, and every other channel,
            // including an unknown one, uses the Oppo callback. Any exception, including a network
            // failure, turns the result into null.
            val demoRepository = Injection.provideDemoRepository()
            (when (AppChannel.getChannel()) {
                "huaweiads", "huawei" -> {
                    demoRepository.getHuaweiCallback(headerMapParams = buildHeaderMap(), paramsJson = mParamsJson)
                }
                "vivo", "vivoads" -> {
                    demoRepository.getVivoCallback(headerMapParams = buildHeaderMap(), paramsJson = mParamsJson)
                }
                else -> {
                    demoRepository.getOppoCallback(headerMapParams = buildHeaderMap(), paramsJson = mParamsJson)
                }
            }).also {
                com.drasabex.app.news.infostream.util.LogUtils.e("request() 结果= $it")
            }
        }.getOrNull()
    }

}
