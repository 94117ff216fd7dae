/*
 * Reads an error code and a message from JSON replies that may use different field names, checking
 * each in a fixed priority order.
 */
package com.alralin.empay.utils

import org.json.JSONObject

/**
 * 兼容处理
 */
internal object ResponseUtils {

    /**
     * err_no wins over code, which wins over ret. A code like "PC1002" yields 1002, while a
     * non-numeric suffix throws, is logged and returns -1, as does a reply with none of these
     * fields.
     */
    internal fun getIntErrorCode(response: JSONObject): Int {
        try {
            return when {
                response.has("err_no") -> {
                    response.optInt("err_no")
                }

                response.has("code") && response.optString("code").startsWith("PC") -> {
                    response.optString("code").substringAfter("PC").toInt()
                }

                response.has("ret") -> {
                    response.optInt("ret")
                }

                else -> {
                    -1
                }
            }
        }catch (t:Throwable){
            EMPayLog.e(TAG,"getIntErrorCode2: ",t)
        }
        return -1
    }

    private const val TAG = "ResponseUtils"

    internal fun getMessage(response: JSONObject): String {
        return when {
            response.has("message") -> {
                response.optString("message")
            }

            response.has("err_tips") -> {
                response.optString("err_tips")
            }

            response.has("msg") -> {
                response.optString("msg")
            }

            else -> {
                ""
            }
        }
    }
}
