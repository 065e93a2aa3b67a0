// Stand-in for the Ohayoo SDK's ad entry point: the SDK is not served, and an ad network is not rebuilt.
package com.ss.union.game.sdk.ad;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;

public class LGAdManager {
    private static final LGMediationAdService mService = new LGMediationAdService();

    public static LGMediationAdService getMediationAdService() {
        return mService;
    }
}
