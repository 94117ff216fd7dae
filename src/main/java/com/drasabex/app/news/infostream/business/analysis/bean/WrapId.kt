/*
 * Holds an optional OAID and IMEI and reports whether neither one is usable.
 */
package com.drasabex.app.news.infostream.business.analysis.bean

/**
 * OAID / IMEI
 *
 */
data class WrapId(var oaid: String? = null, var imei: String? = null) {
    /**
     * 防闪退，获取空指针异常
     */
    fun isNullOrEmpty(): Boolean {
        return try {
            // Returns true only when both are null or empty, so oaid "" with imei null gives true.
            // Any Throwable also counts as empty.
            oaid.isNullOrEmpty() && imei.isNullOrEmpty()
        } catch (e: Throwable) {
            true
        }
    }
}
