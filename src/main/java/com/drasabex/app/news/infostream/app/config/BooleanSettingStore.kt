package com.drasabex.app.news.infostream.app.config

/**
 * On/off settings (recommend switch, push switch, ...), kept in the one preferences store
 * ([SPUtils]). AdSettingSPUtils is its other name.
 */
class BooleanSettingStore private constructor() {

    fun getBoolean(key: String, defValue: Boolean): Boolean =
        SPUtils.getInstance().getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        SPUtils.getInstance().putBoolean(key, value)
    }

    /** Written before returning. */
    fun putBooleanSync(key: String, value: Boolean) {
        SPUtils.getInstance().commitBoolean(key, value)
    }

    companion object {
        private val INSTANCE = BooleanSettingStore()

        @JvmStatic
        fun getInstance(): BooleanSettingStore = INSTANCE

        @JvmStatic
        fun instance(): BooleanSettingStore = INSTANCE
    }
}
