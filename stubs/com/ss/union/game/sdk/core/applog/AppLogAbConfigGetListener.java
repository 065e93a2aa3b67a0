// Stand-in for the Ohayoo SDK's A/B config listener (not served).
package com.ss.union.game.sdk.core.applog;

public interface AppLogAbConfigGetListener {
    void onRemoteAbConfigGet(boolean isNewUser, String abConfig);
}
