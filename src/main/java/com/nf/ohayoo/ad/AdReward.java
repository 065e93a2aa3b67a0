/*
 * Wraps the mediation SDK's rewarded video as slot type 4, with the same load, show and release
 * steps as the full-screen slot. Its show callback adds a reward check: the game gets
 * OnVideoAdReward only when the SDK confirms the reward. That report is tagged with the place the
 * ad was shown for. A close or a failed show reports its status and loads the next ad.
 */
package com.nf.ohayoo.ad;

import android.app.Activity;

import com.nf.ad.AdInfo;
import com.nf.ad.AdInterface;
import com.nf.util.NFDebug;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

public class AdReward extends AdInterface {
    /**
     * The last loaded ad, replaced on each successful load and released in onDestroy.
     */
    private LGMediationAdRewardVideoAd mRewardAd;

    public AdReward(Activity activity, String adId) {
        super(activity, adId);
        mType = 4;
    }

    @Override
    public void loadAd() {
        NFDebug.LogD("Ohayoo>>> 加载激励视频，id：" + mUnitId);
        LGMediationAdBaseConfigAdDTO adDTO = new LGMediationAdBaseConfigAdDTO();
        adDTO.context = mActivity;
        adDTO.codeID = mUnitId;
        // Reported before the request, so isReady stays false until the SDK answers.
        setAdStatus(AdInfo.Status_Loading);
        LGAdManager.getMediationAdService().loadRewardVideoAd(mActivity, adDTO, new LGMediationAdService.MediationRewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                NFDebug.LogD("Ohayoo>>> 激励视频请求失败，code: " + code + " message：" + message);
                setAdStatus(AdInfo.Status_LoadFailed, code, message);
            }

            @Override
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) {
                NFDebug.LogD("Ohayoo>>> 激励视频请求成功");
                mRewardAd = ad;
                setAdStatus(AdInfo.Status_Loaded);
            }
        });
    }

    @Override
    public void showAd(String placeId) {
        // Kept until the next showAd, so the reward and every later status, including those from
        // the reload, carry this place.
        mPlaceId = placeId;
        if (!isReady()) {
            // Code -1 marks a show tried before any ad loaded; onShowFailed also starts a new
            // load.
            onShowFailed(-1, "ad not ready");
            return;
        }
        mRewardAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {
            @Override
            public void onAdShow() {
                setAdStatus(AdInfo.Status_Shown);
            }

            @Override
            public void onAdShowFail(int errCode, String message) {
                onShowFailed(errCode, message);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                NFDebug.LogD("Ohayoo>>> 激励视频奖励：" + rewardVerify);
                // A false verification is only logged, and no reward report is sent.
                if (rewardVerify) onReward();
            }

            @Override
            public void onAdClose() {
                // onClosed reports Closed, then loadAd reports Loading and later Loaded. For
                // example, after an ad watched at level_end the game's last message is a Loaded
                // status for level_end.
                onClosed();
            }
        });
        mRewardAd.showAd(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRewardAd != null) {
            mRewardAd.destroy();
            mRewardAd = null;
        }
    }
}
