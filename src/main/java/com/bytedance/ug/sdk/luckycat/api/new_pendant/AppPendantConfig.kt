/*
 * Pendant configuration pairing the Context passed to PendantConfig with a task key.
 */
package com.bytedance.ug.sdk.luckycat.api.new_pendant

import android.annotation.SuppressLint
import android.content.Context

data class AppPendantConfig(
    @SuppressLint("StaticFieldLeak")
    override val context: Context,
    val taskKey: String
) : PendantConfig(context) {


}
