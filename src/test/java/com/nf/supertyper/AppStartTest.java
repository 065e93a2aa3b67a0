/*
 * Checks that one launch installs MyApplication, leaves checkAd true for 8, 4 and 3, reports the
 * ohayoo channel, and initializes TalkingData exactly once.
 */
package com.nf.supertyper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nf.service.JniService;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends StartedApp {
    @Test
    public void startRunsTheInitChainThenTalkingData() throws Exception {
        start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The delayed inits have loaded one ad per unit id.
        assertTrue(JniService.checkAd(8, "") && JniService.checkAd(4, "") && JniService.checkAd(3, ""));
        assertEquals("ohayoo", JniService.getChannel());
        // A single log line shows start does not initialize TalkingData twice.
        assertEquals(1, logs(TalkingDataSDK.TAG).size());
        assertEquals("init appId=SupertyperTalkingDataAppId channel=ohayoo custom=", logs(TalkingDataSDK.TAG).get(0));
    }
}
