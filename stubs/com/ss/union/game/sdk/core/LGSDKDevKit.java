// Stand-in for the Ohayoo SDK's compliance kit (not served): real-name, age tip and privacy window.
package com.ss.union.game.sdk.core;

import com.ss.union.game.sdk.core.personalProtection.LGPersonalProtectionService;
import com.ss.union.game.sdk.core.realName.LGRealNameManager;

public class LGSDKDevKit {
    public static final String AGE_LIMIT_TIPS = "本游戏适合12周岁以上的玩家进入";
    private static final LGRealNameManager mRealNameManager = new LGRealNameManager();
    private static final LGPersonalProtectionService mPersonalProtection = new LGPersonalProtectionService();

    public static LGRealNameManager getRealNameManager() {
        return mRealNameManager;
    }

    public static String fetchAgeLimitTips() {
        return AGE_LIMIT_TIPS;
    }

    public static LGPersonalProtectionService getPersonalProtectionService() {
        return mPersonalProtection;
    }
}
