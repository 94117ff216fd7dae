/*
 * Wraps a parsed JSON reply: parser reads a code and message through ResponseUtils and keeps the
 * data object, and isSuccess means code 0.
 */
package com.alralin.empay.model

import com.alralin.empay.utils.ResponseUtils
import org.json.JSONObject

internal class EMPayResponse {

    companion object {
        fun parser(jsonObject: JSONObject): EMPayResponse {
            return EMPayResponse().also {
                it.code = ResponseUtils.getIntErrorCode(jsonObject)
                it.msg = ResponseUtils.getMessage(jsonObject)
                it.data = jsonObject.optJSONObject("data")
            }
        }
    }

    var code = -1
    var msg: String? = null
    var headers: Map<String, String>? = null
    var data: JSONObject? = null


    val isSuccess: Boolean get() = code == 0

    /**
     * Returns null when the key, the data object or the stored value is null; the cast to T is
     * unchecked, so a mismatched type shows up where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String?): T? {
        return data?.opt(key ?: return null) as? T
    }


}
