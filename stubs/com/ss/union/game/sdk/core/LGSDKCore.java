// Stand-in for the Ohayoo SDK's core (the SDK and its sign-in and ad services are not served):
// init succeeds with ids computed from this device and app, or fails when there is no network.
package com.ss.union.game.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.core.applog.AppLogAbConfigGetListener;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LGSDKCore {
    public static final int ERROR_NO_NETWORK = -1001;
    private static final List<AppLogAbConfigGetListener> mAbListeners = new ArrayList<>();

    public static void registerAbConfigGetListener(AppLogAbConfigGetListener listener) {
        if (!mAbListeners.contains(listener)) mAbListeners.add(listener);
    }

    /**
     * Init makes no server call here: lack of network is its only failure, and its ids are UUIDs
     * hashed from the package and Android id, not obtained by registering the device online as in
     * the real SDK.
     */
    public static void init(Context context, LGSdkInitCallback callback) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            callback.onInitFailed(ERROR_NO_NETWORK, "no network");
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String app = context.getPackageName() + ":" + androidId;
        callback.onInitSuccess(id("device:" + androidId), id("install:" + app), id("ss:" + app), id("uu:" + app));

        SharedPreferences sp = context.getSharedPreferences("lg_sdk_core", Context.MODE_PRIVATE);
        boolean isNewUser = !sp.getBoolean("inited", false);
        sp.edit().putBoolean("inited", true).apply();
        for (AppLogAbConfigGetListener listener : new ArrayList<>(mAbListeners)) {
            listener.onRemoteAbConfigGet(isNewUser, AppLog.getAllAbConfigs());
        }
    }

    private static String id(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }
}
