package com.nf.um;

/**
 * The sign-in the game asks for through JniService.onLogin.
 */
public abstract class UMShareBase {
    private static UMShareBase mDelegate;

    public static UMShareBase getDelegate() {
        return mDelegate;
    }

    public static void setDelegate(UMShareBase delegate) {
        mDelegate = delegate;
    }

    public abstract void onLogin(int isLogin);
}
