// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): a server-given button dialog.
package com.android.ttcjpaysdk.base.ui.data

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

class CJPayButtonInfo : CJPayObject, Serializable {
    @JvmField var main_title: String? = null
    @JvmField var page_desc: String? = null
    @JvmField var button_desc: String? = null
}
