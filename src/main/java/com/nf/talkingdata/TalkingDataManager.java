/*
 * Forwards NFNotification messages to the TalkingData SDK through a lazily created singleton.
 * initApplication must run first: it stores the context, reads the TalkDataAppId manifest
 * meta-data value and subscribes two notification channels, after which initData passes that
 * context and id, with AppInfoUtil.mChannelId, to TalkingDataSDK.init. Messages on
 * TalkingData_customMethod are parsed from JSON into CallData and dispatched by executeName to the
 * init, profile, register, login or event calls, while TalkingData_OnEvent messages are sent
 * straight on as event ids.
 */
package com.nf.talkingdata;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;
import com.nf.util.AppInfoUtil;
import com.tendcloud.tenddata.TalkingDataProfile;
import com.tendcloud.tenddata.TalkingDataProfileType;
import com.tendcloud.tenddata.TalkingDataSDK;

public class TalkingDataManager {
    private  String AppId;
    private Context mContext;
    private static TalkingDataManager instance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static TalkingDataManager getInstance() {
        if (instance == null) {
            instance = new TalkingDataManager();
        }
        return instance;
    }

    public void initApplication(Context context) {
        mContext = context;
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup failed, appInfo stays null and AppId keeps its previous value,
        // null on a first run, which initData then passes on.
        if (appInfo != null) {
            AppId = appInfo.metaData.getString("TalkDataAppId");
        }
        // 广播监听
        NFNotification.Subscribe("TalkingData_customMethod", this, "customMethod");
        // Both subscriptions name their handler methods by string, so customMethod and
        // onEventByJson must keep these names.
        NFNotification.Subscribe("TalkingData_OnEvent", this, "onEventByJson");
    }

    void customMethod(NFEvent event) {
        // The message must be a JSON object whose fields map onto CallData; an executeName that
        // matches no case is ignored.
        CallData callData = JSON.parseObject(event.getString(), CallData.class);
        switch (callData.executeName) {
            case "initData":
                initData();
                break;
            case "updateProfile":
                updateProfile(callData);
                break;
            case "onEvent":
                onEvent(callData);
                break;
            case "onRegister":
                onRegister(callData);
                break;
            case "onLogin":
                onLogin(callData);
                break;
        }
    }

    public void initData() {
        // Uses whatever mContext and AppId initApplication left behind, so calling this earlier
        // passes nulls; the last argument is always an empty string.
        TalkingDataSDK.init(mContext, AppId, AppInfoUtil.mChannelId, "");
    }

    /**
     * Maps the caller's integer codes: 1 to 6 to the named account types, 11 to 20 to TYPE1
     * through TYPE10, and 0 or any other value, for example 7, to ANONYMOUS.
     */
    TalkingDataProfileType toProfileType(int type) {
        TalkingDataProfileType profileType;
        switch (type) {
            case 1:
                profileType = TalkingDataProfileType.REGISTERED;
                break;
            case 2:
                profileType = TalkingDataProfileType.SINA_WEIBO;
                break;
            case 3:
                profileType = TalkingDataProfileType.QQ;
                break;
            case 4:
                profileType = TalkingDataProfileType.QQ_WEIBO;
                break;
            case 5:
                profileType = TalkingDataProfileType.ND91;
                break;
            case 6:
                profileType = TalkingDataProfileType.WEIXIN;
                break;
            case 11:
                profileType = TalkingDataProfileType.TYPE1;
                break;
            case 12:
                profileType = TalkingDataProfileType.TYPE2;
                break;
            case 13:
                profileType = TalkingDataProfileType.TYPE3;
                break;
            case 14:
                profileType = TalkingDataProfileType.TYPE4;
                break;
            case 15:
                profileType = TalkingDataProfileType.TYPE5;
                break;
            case 16:
                profileType = TalkingDataProfileType.TYPE6;
                break;
            case 17:
                profileType = TalkingDataProfileType.TYPE7;
                break;
            case 18:
                profileType = TalkingDataProfileType.TYPE8;
                break;
            case 19:
                profileType = TalkingDataProfileType.TYPE9;
                break;
            case 20:
                profileType = TalkingDataProfileType.TYPE10;
                break;
            case 0:
            default:
                profileType = TalkingDataProfileType.ANONYMOUS;
        }
        return profileType;
    }

    /**
     * Unlike updateProfile, this sets all four profile fields with no filtering, and profileName
     * is passed a second time as the last argument to onRegister.
     */
    void onRegister(CallData callData) {
        TalkingDataProfile profile = TalkingDataProfile.createProfile();

        profile.setName(callData.profileName);
        profile.setType(toProfileType(callData.profileType));
        profile.setProperty1(callData.level);
        profile.setProperty2(callData.gameServer);
        TalkingDataSDK.onRegister(callData.profileId, profile, callData.profileName);
    }

    /**
     * Builds the same profile as onRegister, but TalkingDataSDK.onLogin takes only the id and the
     * profile.
     */
    void onLogin(CallData callData) {
        TalkingDataProfile profile = TalkingDataProfile.createProfile();

        profile.setName(callData.profileName);
        profile.setType(toProfileType(callData.profileType));
        profile.setProperty1(callData.level);
        profile.setProperty2(callData.gameServer);
        TalkingDataSDK.onLogin(callData.profileId, profile);
    }

    /**
     * Sets only the fields that carry a value: a non-empty name or server, a type other than 0 and
     * a level other than -1. For example, profileType 3 with level -1 and empty strings sets only
     * the type (QQ); when nothing is set, no update is sent.
     */
    void updateProfile(CallData callData) {
        TalkingDataProfile profile = TalkingDataProfile.createProfile();
        boolean changed = false;
        if (!TextUtils.isEmpty(callData.profileName)) {
            profile.setName(callData.profileName);
            changed = true;
        }
        if (callData.profileType != 0) {
            profile.setType(toProfileType(callData.profileType));
            changed = true;
        }
        if (callData.level != -1) {
            profile.setProperty1(callData.level);
            changed = true;
        }
        if (!TextUtils.isEmpty(callData.gameServer)) {
            profile.setProperty2(callData.gameServer);
            changed = true;
        }
        if (changed) {
            TalkingDataSDK.onProfileUpdate(profile);
        }
    }

    void onEvent(CallData callData) {
        // Sends the event with a fixed value of 0.0 and eventData as its parameters.
        TalkingDataSDK.onEvent(mContext, callData.eventId,0.0, callData.eventData);
    }

    void onEventByJson(NFEvent event) {
        // The whole notification string becomes the event id, with no parameters attached.
        TalkingDataSDK.onEvent(mContext, event.getString(),0.0, null);
    }

}
