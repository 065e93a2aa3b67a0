// Stand-in for the Ohayoo SDK's ad request model (the SDK is not served).
package com.ss.union.game.sdk.ad.ad_mediation.dto;

import android.content.Context;

public class LGMediationAdBaseConfigAdDTO {
    public Context context;
    public String codeID;
    public ExpectedImageSize expectedImageSize;

    public static class ExpectedImageSize {
        public final int width;
        public final int height;

        public ExpectedImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
