// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the sign template of a deduct agreement.
package com.android.ttcjpaysdk.integrated.counter.data

import com.android.ttcjpaysdk.base.json.CJPayObject
import java.io.Serializable

class SignTemplateInfo : CJPayObject, Serializable
