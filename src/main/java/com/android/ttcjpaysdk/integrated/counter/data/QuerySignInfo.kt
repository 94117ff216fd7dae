/*
 * Carries the results of a signing query as Serializable fields that are mapped to and from JSON,
 * and can turn the protocols of one group into JSON objects for callers that need raw JSON.
 */
package com.android.ttcjpaysdk.integrated.counter.data

import android.text.TextUtils

import com.android.ttcjpaysdk.base.json.CJPayObject
import com.android.ttcjpaysdk.base.ui.data.CJPayCardProtocolBean

import json.CJPayJsonParser

import java.io.Serializable

import org.json.JSONObject

class QuerySignInfo(
        @JvmField var protocol_group_names: HashMap<String, String> = hashMapOf(),
        @JvmField var protocol_info: ArrayList<CJPayCardProtocolBean> = arrayListOf(),
        @JvmField var is_set_pwd: Boolean = false,
        @JvmField var next_deduct_date: String = "",
        @JvmField var deduct_method_desc: String = "",
        @JvmField var promotion_amount: Int = 0,
        @JvmField var real_trade_amount: Int = 0,
        @JvmField var trade_amount: Int = 0,
        @JvmField var user_account: String = "",
        @JvmField var deduct_order_url: String = "",
        @JvmField var sign_template_info: SignTemplateInfo = SignTemplateInfo(),
        @JvmField var promotion_desc: String = ""
) : CJPayObject, Serializable {
    /**
     * Keeps the order of protocol_info and skips any protocol whose conversion returns null, so a
     * group with no matches gives an empty list.
     */
    fun getProtocolJsonListByGroup(groupName: String): ArrayList<JSONObject> {
        val protocolList = arrayListOf<JSONObject>()
        protocol_info.forEach {
            // The comparison is exact and case-sensitive, and a protocol with a null group never
            // matches because groupName cannot be null.
            if (TextUtils.equals(groupName, it.group)) {
                val jsonObject = CJPayJsonParser.toJsonObject(it)
                jsonObject?.let { it1 -> protocolList.add(it1) }
            }
        }
        return protocolList
    }
}
