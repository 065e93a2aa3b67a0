package com.nf.ad;

import android.app.Activity;

import com.nf.ohayoo.NFOhayoo;
import com.nf.util.NFDebug;

/**
 * One ad slot: a unit id of one ad type. Every status change is reported to the game through
 * NFOhayoo.GetAdListener().AdStatusListen.
 */
public abstract class AdInterface {
    public Activity mActivity;
    public String mUnitId;
    public int mType;
    public boolean mIsInit;
    protected int mStatus = AdInfo.Status_NotLoaded;
    protected String mPlaceId = "";

    public AdInterface(Activity activity, String unitId) {
        mActivity = activity;
        mUnitId = unitId;
    }

    /**
     * Runs once; the first load follows at once.
     */
    public void initAd() {
        if (mIsInit) return;
        mIsInit = true;
        loadAd();
    }

    public abstract void loadAd();

    public abstract void showAd(String placeId);

    public void closeAd(int adType) {
        NFDebug.LogD("closeAd: ad type " + adType + " closes by itself");
    }

    public boolean isReady() {
        return mStatus == AdInfo.Status_Loaded;
    }

    public boolean isReady2() {
        return isReady();
    }

    public void setAdStatus(int status) {
        setAdStatus(status, 0, "");
    }

    protected void setAdStatus(int status, int errorCode, String errorMessage) {
        mStatus = status;
        NFOhayoo.GetAdListener().AdStatusListen(new AdInfo(mType, status, mPlaceId, mUnitId, errorCode, errorMessage));
    }

    /**
     * Reports the reward of a rewarded video for the place it was shown for.
     */
    protected void onReward() {
        NFOhayoo.GetAdListener().OnVideoAdReward(new AdInfo(mType, AdInfo.Status_Rewarded, mPlaceId, mUnitId, 0, ""));
    }

    /**
     * Reports that the ad was not shown, and loads the next one.
     */
    protected void onShowFailed(int errorCode, String errorMessage) {
        setAdStatus(AdInfo.Status_ShowFailed, errorCode, errorMessage);
        loadAd();
    }

    /**
     * Reports that the ad was closed, and loads the next one.
     */
    protected void onClosed() {
        setAdStatus(AdInfo.Status_Closed);
        loadAd();
    }

    public void onDestroy() {
        mStatus = AdInfo.Status_NotLoaded;
    }

    public void onResume() {
        NFDebug.LogD("ad " + mType + " resumed");
    }

    public void onStop() {
        NFDebug.LogD("ad " + mType + " stopped");
    }
}
