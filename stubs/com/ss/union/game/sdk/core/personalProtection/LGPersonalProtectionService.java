// Stand-in for the Ohayoo SDK's privacy window (not served): the window is not drawn; it reports
// shown, then closed.
package com.ss.union.game.sdk.core.personalProtection;

public class LGPersonalProtectionService {
    public void openPersonalPrivacySettingWindow(LGPersonalWindowCallback callback) {
        callback.onShow();
        callback.onClose();
    }
}
