package com.nf.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class ScreenUtil {
    /**
     * True when the window reports a display cutout (a notch). Before Android 9 there is no
     * cutout API, so the answer is false.
     */
    public static boolean hasNotchInScreen(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
