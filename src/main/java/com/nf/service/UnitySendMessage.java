/*
 * Sends every message to the Unity object "Platform", under the method named for the message. Ad
 * reports pack an AdInfo's six values, so a reward at place level_end becomes
 * "4#7#level_end#102075380#0#"; an empty error message leaves the trailing "#".
 */
package com.nf.service;

import com.unity3d.player.UnityPlayer;

/**
 * Messages to the game. Those with several fields join them with "#", in the order given.
 */
public class UnitySendMessage {
    private static final String GAME_OBJECT = "Platform";

    public static void UnitySendMessage(String obj, String method, String msg) {
        UnityPlayer.UnitySendMessage(obj, method, msg);
    }

    public static void OnVideoAdReward(int type, int status, String placeId, String unitId, int errorCode, String errorMessage) {
        UnitySendMessage(GAME_OBJECT, "OnVideoAdReward", join(type, status, placeId, unitId, errorCode, errorMessage));
    }

    public static void AdStatusListen(int type, int status, String placeId, String unitId, int errorCode, String errorMessage) {
        UnitySendMessage(GAME_OBJECT, "AdStatusListen", join(type, status, placeId, unitId, errorCode, errorMessage));
    }

    public static void PaymentReturnData(String data) {
        UnitySendMessage(GAME_OBJECT, "PaymentReturnData", data);
    }

    public static void UserLoginData(String data) {
        UnitySendMessage(GAME_OBJECT, "UserLoginData", data);
    }

    /**
     * Appends each field's text form, so a null field appears as "null".
     */
    private static String join(Object... fields) {
        StringBuilder text = new StringBuilder();
        for (Object field : fields) {
            // Checks the built length, not the index, so an empty first field would drop the next
            // separator. That cannot happen here, because every caller passes the int type first.
            if (text.length() > 0) text.append('#');
            text.append(field);
        }
        return text.toString();
    }
}
