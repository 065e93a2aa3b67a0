// Stand-in for the Ohayoo SDK's anti-addiction callback (not served).
package com.ss.union.game.sdk.core.antiAddiction.callback;

public interface LGAntiAddictionGlobalCallback {
    void onTriggerAntiAddiction();
}
