// Stand-in for the TalkingData analytics SDK (TalkingDataSDK) that lets the project's code run; events go nowhere.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public final class TalkingDataSDK {

    private TalkingDataSDK() {
    }

    /** Custom event (DrawFragment: ad request / show / content events); the stand-in sends nothing. */
    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
    }
}
