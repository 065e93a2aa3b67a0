// Stand-in for the Ohayoo SDK's splash ad request model (the SDK is not served).
package com.ss.union.game.sdk.ad.ad_mediation.dto;

public class LGMediationAdSplashAdDTO extends LGMediationAdBaseConfigAdDTO {
    public boolean isPopDownLoadWindow;
    public boolean preLoad;
    public int splashButtonType;
    public String defaultAdRitId;
}
