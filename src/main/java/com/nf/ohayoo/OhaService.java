/*
 * Connects the game framework's ad interface to the LG/Ohayoo SDK and reports the SDK's compliance
 * results back to the game. initActivity registers anti-addiction, real-name and AB-config
 * listeners, then starts the SDK core. When that succeeds, it checks real-name status, sends the
 * age tip text, creates ad objects in a shared static map and posts their initialization to a
 * main-looper handler. The show, close, check, load and destroy overrides all find ad objects
 * through getAdObj. Real-name outcomes reach the game as the strings "true" or "false" through
 * chinaSDKCall.
 */
package com.nf.ohayoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.applog.AppLog;
import com.nf.ad.AdBase;
import com.nf.ad.AdInterface;
import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;
import com.nf.ohayoo.activity.MaskActivity;
import com.nf.ohayoo.ad.AdFullScreen;
import com.nf.ohayoo.ad.AdNativeBanner;
import com.nf.ohayoo.ad.AdReward;
import com.nf.ohayoo.ad.AdSplash;
import com.nf.util.NFBundle;
import com.nf.util.NFDebug;
import com.nf.util.NFString;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.applog.AppLogAbConfigGetListener;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.personalProtection.LGPersonalWindowCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OhaService extends AdBase {
    /**
     * Lazily created singleton that getInstance also registers as its own delegate.
     */
    private static OhaService mInstance;
    /**
     * Static, so every instance shares one map; keys are the ad type number written as a decimal
     * string, such as "7" or "3".
     */
    private static final Map<String, AdInterface> mAdMap = new HashMap<>();
    /**
     * Private message codes; handleMessage maps each one to an initAdByType call.
     */
    final int Init_Banner_Bottom = 9100;
    final int Init_Banner_Native = 9200;
    final int Init_Interstitial = 9300;
    final int Init_RewardDelay = 9400;
    final int Init_Native_Banner_Delay = 9500;
    final int Init_Splash_Delay = 9600;
    /**
     * These two codes are public static, so other classes can post them to mInitSdkHandler;
     * handleMessage changes state for them instead of initializing ads.
     */
    public static final int Interstitial_AdStatus = 9310;
    public static final int Interstitial_Show = 9320;
    protected Handler mInitSdkHandler;
    /**
     * Not synchronized; the first call builds the instance and wires setDelegate(this) before
     * returning it.
     */
    protected static OhaService getInstance() {
        if (mInstance == null) {
            mInstance = new OhaService();
            mInstance.setDelegate(mInstance);
        }
        return mInstance;
    }
    private Activity mActivity;
    public OhaService() {
        // Bound to the main looper, so ad initialization and the flag changes below run on the UI
        // thread whatever thread posted the message.
        mInitSdkHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Init_Banner_Bottom:
                        initAdByType(2);
                        break;
                    // Both the native-banner delay code and Init_Banner_Native initialize type 8,
                    // which getAdObj may resolve to the "2" entry.
                    case Init_Native_Banner_Delay:
                    case Init_Banner_Native:
                        initAdByType(8);
                        break;
                    // Sets the shared static NFOhayoo.isAllowShowFullScreen flag to true; this
                    // class never sets it back to false.
                    case Interstitial_Show:
                        NFDebug.LogD("Ohayoo>>> 允许播放插屏");
                        NFOhayoo.isAllowShowFullScreen = true;
                        break;
                    // Resets the interstitial object's status to 0, and does nothing when no "3"
                    // entry exists.
                    case Interstitial_AdStatus: {
                        AdInterface ad = getAdObj(3);
                        if (ad != null) {
                            ad.setAdStatus(0);
                        }
                    }
                    break;
                    case Init_Interstitial:
                        initAdByType(3);
                        break;
                    case Init_Splash_Delay:
                        initAdByType(7);
                        break;
                    case Init_RewardDelay:
                        initAdByType(4);
                        break;
                }
            }
        };
    }
    @Override
    public void initActivity(Activity activity) {
        mActivity = activity;
        NFNotification.Subscribe("Ohayoo", this, "customMethod");

        NFDebug.LogD("Ohayoo>>>：开始初始化");

        this.antiAddictionGlobal();

        this.globalRealNameAuth();

        this.initLGSDKCore();
    }
    //region===  防沉迷回调   ==================================================================================================
    private void antiAddictionGlobal() {
        NFDebug.LogD("Ohayoo>>> 设置防沉迷回调");
        // 防沉迷状态 回调
        LGSDKDevKit.getRealNameManager().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {

            @Override
            public void onTriggerAntiAddiction() {
                //防沉迷 回调 退出游戏
                NFDebug.LogD("Ohayoo>>>：防沉迷 " + "onTriggerAntiAddiction(), exit");
                // Ends the whole process as soon as the SDK triggers anti-addiction; no cleanup
                // such as onDestroy runs first.
                System.exit(0);
            }
        });
    }
    //endregion
    //region===  实名认证接口 ==================================================================================================
    private void globalRealNameAuth() {
        NFDebug.LogD("Ohayoo>>> 设置实名制回调");
        //用于监听实名认证的状态通知
        LGSDKDevKit.getRealNameManager().setGlobalRealNameAuthCallback(new LGRealNameCallback() {
            @Override
            public void onSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo rewardInfo) {
                // A null rewardInfo is logged as an empty string.
                String rewardInfoDetail = rewardInfo == null ? "" : rewardInfo.toString();
                NFDebug.LogD("Ohayoo>>>：实名制 onSuccess " + "isRealNameValid : " + isRealNameValid + "--isAdult = " + isAdult + ".rewardInfo:" + rewardInfoDetail);
                // Unlike checkDeviceRealName, this global listener also pushes a Umeng event, but
                // only for a valid result or a failure; an invalid result sends "false" with no
                // event.
                if (isRealNameValid) {
                    NFDebug.LogD("Ohayoo>>> 实名制成功，允许进入游戏");
                    NFOhayoo.GetAdListener().chinaSDKCall("Platform", "RealName", "true");
                    NFNotification.Push("Umeng_Event", "LogEvent_NFBundle", "ohayoo_realname_success", NFBundle.Create());
                } else {
                    NFDebug.LogD("Ohayoo>>> 玩家实名认证无效或者尚未实名，不允许进入游戏");
                    NFOhayoo.GetAdListener().chinaSDKCall("Platform", "RealName", "false");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                NFDebug.LogD("Ohayoo>>>：实名制 onFail errorCode : " + errorCode + "--errorMsg = " + errorMsg);
                NFOhayoo.GetAdListener().chinaSDKCall("Platform", "RealName", "false");
                NFNotification.Push("Umeng_Event", "LogEvent_NFBundle", "ohayoo_realname_fail", NFBundle.Create());
            }
        });
        // 注册 ab config 获取监听
        LGSDKCore.registerAbConfigGetListener(new AppLogAbConfigGetListener() {
            @Override
            public void onRemoteAbConfigGet(boolean isNewUser, String abConfig) {
                NFDebug.LogD("Ohayoo>>>：注册 ab config get. changed = " + isNewUser + " abConfig = " + abConfig);

                // The default {"group":"default"} is what getAbConfig falls back to when
                // "test_target" is absent. The put is wrapped because JSONObject.put declares a
                // checked exception, and the result is only logged.
                JSONObject defaultAbResult = new JSONObject();
                try {
                    defaultAbResult.put("group", "default");
                } catch (Throwable throwable) {
                }
                JSONObject abResult = AppLog.getAbConfig("test_target", defaultAbResult);
                NFDebug.LogD("Ohayoo>>>：注册 abResult = " + (abResult != null ? abResult.toString() : ""));
            }
        });
    }
    //endregion
    //region===  SDK 初始化接口  ==============================================================================================
    private void initLGSDKCore() {
        // The SDK gets the application context rather than the activity.
        LGSDKCore.init(mActivity.getApplicationContext(), new LGSdkInitCallback() {
            @Override
            public void onInitSuccess(String deviceId, String installId, String ssId, String uuId) {
                // Order matters: real-name check, age tips, ad setup, and only then the
                // SDKInitFinish notification. Listeners therefore hear of completion after ad
                // objects exist and their init messages are queued.
                NFDebug.LogD("Ohayoo>>>：初始化 sdk init success" + ", deviceID = " + deviceId + " installID = " + installId + " ssID = " + ssId + " uuID = " + uuId);

                checkDeviceRealName();
                getAgeLimitTips();//获取适龄提示文案接口

                initAdActivity();

                NFNotification.Push("SDKInitFinish", "OhayooInitFinish");
            }

            @Override
            public void onInitFailed(int code, String message) {
                NFDebug.LogD("Ohayoo>>>：初始化 sdk init failed" + ", code = " + code + " message = " + message);

                // On failure no ads are created; MaskActivity is shown and the numeric code is
                // sent as a string under "code" in the Umeng bundle.
                ShowTip();

                NFBundle bundle = NFBundle.Create();
                bundle.putBundle("code", String.valueOf(code));
                NFNotification.Push("Umeng_Event", "LogEvent_NFBundle", "ohayoo_fail", bundle);
            }
        });
    }
    //endregion
    //region===  检测玩家的实名认证状态 ==========================================================================================
    private void checkDeviceRealName() {
        // Also called again by customMethod on "RealName". It reports the same "true"/"false"
        // strings as the global listener but pushes no Umeng events.
        LGSDKDevKit.getRealNameManager().checkDeviceRealName(new LGRealNameCallback() {
            @Override
            public void onSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo rewardInfo) {
                String rewardInfoDetail = rewardInfo == null ? "" : rewardInfo.toString();
                NFDebug.LogD("Ohayoo>>>：检测玩家实名制成功 onSuccess " + "isRealNameValid : " + isRealNameValid + "--isAdult = " + isAdult + ".rewardInfo:" + rewardInfoDetail);
                if (isRealNameValid) {
                    NFDebug.LogD("Ohayoo>>> 检测玩家实名认证有效，允许进入游戏,开始播放开屏广告");
                    NFOhayoo.GetAdListener().chinaSDKCall("Platform", "RealName", "true");
                } else {
                    NFDebug.LogD("Ohayoo>>> 检测玩家实名认证无效或者尚未实名，不允许进入游戏");
                    NFOhayoo.GetAdListener().chinaSDKCall("Platform", "RealName", "false");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                NFDebug.LogD("Ohayoo>>>：检测玩家实名制失败 onFail errorCode : " + errorCode + "--errorMsg = " + errorMsg);
                NFOhayoo.GetAdListener().chinaSDKCall("Platform", "RealName", "false");
            }
        });
    }
    //endregion
    //region===  适应性弹窗提示文案接口 ==========================================================================================
    private void getAgeLimitTips() {
        // The tip text is passed on unchanged under "AgeLimitTips", whatever fetchAgeLimitTips
        // returns.
        String ageTip = LGSDKDevKit.fetchAgeLimitTips();
        NFDebug.LogD("Ohayoo>>>：获取到游戏适龄提示文案: " + ageTip);
        NFOhayoo.GetAdListener().chinaSDKCall("Platform", "AgeLimitTips", ageTip);
    }
    //endregion
    //region===  个保法勾选 ===================================================================================================
    private void personalWindowCallback() {
        NFDebug.LogD("Ohayoo>>>：unity调用个保法");
        // Reached only through customMethod on "Personal"; both callbacks just log.
        LGSDKDevKit.getPersonalProtectionService().openPersonalPrivacySettingWindow(new LGPersonalWindowCallback() {
            @Override
            public void onShow() {
                NFDebug.LogD("Ohayoo>>>：个保法弹窗展示");
            }

            @Override
            public void onClose() {
                NFDebug.LogD("Ohayoo>>>：个保法弹窗关闭");
            }
        });
    }
    //endregion
    private void customMethod(NFEvent event) {
        // Handles notifications subscribed in initActivity: "Personal" opens the privacy window,
        // "RealName" re-runs the device check, and any other type is ignored.
        switch (event.mType) {
            case "Personal":
                personalWindowCallback();
                break;
            case "RealName":
                NFDebug.LogD("Ohayoo>>> 前端主动获取实名制状态");
                this.checkDeviceRealName();
                break;
        }
    }

    /**
     * Returns lowercase hex of the MD5 digest of string.getBytes(), which uses the platform
     * default charset, or "" if MD5 is unavailable.
     */
    public String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // OR-ing 0x100 forces three hex digits, and substring(1) drops the leading 1 to keep
            // two zero-padded digits. For example, byte 0x0A becomes 0x10A, then "10a", then "0a";
            // byte -1 becomes 0xFF, then 0x1FF, then "ff".
            hex.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1));
        }
        return hex.toString();
    }

    //region =======初始化奥雅分广告  ================================================================================================
    public void initAdActivity() {
        NFDebug.LogD("Ohayoo>>> 初始化广告");
        // initNewObj must run before initSDK, because initSDK only schedules types whose objects
        // are already in mAdMap.
        initNewObj();

        initSDK();
    }
    private void initNewObj() {
        // An object is created only for a non-empty unit id, so a missing id leaves its key absent
        // and getAdObj returns null for it. Constructing an object does not initialize it; that
        // happens later in initAdByType.
        if (!NFString.IsNullOrEmpty(NFOhayoo.Splash_UnitId)) {
            NFDebug.LogD("Ohayoo>>> 初始化开屏广告");
            AdSplash adSplash = new AdSplash(mActivity, NFOhayoo.Splash_UnitId);
            mAdMap.put("7", adSplash);
        }
        if (!NFString.IsNullOrEmpty(NFOhayoo.Banner_UnitId)) {
            NFDebug.LogD("Ohayoo>>> 初始化原生横幅");
            AdNativeBanner banner = new AdNativeBanner(mActivity, NFOhayoo.Banner_UnitId);
            mAdMap.put("8", banner);
        }
        if (!NFString.IsNullOrEmpty(NFOhayoo.Reward_UnitId)) {
            NFDebug.LogD("Ohayoo>>> 初始化激励视频");
            AdReward adReward = new AdReward(mActivity, NFOhayoo.Reward_UnitId);
            mAdMap.put("4", adReward);
        }
        if (!NFString.IsNullOrEmpty(NFOhayoo.Interstitial_UnitId)) {
            NFDebug.LogD("Ohayoo>>> 初始化插屏");
            AdFullScreen adFullScreen = new AdFullScreen(mActivity, NFOhayoo.Interstitial_UnitId);
            mAdMap.put("3", adFullScreen);
        }
    }
    private void initSDK() {
        // In manual-load mode nothing is scheduled here; onLoadAD initializes each type on demand
        // instead. The delays come from NFOhayoo settings. The splash delay of 0 still goes
        // through the handler, so it runs on a later main-loop pass.
        if (!NFOhayoo.IsManualLoad) {
            AdInterface obj = getAdObj(7);
            if (obj != null) {
                sendEmptyMessageDelayed(Init_Splash_Delay, 0);
            }

            obj = getAdObj(8);
            if (obj != null) {
                sendEmptyMessageDelayed(Init_Banner_Native, NFOhayoo.BannerDelay);
            }
            obj = getAdObj(4);
            if (obj != null) {
                sendEmptyMessageDelayed(Init_RewardDelay, NFOhayoo.RewardDelay);
            }
            obj = getAdObj(3);
            if (obj != null) {
                sendEmptyMessageDelayed(Init_Interstitial, NFOhayoo.InterstitialDelay);
            }
        }
    }
    protected void sendEmptyMessageDelayed(int msgCode, long delayMillis) {
        // Posting is skipped quietly if the handler is missing.
        if (mInitSdkHandler != null) mInitSdkHandler.sendEmptyMessageDelayed(msgCode, delayMillis);
    }
    private void initAdByType(int adType) {
        AdInterface ad = getAdObj(adType);
        if (ad != null) {
            // Uses getAdObj, so type 8 may initialize the "2" object; a type with no object is
            // only logged.
            ad.initAd();
        } else {
            NFDebug.LogE("initAdByType type=" + adType + "is null");
        }
    }
    private AdInterface getAdObj(int adType) {
        // For example, getAdObj(8) with only "2" in the map returns the "2" object. getAdObj(2)
        // never checks "8", and any other missing key returns null.
        String key = adType + "";
        // native banner falls back to the plain banner slot
        if (adType == 8 && !mAdMap.containsKey(key)) {
            key = 2 + "";
        }
        if (mAdMap.containsKey(key)) {
            return mAdMap.get(key);
        }
        return null;
    }
    //endregion
    //region===  广告回调  =================================================================================================================
    //region===  显示广告  =================================================================================================================
    @Override
    public void showAd(int adType, String info) {
        // Every public ad call uses the same lookup, so a type whose unit id was empty is logged
        // and ignored rather than throwing.
        AdInterface adObj = getAdObj(adType);
        if (adObj != null) {
            adObj.showAd(info);
        } else {
            NFDebug.LogE("Ohayoo>>> showAd Ad obj is null");
        }
    }
    //endregion
    //region===  关闭广告  =================================================================================================================
    @Override
    public void closeAd(int adType) {
        AdInterface adObj = getAdObj(adType);
        NFDebug.LogD("Ohayoo>>> 关闭广告：" + adType);
        if (adObj != null) {
            // The requested type is passed through unchanged, even when type 8 resolved to the "2"
            // object.
            adObj.closeAd(adType);
        } else {
            NFDebug.LogE("closeAd Ad obj is null");
        }
    }
    //endregion
    //region===  广告是否准备就绪  ===================================================================================================================
    @Override
    public boolean checkAD(int adType, String adId) {
        AdInterface adObj = getAdObj(adType);
        if (adObj != null) {
            // Reports false when the type has no object, so callers cannot tell a missing ad from
            // one that is still loading.
            return adObj.isReady();
        }
        NFDebug.LogE("checkAD Ad obj is null");
        return false;
    }
    //endregion
    //region===  手动加载广告  ===================================================================================================================
    @Override
    public void onLoadAD(int adType, String adId) {
        AdInterface adObj = getAdObj(adType);
        if (adObj != null) {
            // In manual-load mode every load call first runs initAd on the same object, then
            // loadAd.
            if (NFOhayoo.IsManualLoad) {
                initAdByType(adType);
            }
            adObj.loadAd();
        } else {
            NFDebug.LogD("closeAd Ad " + adType + " obj is null");
        }
    }
    //endregion
    //region===  释放广告  =================================================================================================================
    @Override
    public void onDestroy() {
        // Null values are skipped. Because the catch sits outside the loop, an exception from one
        // onDestroy stops the remaining calls and the clear, and is only logged.
        try {
            for (Map.Entry<String, AdInterface> entry : mAdMap.entrySet()) {
                AdInterface value = entry.getValue();
                if (value != null) value.onDestroy();
            }
            mAdMap.clear();
        } catch (Exception e) {
            NFDebug.LogE(e.getMessage());
        }
    }
    //endregion

    public boolean canShowInterstitial() {
        // Uses isReady2 rather than the isReady that checkAD uses, and returns false when no "3"
        // entry exists.
        AdInterface adObj = getAdObj(3);
        if (adObj != null) {
            return adObj.isReady2();
        }
        return false;
    }
    //endregion
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
    //警告
    private void ShowTip(){
        // Needs initActivity to have set mActivity; it is launched only from the SDK init failure
        // path.
        Intent intent = new Intent(mActivity, MaskActivity.class);
        mActivity.startActivity(intent);
    }
}
