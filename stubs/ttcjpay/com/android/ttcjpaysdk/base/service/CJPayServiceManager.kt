// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): its service registry; no service is installed here, so every lookup is null.
package com.android.ttcjpaysdk.base.service

class CJPayServiceManager private constructor() {

    fun <T> getIService(clazz: Class<T>): T? = null

    companion object {
        private val INSTANCE = CJPayServiceManager()

        @JvmStatic
        fun getInstance(): CJPayServiceManager = INSTANCE
    }
}
