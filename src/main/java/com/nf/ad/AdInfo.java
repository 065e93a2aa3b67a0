/*
 * Carries one ad event as plain public fields: the slot's type, a status code from the constants,
 * the place and unit ids, and an error code and message. AdInterface fills the error fields with 0
 * and "" when nothing failed.
 */
package com.nf.ad;

/**
 * What one ad reports to the game. The status values are the constants below.
 */
public class AdInfo {
    public static final int Status_NotLoaded = 0;
    public static final int Status_Loading = 1;
    public static final int Status_Loaded = 2;
    public static final int Status_LoadFailed = 3;
    public static final int Status_Shown = 4;
    public static final int Status_ShowFailed = 5;
    public static final int Status_Closed = 6;
    public static final int Status_Rewarded = 7;

    /**
     * The slot's number as the ad classes set it, for example 3 for full screen, 4 for rewarded
     * and 8 for banner.
     */
    public int mType;
    public int mStatus;
    public String mPlaceId;
    public String adUnitId;
    public int mErrorCode;
    public String mErrorMessage;

    public AdInfo(int type, int status, String placeId, String unitId, int errorCode, String errorMessage) {
        mType = type;
        mStatus = status;
        mPlaceId = placeId;
        adUnitId = unitId;
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }
}
