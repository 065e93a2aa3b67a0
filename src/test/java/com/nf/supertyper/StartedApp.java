package com.nf.supertyper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Tests that start the app as Launch does, read what reaches the game, and end the activity after.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedApp {
    protected ActivityController<? extends Activity> controller;
    protected AppActivity activity;
    /** What the app pushed to "Umeng_Event", once recordEvents has run. */
    protected final List<NFEvent> events = new ArrayList<>();

    protected AppActivity start() throws Exception {
        controller = Launch.start(Duration.ofSeconds(10));
        activity = (AppActivity) controller.get();
        return activity;
    }

    @After
    public void finish() {
        if (controller != null) controller.pause().stop().destroy();
        controller = null;
    }

    /** Runs what the main thread has due, and the ad loads that are waiting to arrive. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LGMediationAdService.LOAD_MILLIS));
    }

    /** The messages logged under tag, oldest first. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    /** What reached the game, as "object.method: message". */
    protected static List<String> unity() {
        return logs(UnityPlayer.TAG);
    }

    /** The names of the analytics events recorded so far. */
    protected List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (NFEvent event : events) names.add(event.getString());
        return names;
    }

    protected void recordEvents() {
        NFNotification.Subscribe("Umeng_Event", this, "onEvent");
    }

    private void onEvent(NFEvent event) {
        events.add(event);
    }
}
