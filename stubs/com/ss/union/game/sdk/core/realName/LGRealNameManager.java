// Stand-in for the Ohayoo SDK's real-name manager (a sign-in service, not served): it keeps the
// global callbacks it is given, and no player of this device has verified a real name.
package com.ss.union.game.sdk.core.realName;

import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

public class LGRealNameManager {
    private LGAntiAddictionGlobalCallback mAntiAddictionCallback;
    private LGRealNameCallback mGlobalRealNameCallback;

    public void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback) {
        mAntiAddictionCallback = callback;
    }

    public void setGlobalRealNameAuthCallback(LGRealNameCallback callback) {
        mGlobalRealNameCallback = callback;
    }

    public LGRealNameCallback getGlobalRealNameAuthCallback() {
        return mGlobalRealNameCallback;
    }

    public void checkDeviceRealName(LGRealNameCallback callback) {
        callback.onSuccess(false, false, null);
    }
}
