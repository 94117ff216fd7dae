/*
 * Supplies order-check settings by delegating to the configured settings object, falling back to 3
 * and 500 when no config or settings exist.
 */
package com.alralin.empay.init

import com.alralin.empay.IEMPaySetting

internal object EMSettings : IEMPaySetting {

    private fun setting(): IEMPaySetting? {
        return EMInfo.config?.settings
    }

    override fun checkOrderCount(): Int {
        return setting()?.checkOrderCount() ?: 3
    }

    override fun checkOrderTimeInterval(): Long {
        return setting()?.checkOrderTimeInterval() ?: 500
    }
}
