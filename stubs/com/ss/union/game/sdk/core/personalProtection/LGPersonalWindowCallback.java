// Stand-in for the Ohayoo SDK's privacy window callback (not served).
package com.ss.union.game.sdk.core.personalProtection;

public interface LGPersonalWindowCallback {
    void onShow();

    void onClose();
}
