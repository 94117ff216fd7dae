// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): a protocol entry of a card/sign page.
package com.android.ttcjpaysdk.base.ui.data

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

class CJPayCardProtocolBean : CJPayObject, Serializable {
    @JvmField var group: String = ""
}
