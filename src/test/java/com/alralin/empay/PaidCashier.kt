package com.alralin.empay

import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayObserver
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Tests only (a Robolectric shadow, used with @Config(shadows = [PaidCashier::class])): the cashier stand-in
 * answers "paid" (code 0) instead of "not paid", and keeps what the helper gave it in [given].
 */
@Implements(value = TTCJPayUtils::class, isInAndroidSdk = false)
class PaidCashier {
    @field:RealObject
    lateinit var real: TTCJPayUtils

    private fun field(name: String): Any? =
        TTCJPayUtils::class.java.getDeclaredField(name).apply { isAccessible = true }.get(real)

    @Implementation
    fun execute() {
        given = listOf("aid", "did", "requestParams", "riskInfoParams").associateWith { field(it) }
        (field("observer") as TTCJPayObserver?)?.onPayCallback(TTCJPayResult(0, HashMap()))
    }

    companion object {
        var given: Map<String, Any?> = emptyMap()
    }
}
