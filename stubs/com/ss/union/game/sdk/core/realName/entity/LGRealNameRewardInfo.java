// Stand-in for the Ohayoo SDK's real-name reward (not served).
package com.ss.union.game.sdk.core.realName.entity;

public class LGRealNameRewardInfo {
}
