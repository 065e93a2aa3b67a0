package com.nf.ohayoo;

import android.app.Activity;

import com.nf.ad.AdListener;

/**
 * The app's settings for the Ohayoo SDK: ad unit ids, the listener that reports to the game, and
 * the load mode. Set them before InitActivity.
 */
public class NFOhayoo {
    public static String Splash_UnitId = "";
    public static String Banner_UnitId = "";
    public static String Interstitial_UnitId = "";
    public static String Reward_UnitId = "";
    /** false: ads are initialised by delayed messages after SDK init; true: only by onLoadAd. */
    public static boolean IsManualLoad = false;
    /** Delays of the automatic ad inits, in milliseconds. */
    public static long BannerDelay = 1000;
    public static long RewardDelay = 2000;
    public static long InterstitialDelay = 3000;
    /** The full-screen gate that canShowInterstitial asks. */
    public static boolean isAllowShowFullScreen = true;
    private static AdListener mAdListener;

    public static void SetSplashUnitId(String unitId) {
        Splash_UnitId = unitId;
    }

    public static void SetBannerId(String unitId) {
        Banner_UnitId = unitId;
    }

    public static void SetInterstitialId(String unitId) {
        Interstitial_UnitId = unitId;
    }

    public static void SetRewardVideoId(String unitId) {
        Reward_UnitId = unitId;
    }

    public static void SetAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public static AdListener GetAdListener() {
        return mAdListener;
    }

    public static void InitActivity(Activity activity) {
        OhaService.getInstance().initActivity(activity);
    }
}
