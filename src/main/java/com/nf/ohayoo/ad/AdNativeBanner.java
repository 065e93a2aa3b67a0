/*
 * Wraps the mediation SDK's banner as slot type 8. Readiness here means a banner object is held,
 * not the reported status. Loading reports loading, then load failed or loaded, and a newly loaded
 * banner first removes and destroys the previous one. showAd and closeAd post their view work to
 * the UI thread, and removeBanner is the one place a banner leaves the screen and is destroyed.
 */
package com.nf.ohayoo.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nf.ad.AdInfo;
import com.nf.ad.AdInterface;
import com.nf.util.NFDebug;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;

/**
 * A banner at the bottom of the activity's content. It stays ready while shown, so showing it
 * again changes nothing; closeAd takes it away and loads the next one.
 */
public class AdNativeBanner extends AdInterface {
    private LGMediationAdBannerAd mBannerAd;

    public AdNativeBanner(Activity activity, String adId) {
        super(activity, adId);
        mType = 8;
    }

    @Override
    public void loadAd() {
        NFDebug.LogD("Ohayoo>>> 加载原生横幅，id：" + mUnitId);
        LGMediationAdBaseConfigAdDTO adDTO = new LGMediationAdBaseConfigAdDTO();
        adDTO.context = mActivity;
        adDTO.codeID = mUnitId;
        setAdStatus(AdInfo.Status_Loading);
        LGAdManager.getMediationAdService().loadBannerAd(mActivity, adDTO, new LGMediationAdService.MediationBannerAdListener() {
            @Override
            public void onError(int code, String message) {
                NFDebug.LogD("Ohayoo>>> 原生横幅请求失败，code: " + code + " message：" + message);
                setAdStatus(AdInfo.Status_LoadFailed, code, message);
            }

            @Override
            public void onBannerAdLoad(LGMediationAdBannerAd ad) {
                NFDebug.LogD("Ohayoo>>> 原生横幅请求成功");
                // A load that finishes while a banner is shown would otherwise leave the old view
                // attached with no reference left to remove it.
                removeBanner();
                mBannerAd = ad;
                setAdStatus(AdInfo.Status_Loaded);
            }
        });
    }

    @Override
    public boolean isReady() {
        // A shown banner reports Shown yet stays ready, and a Loading report does not hide a
        // banner already held.
        return mBannerAd != null;
    }

    @Override
    public void showAd(String placeId) {
        mPlaceId = placeId;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked on the UI thread, after any close posted earlier has run, because both
                // use the same queue.
                if (!isReady()) {
                    onShowFailed(-1, "ad not ready");
                    return;
                }
                View view = mBannerAd.getBannerView();
                // Only the first show of a held banner attaches it and reports Shown; later shows
                // do nothing.
                if (view.getParent() == null) {
                    mActivity.addContentView(view, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                    setAdStatus(AdInfo.Status_Shown);
                }
            }
        });
    }

    @Override
    public void closeAd(int adType) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closing with no banner held reports nothing and starts no load.
                if (removeBanner()) {
                    onClosed();
                }
            }
        });
    }

    /**
     * Takes the held banner off the screen and destroys it; false when none is held.
     */
    private boolean removeBanner() {
        if (mBannerAd == null) return false;
        View view = mBannerAd.getBannerView();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mBannerAd.destroy();
        // Nulled after destroy, so isReady turns false and a second removeBanner returns false.
        mBannerAd = null;
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike closeAd, this reports no Closed status and starts no reload.
        removeBanner();
    }
}
