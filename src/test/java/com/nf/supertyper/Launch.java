package com.nf.supertyper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app the way Android does, with Robolectric as the host: the application named in the
 * manifest, then its launcher activity; the main looper then runs what the app posted (the delayed
 * ad inits). Prints the app's log. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Creates, starts and resumes the manifest's launcher activity, and lets the main looper run
     * for the given time.
     */
    public static ActivityController<? extends Activity> start(Duration run) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(run);
        return controller;
    }

    @Test
    public void launch() throws Exception {
        start(Duration.ofSeconds(10));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
