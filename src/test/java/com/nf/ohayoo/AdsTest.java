/*
 * Drives the ad slots end to end through JniService on a started app. The tests check the messages
 * sent to the Unity "Platform" object, the views in the content frame, and the logs. Each test
 * calls start itself. The @After hook restores the static load mode and full-screen gate to their
 * defaults, because NFOhayoo's statics outlive a test.
 */
package com.nf.ohayoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import com.nf.ad.AdBase;
import com.nf.service.JniService;
import com.nf.supertyper.Launch;
import com.nf.supertyper.StartedApp;
import com.nf.util.NFDebug;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class AdsTest extends StartedApp {
    @After
    public void automaticMode() {
        NFOhayoo.IsManualLoad = false;
        NFOhayoo.isAllowShowFullScreen = true;
    }

    @Test
    public void rewardedVideoRewardsThePlaceAndLoadsTheNext() throws Exception {
        start();
        JniService.showAd(4, "level_end", 0, 0);
        idle();
        // Each expected line reads type#status#place#unit#code#message; here the first 4 is the
        // rewarded slot and the second is the Shown status.
        assertTrue(unity().contains("Platform.AdStatusListen: 4#4#level_end#102075380#0#"));
        assertTrue(unity().contains("Platform.OnVideoAdReward: 4#7#level_end#102075380#0#"));
        // Status 2, Loaded, comes from the reload after the close and still carries the place
        // level_end.
        assertEquals("Platform.AdStatusListen: 4#2#level_end#102075380#0#", unity().get(unity().size() - 1));
    }

    @Test
    public void interstitialPlaysWhenReadyAndTheGateIsOpen() throws Exception {
        start();
        OhaService service = (OhaService) AdBase.getDelegate();
        assertTrue(service.canShowInterstitial());
        NFOhayoo.isAllowShowFullScreen = false;
        assertFalse(service.canShowInterstitial());
        // A closed gate changes only canShowInterstitial: showAd still plays the loaded ad, as the
        // Shown (4) and Closed (6) reports show.
        JniService.showAd(3, "pause", 0, 0);
        idle();
        assertTrue(unity().contains("Platform.AdStatusListen: 3#4#pause#102068518#0#"));
        assertTrue(unity().contains("Platform.AdStatusListen: 3#6#pause#102068518#0#"));
    }

    @Test
    public void bannerShowsAtTheBottomUntilClosed() throws Exception {
        start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        JniService.showAd(8, "home", 0, 0);
        // A second show of the attached banner must not add another view.
        JniService.showAd(8, "home", 0, 0);
        assertEquals(views + 1, content.getChildCount());
        assertTrue(unity().contains("Platform.AdStatusListen: 8#4#home#102075716#0#"));
        JniService.closeAd(8);
        // closeAd runs its removal at once here, so the view count falls back right after the
        // call.
        assertEquals(views, content.getChildCount());
        assertTrue(unity().contains("Platform.AdStatusListen: 8#6#home#102075716#0#"));
        idle();
        // The close started a new load, so after idling the banner slot is ready again.
        assertTrue(JniService.checkAd(8, ""));
    }

    @Test
    public void splashPlaysFromTheSecondLaunchOn() throws Exception {
        recordEvents();
        start();
        assertFalse(eventNames().contains("ohayoo_first_open"));
        finish();
        controller = Launch.start(Duration.ZERO);
        JniService.showAd(7, "", 0, 0); // the game asks before the splash has loaded
        idle();
        assertTrue(eventNames().contains("ohayoo_first_open"));
        assertTrue(logs(NFDebug.TAG).contains("Ohayoo>>> onAdShow"));
    }

    @Test
    public void manualModeLoadsOnlyWhenTheGameAsks() throws Exception {
        NFOhayoo.IsManualLoad = true;
        start();
        assertFalse(JniService.checkAd(4, ""));
        JniService.showAd(4, "shop", 0, 0);
        // In manual mode nothing has loaded, so the show fails at once with status 5 and
        // AdInterface's not-ready code -1.
        assertTrue(unity().contains("Platform.AdStatusListen: 4#5#shop#102075380#-1#ad not ready"));
        JniService.onLoadAd(3, "");
        idle();
        // onLoadAd alone loads the full-screen slot, which makes it ready once the load finishes.
        assertTrue(JniService.checkAd(3, ""));
    }

    @Test
    public void destroyReleasesEverySlotAndAnEmptyIdMakesNone() throws Exception {
        start();
        finish();
        // The test expects the destroy to leave the full-screen slot unready.
        assertFalse(JniService.checkAd(3, ""));
        NFOhayoo.SetSplashUnitId("");
        ((OhaService) AdBase.getDelegate()).initAdActivity();
        // With the splash id emptied and initAdActivity rerun, the test expects this show to log a
        // null ad object and slot 5 to stay unready.
        JniService.showAd(7, "", 0, 0);
        assertTrue(logs(NFDebug.TAG).contains("Ohayoo>>> showAd Ad obj is null"));
        assertFalse(JniService.checkAd(5, ""));
    }
}
