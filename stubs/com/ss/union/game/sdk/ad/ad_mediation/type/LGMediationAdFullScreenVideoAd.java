// Stand-in for the Ohayoo SDK's loaded interstitial (full-screen video): shown, then closed.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

public class LGMediationAdFullScreenVideoAd extends LGMediationAd<LGMediationAdFullScreenVideoAd.InteractionCallback> {
    public interface InteractionCallback {
        void onAdShow();

        void onAdShowFail(int errCode, String message);

        void onAdClose();
    }

    /**
     * Closes at once after showing; a real interstitial stays until the user closes it.
     */
    public void showAd(Activity activity) {
        play(() -> {
            mCallback.onAdShow();
            mCallback.onAdClose();
        }, () -> mCallback.onAdShowFail(ERROR_DESTROYED, "ad destroyed"));
    }
}
