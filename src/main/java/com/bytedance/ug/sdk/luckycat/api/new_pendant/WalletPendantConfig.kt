/*
 * Pendant configuration pairing the Context passed to PendantConfig with a pixel height that
 * defaults to -1.
 */
package com.bytedance.ug.sdk.luckycat.api.new_pendant

import android.annotation.SuppressLint
import android.content.Context

data class WalletPendantConfig(
    @SuppressLint("StaticFieldLeak")
    override val context: Context,
    val heightInPixel: Int = -1
) : PendantConfig(context) {


}
