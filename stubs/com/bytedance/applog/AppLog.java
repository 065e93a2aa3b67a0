// Stand-in for the Ohayoo SDK's analytics and A/B config (not served): no remote config reaches
// it here, so it holds none and answers every key with the caller's fallback.
package com.bytedance.applog;

import org.json.JSONObject;

public class AppLog {
    private static final JSONObject mAbConfigs = new JSONObject();

    public static JSONObject getAbConfig(String key, JSONObject fallback) {
        JSONObject value = mAbConfigs.optJSONObject(key);
        return value != null ? value : fallback;
    }

    public static String getAllAbConfigs() {
        return mAbConfigs.toString();
    }
}
