package com.drasabex.app.news.kb.drama

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

/** Builds the content SDK's widgets; null while the SDK has not started. */
class DPHolder private constructor() {

    companion object {
        private val INSTANCE = DPHolder()

        @JvmStatic
        fun getInstance(): DPHolder = INSTANCE
    }

    fun buildDrawWidget(params: DPWidgetDrawParams): IDPWidget? {
        if (!DPSdk.isStartSuccess()) {
            return null
        }
        return DPSdk.factory().createDraw(params)
    }
}
