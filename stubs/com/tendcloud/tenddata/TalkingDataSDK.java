// Replacement for the TalkingData analytics SDK (not served): it logs what it is sent, under the
// tag "TalkingData".
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Each call only logs its arguments under TAG, unlike TalkingData's SDK, which sends them to its
 * service.
 */
public class TalkingDataSDK {
    public static final String TAG = "TalkingData";

    public static void init(Context context, String appId, String channelId, String custom) {
        Log.i(TAG, "init appId=" + appId + " channel=" + channelId + " custom=" + custom);
    }

    public static void onRegister(String profileId, TalkingDataProfile profile, String invitationCode) {
        Log.i(TAG, "onRegister " + profileId + " " + profile + " invitation=" + invitationCode);
    }

    public static void onLogin(String profileId, TalkingDataProfile profile) {
        Log.i(TAG, "onLogin " + profileId + " " + profile);
    }

    public static void onProfileUpdate(TalkingDataProfile profile) {
        Log.i(TAG, "onProfileUpdate " + profile);
    }

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> data) {
        Log.i(TAG, "onEvent " + eventId + " value=" + value + " data=" + data);
    }
}
