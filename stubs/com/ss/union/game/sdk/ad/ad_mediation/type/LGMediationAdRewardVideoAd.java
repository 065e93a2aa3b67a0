// Stand-in for the Ohayoo SDK's loaded rewarded video: shown, watched to the end (rewarded), then closed.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

public class LGMediationAdRewardVideoAd extends LGMediationAd<LGMediationAdRewardVideoAd.InteractionCallback> {
    public interface InteractionCallback {
        void onAdShow();

        void onAdShowFail(int errCode, String message);

        void onRewardVerify(boolean rewardVerify);

        void onAdClose();
    }

    public void showAd(Activity activity) {
        play(() -> {
            mCallback.onAdShow();
            mCallback.onRewardVerify(true);
            mCallback.onAdClose();
        }, () -> mCallback.onAdShowFail(ERROR_DESTROYED, "ad destroyed"));
    }
}
