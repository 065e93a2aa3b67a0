/*
 * Sets up the game's Android activity: on creation it hands itself to JniService, installs a
 * UMShare delegate, then configures the NFOhayoo ad layer with splash, banner, interstitial and
 * rewarded-video unit ids before calling InitActivity. Ad callbacks are forwarded to the Unity
 * side through UnitySendMessage, and permission results go to PermissionUtils, while the lifecycle
 * overrides only defer to the base class.
 */
package com.nf.supertyper;

import android.content.Intent;
import android.os.Bundle;

import com.nf.ad.AdInfo;
import com.nf.ad.AdListener;
import com.nf.base.BaseAppActivity;
import com.nf.ohayoo.NFOhayoo;
import com.nf.permission.PermissionUtils;
import com.nf.service.JniService;
import com.nf.service.UnitySendMessage;
import com.nf.um.UMShare;
import com.nf.um.UMShareBase;

public class AppActivity extends BaseAppActivity {
    private int requestCode;
    private int[] grantResults;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JniService.init(this);
        UMShareBase.setDelegate(new UMShare(this));
        initOhayooSdk();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }
    @Override
    public void onResume()
    {
        super.onResume();
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode,resultCode,intentData);
    }

    //Ohayoo SDK start
    public void initOhayooSdk()
    {
        NFOhayoo.SetSplashUnitId("102069103");

        NFOhayoo.SetBannerId("102075716");
        NFOhayoo.SetInterstitialId("102068518");

        NFOhayoo.SetRewardVideoId("102075380");

        // The listener is registered before InitActivity is called, so it is already in place for
        // any callback raised during initialisation.
        NFOhayoo.SetAdListener(new AdListener() {
            @Override
            public void chinaSDKCall(String obj, String msg, String other) {
                UnitySendMessage.UnitySendMessage(obj,msg,other);
            }

            @Override
            public void OnVideoAdReward(AdInfo adInfo) {
                // Reward and status callbacks pass the same six AdInfo fields in the same order,
                // so a change to one should be matched in the other.
                UnitySendMessage.OnVideoAdReward(adInfo.mType, adInfo.mStatus, adInfo.mPlaceId, adInfo.adUnitId, adInfo.mErrorCode, adInfo.mErrorMessage);
            }

            @Override
            public void AdStatusListen(AdInfo adInfo) {
                UnitySendMessage.AdStatusListen(adInfo.mType, adInfo.mStatus, adInfo.mPlaceId, adInfo.adUnitId, adInfo.mErrorCode, adInfo.mErrorMessage);
            }

        });


        NFOhayoo.InitActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionUtils receives the activity itself along with the request code and both result
        // arrays.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void initSdk() {

    }
    //Ohayoo SDK end

}
