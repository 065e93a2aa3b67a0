// Stand-in for the Ohayoo SDK's loaded banner: no ad is rendered, its view is a plain labelled bar.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LGMediationAdBannerAd extends LGMediationAd<Void> {
    private final TextView mView;

    public LGMediationAdBannerAd(Activity activity) {
        mView = new TextView(activity);
        mView.setText("AD");
        mView.setGravity(Gravity.CENTER);
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(0xff37474f);
        mView.setPadding(0, 40, 0, 40);
    }

    public View getBannerView() {
        return mView;
    }
}
