/*
 * Checks the Ohayoo compliance path after a full start. The real-name state and age tip reach the
 * game, which StartedApp reads back from UnityPlayer's log. The SDK's global real-name callback,
 * and requests the game pushes through NFNotification, answer the game and record analytics
 * events. A failed SDK init opens MaskActivity instead of telling the game anything. Each test
 * reads the logs only after start, so the order of log lines matters.
 */
package com.nf.ohayoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nf.notification.NFNotification;
import com.nf.ohayoo.activity.MaskActivity;
import com.nf.supertyper.R;
import com.nf.supertyper.StartedApp;
import com.nf.util.NFBundle;
import com.nf.util.NFDebug;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ComplianceTest extends StartedApp {
    @Test
    public void initTellsTheGameRealNameAgeTipAndReadsTheAbConfig() throws Exception {
        start();
        // Sent during startup before any callback fires, so right after start the game holds
        // false.
        assertTrue(unity().contains("Platform.RealName: false"));
        assertTrue(unity().contains("Platform.AgeLimitTips: " + LGSDKDevKit.AGE_LIMIT_TIPS));
        assertTrue(logs(NFDebug.TAG).contains("Ohayoo>>>：注册 abResult = {\"group\":\"default\"}"));
    }

    @Test
    public void globalRealNameCallbackTellsTheGameAndLogsTheEvent() throws Exception {
        start();
        // Recording starts only after start, so any events from init are left out of the list
        // checked at the end.
        recordEvents();
        LGRealNameCallback callback = LGSDKDevKit.getRealNameManager().getGlobalRealNameAuthCallback();
        callback.onSuccess(true, true, null);
        assertEquals("Platform.RealName: true", unity().get(unity().size() - 1));
        callback.onSuccess(false, false, null);
        assertEquals("Platform.RealName: false", unity().get(unity().size() - 1));
        callback.onFail(1002, "timeout");
        assertEquals("Platform.RealName: false", unity().get(unity().size() - 1));
        // The three calls give only two events: the onSuccess with false, false adds none.
        assertEquals("[ohayoo_realname_success, ohayoo_realname_fail]", eventNames().toString());
    }

    @Test
    public void gameRequestsRealNameAndPrivacyWindow() throws Exception {
        start();
        // Index of the first message this test causes, so earlier startup messages are skipped.
        int messages = unity().size();
        NFNotification.Push("Ohayoo", "RealName");
        assertEquals("Platform.RealName: false", unity().get(messages));
        NFNotification.Push("Ohayoo", "Personal");
        assertTrue(logs(NFDebug.TAG).contains("Ohayoo>>>：个保法弹窗关闭"));
        int logged = logs(NFDebug.TAG).size();
        // An unknown command must change nothing: the one extra game message is the RealName
        // answer, because Personal sends the game nothing.
        NFNotification.Push("Ohayoo", "Unknown");
        assertEquals(messages + 1, unity().size());
        assertEquals(logged, logs(NFDebug.TAG).size());
    }

    @Test
    public void initFailureCoversTheGameAndLogsTheCode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Recorded before start, unlike the other tests, because the failure event is pushed
        // during init.
        recordEvents();
        start();
        Intent mask = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaskActivity.class.getName(), mask.getComponent().getClassName());
        assertEquals("ohayoo_fail", events.get(0).getString());
        // The second event argument is an NFBundle whose "code" is the SDK's error code as text,
        // here "-1001".
        assertEquals(String.valueOf(LGSDKCore.ERROR_NO_NETWORK), ((NFBundle) events.get(0).mArgs[1]).bundle().getString("code"));
        assertFalse(unity().contains("Platform.RealName: false"));
        // TalkingData is never initialized when the SDK init fails.
        assertTrue(logs(TalkingDataSDK.TAG).isEmpty());

        // Built from the captured intent so that any extras the app put on it reach the screen.
        MaskActivity screen = Robolectric.buildActivity(MaskActivity.class, mask).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals(app.getString(R.string.ohayoo_init_fail), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
