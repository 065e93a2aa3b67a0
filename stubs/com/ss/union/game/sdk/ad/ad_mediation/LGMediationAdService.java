// Stand-in for the Ohayoo SDK's mediated ad service, answering as an ad network in test mode: a
// request with a code id loads an ad on the main thread after LOAD_MILLIS, one with an empty code
// id fails at once.
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;

public class LGMediationAdService {
    public static final int ERROR_NO_CODE_ID = 40001;
    public static final long LOAD_MILLIS = 500;

    public interface MediationAdListener {
        void onError(int code, String message);
    }

    public interface MediationSplashAdListener extends MediationAdListener {
        void onTimeout();

        void onSplashAdLoad(LGMediationAdSplashAd ad);
    }

    public interface MediationRewardVideoAdListener extends MediationAdListener {
        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);
    }

    public interface MediationFullScreenVideoAdListener extends MediationAdListener {
        void onFullScreenVideoAdLoad(LGMediationAdFullScreenVideoAd ad);
    }

    public interface MediationBannerAdListener extends MediationAdListener {
        void onBannerAdLoad(LGMediationAdBannerAd ad);
    }

    public void loadSplashAd(Activity activity, LGMediationAdSplashAdDTO dto, MediationSplashAdListener listener) {
        if (accepted(dto, listener)) later(() -> listener.onSplashAdLoad(new LGMediationAdSplashAd()));
    }

    public void loadRewardVideoAd(Activity activity, LGMediationAdBaseConfigAdDTO dto, MediationRewardVideoAdListener listener) {
        if (accepted(dto, listener)) later(() -> listener.onRewardVideoAdLoad(new LGMediationAdRewardVideoAd()));
    }

    public void loadFullScreenVideoAd(Activity activity, LGMediationAdBaseConfigAdDTO dto, MediationFullScreenVideoAdListener listener) {
        if (accepted(dto, listener)) later(() -> listener.onFullScreenVideoAdLoad(new LGMediationAdFullScreenVideoAd()));
    }

    public void loadBannerAd(Activity activity, LGMediationAdBaseConfigAdDTO dto, MediationBannerAdListener listener) {
        if (accepted(dto, listener)) later(() -> listener.onBannerAdLoad(new LGMediationAdBannerAd(activity)));
    }

    /**
     * Each accepted request loads after the fixed LOAD_MILLIS with no network request, unlike a
     * real mediated ad service, whose loads depend on the network and ad fill.
     */
    private static void later(Runnable load) {
        new Handler(Looper.getMainLooper()).postDelayed(load, LOAD_MILLIS);
    }

    private static boolean accepted(LGMediationAdBaseConfigAdDTO dto, MediationAdListener listener) {
        if (dto == null || dto.codeID == null || dto.codeID.isEmpty()) {
            listener.onError(ERROR_NO_CODE_ID, "code id is empty");
            return false;
        }
        return true;
    }
}
