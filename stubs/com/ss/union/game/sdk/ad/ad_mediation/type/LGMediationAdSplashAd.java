// Stand-in for the Ohayoo SDK's loaded splash ad: shown, then dismissed.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

public class LGMediationAdSplashAd extends LGMediationAd<LGMediationAdSplashAd.InteractionCallback> {
    public interface InteractionCallback {
        void onAdShow();

        void onAdShowFail(int errCode, String message);

        void onAdClicked();

        void onAdSkip();

        void onAdDismiss();
    }

    /**
     * Dismisses at once after showing; a real splash stays until skipped or its countdown ends.
     */
    public void showAd(Activity activity) {
        play(() -> {
            mCallback.onAdShow();
            mCallback.onAdDismiss();
        }, () -> mCallback.onAdShowFail(ERROR_DESTROYED, "ad destroyed"));
    }
}
