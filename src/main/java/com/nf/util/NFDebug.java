/*
 * Writes debug and error lines under one tag; String.valueOf turns a null message into "null".
 */
package com.nf.util;

import android.util.Log;

public class NFDebug {
    public static final String TAG = "NFDebug";

    public static void LogD(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void LogE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
