/*
 * Logs each permission result from a request as granted or denied, with its request code, and
 * takes no other action.
 */
package com.nf.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.nf.util.NFDebug;

public class PermissionUtils {
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Stops at the shorter array, so arrays of different lengths are never indexed past their
        // end.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            NFDebug.LogD("permission " + permissions[i] + (granted ? " granted" : " denied") + " (request " + requestCode + ")");
        }
    }
}
