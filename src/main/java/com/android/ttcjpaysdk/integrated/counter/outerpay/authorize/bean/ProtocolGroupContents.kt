/*
 * Holds the protocol section of an authorize page: guide texts, a checkbox setting stored as a
 * string that defaults to "0", group names and protocols.
 */
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean

import android.text.TextUtils

import com.android.ttcjpaysdk.base.json.CJPayObject
import com.android.ttcjpaysdk.base.ui.data.CJPayCardProtocolBean

import json.CJPayJsonParser

import java.io.Serializable

import org.json.JSONObject

class ProtocolGroupContents(
        @JvmField var guide_message: String = "",
        @JvmField var protocol_check_box: String = "0",
        @JvmField var protocol_group_names: HashMap<String, String> = hashMapOf(),
        @JvmField var protocol_list: ArrayList<CJPayCardProtocolBean> = arrayListOf(),
        @JvmField var tail_guide_message: String = ""
) : CJPayObject, Serializable {
    /**
     * Returns the matching protocols as JSON in list order, drops any protocol the parser cannot
     * convert, and gives an empty list when nothing matches.
     */
    fun getProtocolJsonListByGroup(groupName: String): ArrayList<JSONObject> {
        val jsonList = arrayListOf<JSONObject>()
        protocol_list.forEach {
            if (TextUtils.equals(it.group, groupName)) {
                val json = CJPayJsonParser.toJsonObject(it)
                json?.let { it1 -> jsonList.add(it1) }
            }
        }
        return jsonList
    }
}
