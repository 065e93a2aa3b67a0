package com.nf.ad;

/**
 * Where the ad and SDK glue reports to the game.
 */
public interface AdListener {
    void chinaSDKCall(String obj, String msg, String other);

    void OnVideoAdReward(AdInfo adInfo);

    void AdStatusListen(AdInfo adInfo);
}
