// Stand-in for the ByteDance Luckycat SDK's pendant config base, written from the project's two subclasses.
package com.bytedance.ug.sdk.luckycat.api.new_pendant

import android.content.Context

open class PendantConfig(open val context: Context)
