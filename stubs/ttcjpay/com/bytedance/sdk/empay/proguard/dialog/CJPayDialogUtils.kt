// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): its one-button dialog, built as a plain AlertDialog.
package com.bytedance.sdk.empay.proguard.dialog

import android.app.Activity

object CJPayDialogUtils {
    @JvmStatic
    fun getDefaultBuilder(activity: Activity): CJPayDialogBuilder = CJPayDialogBuilder(activity)
}
