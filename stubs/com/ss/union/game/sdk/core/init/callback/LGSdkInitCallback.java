// Stand-in for the Ohayoo SDK's init callback (not served).
package com.ss.union.game.sdk.core.init.callback;

public interface LGSdkInitCallback {
    void onInitSuccess(String deviceId, String installId, String ssId, String uuId);

    void onInitFailed(int code, String message);
}
