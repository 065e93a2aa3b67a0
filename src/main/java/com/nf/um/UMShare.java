package com.nf.um;

import android.app.Activity;

import com.nf.service.JniService;
import com.umeng.socialize.UMAuth;

import org.json.JSONObject;

import java.util.Map;

/**
 * Signs the player in on the platform the game names and hands the user data to the game as JSON.
 */
public class UMShare extends UMShareBase {
    private final Activity mActivity;

    public UMShare(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onLogin(int isLogin) {
        UMAuth.signIn(mActivity, isLogin, new UMAuth.Callback() {
            @Override
            public void onComplete(Map<String, String> userData) {
                JniService.pushUserData(new JSONObject(userData).toString());
            }
        });
    }
}
