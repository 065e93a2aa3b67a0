/*
 * Wraps the mediation SDK's full-screen video as slot type 3. loadAd requests an ad and reports
 * loading, then loaded or load failed. showAd attaches a callback and plays the ad; a failed show
 * or a close reports its status and starts the next load through AdInterface. isReady2 adds the
 * global full-screen gate to the loaded check.
 */
package com.nf.ohayoo.ad;

import android.app.Activity;

import com.nf.ad.AdInfo;
import com.nf.ad.AdInterface;
import com.nf.ohayoo.NFOhayoo;
import com.nf.util.NFDebug;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;

public class AdFullScreen extends AdInterface {
    /**
     * The last loaded ad, replaced on each successful load and released in onDestroy.
     */
    private LGMediationAdFullScreenVideoAd mFullScreenAd;

    public AdFullScreen(Activity activity, String adId) {
        super(activity, adId);
        mType = 3;
    }

    @Override
    public void loadAd() {
        NFDebug.LogD("Ohayoo>>> 加载插屏，id：" + mUnitId);
        LGMediationAdBaseConfigAdDTO adDTO = new LGMediationAdBaseConfigAdDTO();
        adDTO.context = mActivity;
        adDTO.codeID = mUnitId;
        // Reported before the request, so isReady stays false until the SDK answers.
        setAdStatus(AdInfo.Status_Loading);
        LGAdManager.getMediationAdService().loadFullScreenVideoAd(mActivity, adDTO, new LGMediationAdService.MediationFullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                NFDebug.LogD("Ohayoo>>> 插屏请求失败，code: " + code + " message：" + message);
                // No retry here: the slot stays unready until loadAd runs again, as it does after
                // a failed show.
                setAdStatus(AdInfo.Status_LoadFailed, code, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(LGMediationAdFullScreenVideoAd ad) {
                NFDebug.LogD("Ohayoo>>> 插屏请求成功");
                mFullScreenAd = ad;
                setAdStatus(AdInfo.Status_Loaded);
            }
        });
    }

    @Override
    public void showAd(String placeId) {
        // Set first, so the failure report and every later status carry the place the game asked
        // for.
        mPlaceId = placeId;
        if (!isReady()) {
            // Code -1 marks a show tried before any ad loaded; onShowFailed also starts a new
            // load.
            onShowFailed(-1, "ad not ready");
            return;
        }
        mFullScreenAd.setInteractionCallback(new LGMediationAdFullScreenVideoAd.InteractionCallback() {
            @Override
            public void onAdShow() {
                setAdStatus(AdInfo.Status_Shown);
            }

            @Override
            public void onAdShowFail(int errCode, String message) {
                onShowFailed(errCode, message);
            }

            @Override
            public void onAdClose() {
                onClosed();
            }
        });
        mFullScreenAd.showAd(mActivity);
    }

    /**
     * Ready and let through by the full-screen gate.
     */
    @Override
    public boolean isReady2() {
        return isReady() && NFOhayoo.isAllowShowFullScreen;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFullScreenAd != null) {
            mFullScreenAd.destroy();
            mFullScreenAd = null;
        }
    }
}
