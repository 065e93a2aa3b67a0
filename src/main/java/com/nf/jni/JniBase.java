/*
 * Holds the game's one instance-call handler in static fields. setDelegate, an instance method,
 * stores both the handler and its activity; getDelegate returns that handler, or null before any
 * setDelegate.
 */
package com.nf.jni;

import android.app.Activity;

import com.nf.util.NFBundle;

/**
 * The game's instance calls: the game reaches them through getDelegate().
 */
public abstract class JniBase {
    private static JniBase mDelegate;
    /**
     * Protected and static, so every subclass sees the activity from the last setDelegate.
     */
    protected static Activity mActivity;

    public void setDelegate(JniBase delegate, Activity activity) {
        mDelegate = delegate;
        mActivity = activity;
    }

    public static JniBase getDelegate() {
        return mDelegate;
    }

    public abstract void customMethod(String method, String data);

    public abstract String customMethodByString(String method, String data);

    public abstract void toPay(int shopId, int serverId);

    public abstract void onEventCount(String eventName, NFBundle bundle);
}
