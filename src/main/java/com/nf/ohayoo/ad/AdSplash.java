/*
 * Drives one splash ad through the mediation service. initAd builds the request model and result
 * listener, arms a 3000 ms fallback timer on SplashHandler, then calls loadAd. A load, error or
 * timeout result sets mHasLoaded. Success cancels the timer, attaches the interaction callbacks
 * and calls showAd, which plays the ad only from the second launch on (tracked in
 * SharedPreferences) and puts a black full-screen layer behind it. Load error, load timeout, timer
 * expiry, dismissal and resuming after onStop all end in goToMainActivity, which destroys the
 * loaded ad.
 */
package com.nf.ohayoo.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.nf.ad.AdInterface;
import com.nf.notification.NFNotification;
import com.nf.util.NFBundle;
import com.nf.util.NFDebug;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;

public class AdSplash extends AdInterface {
    private static final int AD_TIME_OUT = 3000;
    private static final int MSG_GO_MAIN = 1;
    private static final int STRATEGY_AD_TIME_OUT = 5000;
    /**
     * 开屏广告加载监听
     */
    private LGMediationAdService.MediationSplashAdListener splashViewAdListen;

    /**
     * Created during construction, so the no-argument Handler binds to the looper of the thread
     * that builds this object, and its messages are handled there.
     */
    private final SplashHandler mHandler = new SplashHandler();

    private LGMediationAdSplashAd mSplashAd;
    /**
     * Set by any listener outcome (error, timeout or load); the timer and showAd read it to tell
     * whether the request has finished.
     */
    private boolean mHasLoaded;
    /**
     * Set by onStop so that the next onResume abandons the splash.
     */
    private boolean mForceGoMain;
    private LGMediationAdSplashAdDTO splashAdDTO;
    /**
     * Guards showAd so the ad is attempted at most once per initAd.
     */
    private boolean mShow;


    public AdSplash(Activity activity, String adId) {
        super(activity, adId);
        mType = 7;
    }

    @Override
    public void initAd() {
        // Repeated calls are no-ops, so mShow is reset only on the first run.
        if (mIsInit) return;
        mIsInit = true;
        mShow = false;
        NFDebug.LogD("Ohayoo>>> mUnitId：" + mUnitId + ",兜底：YOUR_DEFAULT_AD_RIT_ID");
        // 广告拉取参数模型
        splashAdDTO = new LGMediationAdSplashAdDTO();
        splashAdDTO.context = mActivity;
        splashAdDTO.codeID = mUnitId;
        // 获取高、宽
        DisplayMetrics dis = mActivity.getResources().getDisplayMetrics();
        int width = dis.widthPixels;
        int height = dis.heightPixels;
        NFDebug.LogD("Ohayoo>>> 屏幕尺寸：" + width + "," + height);
        // Requests creatives sized to the full display; for example, a 1080x2340 screen asks for
        // 1080x2340.
        splashAdDTO.expectedImageSize = new LGMediationAdBaseConfigAdDTO.ExpectedImageSize(width, height);
        splashAdDTO.isPopDownLoadWindow = true;
        splashAdDTO.preLoad = true;
        splashAdDTO.splashButtonType = 1;
        splashAdDTO.defaultAdRitId = "YOUR_DEFAULT_AD_RIT_ID";
        NFDebug.LogD("Ohayoo>>> 开屏广告id：" + splashAdDTO.codeID + ",兜底：" + splashAdDTO.defaultAdRitId);

        // The listener must exist before loadAd runs, because loadAd passes both splashAdDTO and
        // this listener to the service.
        splashViewAdListen = new LGMediationAdService.MediationSplashAdListener() {
            @Override
            public void onError(int code, String message) {
                NFDebug.LogD("Ohayoo>>> 开屏广告请求失败，code: " + code + " message：" + message + "，id：" + mUnitId);
                mHasLoaded = true;

                showToast(message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                NFDebug.LogD("Ohayoo>>> 开屏广告请求超时");
                mHasLoaded = true;
                showToast("开屏广告加载超时");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(LGMediationAdSplashAd lgMediationAdSplashAd) {
                NFDebug.LogD("Ohayoo>>> 开屏广告请求成功");
                mHasLoaded = true;
                mSplashAd = lgMediationAdSplashAd;
                // 取消倒计时
                mHandler.removeCallbacksAndMessages(null);
                // A null ad still counts as loaded, and the timer is already cleared, so nothing
                // further happens on this path.
                if (lgMediationAdSplashAd == null) return;
                setAdInteractionListener(lgMediationAdSplashAd);
                showAd("");
            }
        };
        // Fallback timer: 5000 - 2000 = 3000 ms. If no listener callback has set mHasLoaded by
        // then, SplashHandler leaves the splash.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, STRATEGY_AD_TIME_OUT - 2000);

        loadAd();
    }

    @Override
    public void loadAd() {
        NFDebug.LogD("Ohayoo>>> 加载开屏广告");
        // Relies on initAd having filled splashAdDTO and splashViewAdListen first.
        LGAdManager.getMediationAdService().loadSplashAd(mActivity, splashAdDTO, splashViewAdListen);
    }

    @Override
    public void showAd(String adId) {
        if (mShow) return;

        //显示开屏广告
        if (mHasLoaded && mSplashAd != null) {
            // Marked before the first-launch check, so this load is used up whether or not the ad
            // actually plays.
            mShow = true;
            // checkFirstLogin returns true when the preference is absent. The first launch
            // therefore only records the flag, and every later launch plays the ad.
            if(!checkFirstLogin()){
                NFDebug.LogD("Ohayoo>>> 玩家不是第一登录，播放开屏广告");
                NFNotification.Push("Umeng_Event","LogEvent_NFBundle", "ohayoo_first_open", NFBundle.Create());
                mSplashAd.showAd(mActivity);

                //添加全屏黑色背景层
                if (mLayout == null) {
                    // The layer is added to the activity once; after that it is only toggled
                    // between VISIBLE and INVISIBLE, here and in the interaction callbacks.
                    mLayout = new FrameLayout(mActivity);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    mLayout.setBackgroundColor(Color.BLACK);
                    mActivity.addContentView(mLayout, layoutParams);
                }else {
                    mLayout.setVisibility(View.VISIBLE);
                }
            }else {
                setFirstLogin();
                NFDebug.LogD("Ohayoo>>> 玩家第一次登录，不播放开屏广告");
            }
        }
        NFDebug.LogD("Ohayoo>>> 主动调用开屏广告");
    }

    FrameLayout mLayout;

    private void setAdInteractionListener(LGMediationAdSplashAd splashAd) {
        // onAdShow reveals the black layer, while a show failure or dismissal hides it again. Only
        // dismissal also leaves the splash through goToMainActivity.
        splashAd.setInteractionCallback(new LGMediationAdSplashAd.InteractionCallback() {
            @Override
            public void onAdShow() {
                NFDebug.LogD("Ohayoo>>> onAdShow");
                showToast( "开屏广告展示");
                if (mLayout != null){
                    mLayout.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onAdShowFail(int errCode, String message) {
                String toastMsg = "onAdShowFail code = " + errCode + "---message = " + message;
                NFDebug.LogD("Ohayoo>>> " + toastMsg);
                showToast(toastMsg);
                if (mLayout != null){
                    mLayout.setVisibility(View.INVISIBLE);
                }
            }


            @Override
            public void onAdClicked() {
                NFDebug.LogD("Ohayoo>>> onAdClicked");
                showToast( "开屏广告点击");
            }

            @Override
            public void onAdSkip() {
                NFDebug.LogD("Ohayoo>>> onAdSkip");
                showToast( "开屏广告跳过");
            }

            @Override
            public void onAdDismiss() {
                NFDebug.LogD("Ohayoo>>> onAdTimeOver");
                showToast("开屏广关闭");
                // Destroys the ad before hiding the background layer.
                goToMainActivity();
                if (mLayout != null){
                    mLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 处理广告加载超时逻辑
     */
    private class SplashHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_GO_MAIN) {
                // If a load result arrived first it has set mHasLoaded, so a stale message does
                // nothing.
                if (!mHasLoaded) {
                    //广告超时
                    showToast("广告已超时，跳到主页面");
                    goToMainActivity();
                }
            }
        }
    }

    @Override
    public void onResume() {

        // onStop has run at least once, so resuming cancels any pending timer and leaves the
        // splash instead of waiting for the ad.
        if (mForceGoMain) {
            mHandler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mSplashAd stays null until a successful load, so destroying before that does not touch
        // an ad.
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
    }

    private void goToMainActivity() {
        // Leaving the splash amounts to running onDestroy, which releases the loaded ad.
        onDestroy();
    }

    private void showToast(final String msg) {
        // Posts to the UI thread and only writes the message to the debug log.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NFDebug.LogD("Ohayoo>>> 跳转主页面" + msg);
            }
        });
    }


    /**
     * Name of the private SharedPreferences file that holds the isFirstLogin flag.
     */
    String mFirstLogin = "firstLogin";
    //检查是否为第一次登录，第一次登陆不展示开屏广告
    private boolean checkFirstLogin(){
        if(mActivity != null){
            SharedPreferences sp = mActivity.getSharedPreferences(mFirstLogin, Context.MODE_PRIVATE);
            return sp.getBoolean("isFirstLogin", true);//取不到值为true
        }
        // Without an activity the launch is treated as not first, so showAd plays the ad.
        return false;
    }
    private void setFirstLogin(){
        if(mActivity != null){
            SharedPreferences sp = mActivity.getSharedPreferences(mFirstLogin, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isFirstLogin", false);
            // commit writes synchronously, so the flag is stored before the next launch makes its
            // ad decision.
            editor.commit();
        }
    }
}
