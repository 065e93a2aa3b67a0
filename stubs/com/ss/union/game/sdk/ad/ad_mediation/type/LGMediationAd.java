// Stand-in for what the Ohayoo SDK's loaded ads share: playing happens on the main thread, at once.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.os.Handler;
import android.os.Looper;

public abstract class LGMediationAd<C> {
    public static final int ERROR_DESTROYED = 40002;
    protected boolean mDestroyed;
    protected C mCallback;

    public void setInteractionCallback(C callback) {
        mCallback = callback;
    }

    /**
     * Runs the play on the main thread, or onDestroyed when the ad was destroyed before.
     */
    protected void play(Runnable play, Runnable onDestroyed) {
        new Handler(Looper.getMainLooper()).post(mDestroyed ? onDestroyed : play);
    }

    public void destroy() {
        mDestroyed = true;
    }
}
