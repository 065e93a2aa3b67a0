/*
 * Reads the build's channel from the manifest meta-data when the process starts, so
 * AppInfoUtil.mChannelId is set before any activity runs.
 */
package com.nf.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.nf.util.AppInfoUtil;
import com.nf.util.NFDebug;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // The default argument gives "" when the CHANNEL key is absent.
            AppInfoUtil.mChannelId = appInfo.metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup leaves mChannelId at its "" default.
            NFDebug.LogE("channel not read: " + e);
        }
    }
}
