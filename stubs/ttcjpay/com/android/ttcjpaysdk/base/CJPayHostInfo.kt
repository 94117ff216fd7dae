// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the host app's info handed to pay schemas.
package com.android.ttcjpaysdk.base

import org.json.JSONObject
import java.io.Serializable

class CJPayHostInfo : Serializable {
    var aid: String? = null
    var did: String? = null

    companion object {
        fun toJson(hostInfo: CJPayHostInfo?): JSONObject = JSONObject().apply {
            if (hostInfo != null) {
                putOpt("aid", hostInfo.aid)
                putOpt("did", hostInfo.did)
            }
        }
    }
}
