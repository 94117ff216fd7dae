/*
 * Holds process-wide shared state: the application context and config set elsewhere, plus a
 * Handler posting to the main thread.
 */
package com.alralin.empay.init

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alralin.empay.EMPayConfig

@SuppressLint("StaticFieldLeak")
internal object EMInfo {

    var context: Context? = null
    var config: EMPayConfig? = null

    val mainH = Handler(Looper.getMainLooper())

}
