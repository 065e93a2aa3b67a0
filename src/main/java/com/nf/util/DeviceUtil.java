/*
 * Vibrates the device once for the given milliseconds at default strength. It uses VibrationEffect
 * on Android 8 and later and the older duration call before that.
 */
package com.nf.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class DeviceUtil {
    public static void vibrator(Context context, int timeMillis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // With no vibrator service or no vibrator hardware, the call only logs and returns.
        if (vibrator == null || !vibrator.hasVibrator()) {
            NFDebug.LogE("vibrator: the device cannot vibrate");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(timeMillis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(timeMillis);
        }
    }
}
