// Stand-in for the third-party sign-in service behind UMShareBase (a sign-in service is not
// rebuilt here): it signs in this device's guest player at once.
package com.umeng.socialize;

import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMAuth {
    public interface Callback {
        void onComplete(Map<String, String> userData);
    }

    public static void signIn(Context context, int platform, Callback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String uid = UUID.nameUUIDFromBytes((context.getPackageName() + androidId + platform).getBytes()).toString();
        Map<String, String> userData = new HashMap<>();
        userData.put("uid", uid);
        userData.put("name", "guest_" + uid.substring(0, 8));
        userData.put("platform", String.valueOf(platform));
        callback.onComplete(userData);
    }
}
