/*
 * Holds the parameters for confirming a counter trade; toJsonString serializes this object through
 * CJPayJsonParser and returns null when no JSONObject results.
 */
package com.android.ttcjpaysdk.integrated.counter.data;

import com.android.ttcjpaysdk.base.json.CJPayObject;

import json.CJPayJsonParser;

import org.json.JSONObject;

public class CounterTradeConfirmBizContentParams implements CJPayObject {
    public String ptcode;
    public String ptcode_info;
    public String trade_no; //交易号

    public String toJsonString() {
        JSONObject jsonObject = CJPayJsonParser.toJsonObject(this);

        return jsonObject != null ? jsonObject.toString() : null;
    }
}
