// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): its toast helper (gravity/offsets are not kept).
package com.bytedance.sdk.empay.proguard.utils

import android.content.Context
import android.widget.Toast

object CJPayToastUtils {
    @JvmStatic
    fun showToast(context: Context, msg: String?, duration: Int, gravity: Int, xOffset: Int, yOffset: Int) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(context, msg, if (duration == 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }
}
