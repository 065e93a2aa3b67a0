/*
 * Holds one process-wide ad service in a static field. Whatever setDelegate installs is what every
 * later getDelegate call reaches, and getDelegate returns null until something is installed.
 */
package com.nf.ad;

import android.app.Activity;

/**
 * The ad service the game's calls reach through getDelegate().
 */
public abstract class AdBase {
    /**
     * Static, so a second setDelegate replaces the first; BaseAppActivity checks for null before
     * it forwards lifecycle calls.
     */
    private static AdBase mDelegate;

    public static AdBase getDelegate() {
        return mDelegate;
    }

    public static void setDelegate(AdBase delegate) {
        mDelegate = delegate;
    }

    public abstract void initActivity(Activity activity);

    public abstract void showAd(int adType, String info);

    public abstract void closeAd(int adType);

    public abstract boolean checkAD(int adType, String adId);

    public abstract void onLoadAD(int adType, String adId);

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onResume();
}
