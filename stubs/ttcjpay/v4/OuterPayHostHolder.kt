// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the host info of the current outer payment (none).
package v4

import com.android.ttcjpaysdk.base.CJPayHostInfo

object OuterPayHostHolder {
    @JvmField
    var hostInfo: CJPayHostInfo? = null
}
