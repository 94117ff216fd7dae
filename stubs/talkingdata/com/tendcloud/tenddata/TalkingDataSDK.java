// Stand-in for the TalkingData analytics SDK (TalkingDataSDK) that lets the project's code run; events are
// sent nowhere, only written to the log (tag "TalkingDataSDK").
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class TalkingDataSDK {

    private TalkingDataSDK() {
    }

    /** Custom event (DrawFragment: ad request / show / content events); the stand-in only logs it. */
    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        Log.i("TalkingDataSDK", "onEvent " + eventId + " " + params);
    }
}
