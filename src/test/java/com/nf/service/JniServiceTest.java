/*
 * Drives the bridge the game calls into, through JniBase's delegate and JniService's static
 * methods, after a full start. Each call is checked by its Android effect: the clipboard, messages
 * to the game, a share chooser, a download request, vibration, the logo view or a permission log
 * line. Calls answered by subscribers go through NFNotification by method name, so test methods
 * such as answer serve as handlers.
 */
package com.nf.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Vibrator;
import android.view.ViewGroup;

import com.nf.event.NFEvent;
import com.nf.jni.JniBase;
import com.nf.notification.NFNotification;
import com.nf.supertyper.StartedApp;
import com.nf.util.NFDebug;

import org.junit.Test;

import java.io.File;

public class JniServiceTest extends StartedApp {
    /**
     * Subscribed under "answer" for GetNickName; whatever it returns is what customMethodByString
     * hands back to the game.
     */
    private String answer(NFEvent event) {
        return "answer to " + event.getString();
    }

    @Test
    public void customMethodsCopyToClipboardAndReachSubscribers() throws Exception {
        start();
        recordEvents();
        // Reuses StartedApp's onEvent, so the copy request lands in the same events list as
        // analytics events.
        NFNotification.Subscribe("CopyTextToClipboard", this, "onEvent");
        NFNotification.Subscribe("GetNickName", this, "answer");
        JniBase.getDelegate().customMethod("CopyTextToClipboard", "invite-42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Exactly one entry: the copy pushed no analytics event, and the copy event's string is
        // the copied text.
        assertEquals("[invite-42]", eventNames().toString());
        assertEquals("answer to p1", JniBase.getDelegate().customMethodByString("GetNickName", "p1"));
        // With no subscriber the answer is an empty string, not null.
        assertEquals("", JniBase.getDelegate().customMethodByString("Nobody", "p1"));
    }

    @Test
    public void payAndLoginAnswerTheGame() throws Exception {
        start();
        JniBase.getDelegate().toPay(7, 1);
        // The two arguments come back joined by '#', so toPay(7, 1) gives "7#1".
        assertEquals("Platform.PaymentReturnData: 7#1", unity().get(unity().size() - 1));
        JniService.onLogin(1);
        String login = unity().get(unity().size() - 1);
        assertTrue(login, login.startsWith("Platform.UserLoginData: {") && login.contains("\"uid\":"));
    }

    @Test
    public void shareOffersTheScreenshotWhenThereIsOne() throws Exception {
        start();
        // No screenshot file exists yet, so this share must start no activity.
        JniService.toShare("msg", "source", "image");
        // Lets posted work on the main looper run before checking.
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        File shot = new File(activity.getExternalFilesDir(null), "CacheImage/screenShot.png");
        // An empty file is enough; the share only needs the file to exist at this path under the
        // external files directory.
        assertTrue(shot.getParentFile().mkdirs() && shot.createNewFile());
        JniService.toShare("msg", "source", "image");
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a send intent whose stream is the screenshot's file URI.
        assertEquals(Uri.fromFile(shot), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deviceCallsDownloadVibrateAndHideTheLogo() throws Exception {
        start();
        JniService.downloadApp("https://example.com/games/typer.apk");
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(Uri.parse("https://example.com/games/typer.apk"), shadowOf(request).getUri());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, shadowOf(request).getNotificationVisibility());

        JniService.vibrate(200);
        assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The child count is taken first, so the check below shows hideLogo removed exactly one
        // view.
        int views = content.getChildCount();
        JniService.hideLogo();
        assertEquals(views - 1, content.getChildCount());

        // Request code 3 and a denied camera permission must be logged under NFDebug's tag with
        // both values.
        activity.onRequestPermissionsResult(3, new String[]{"android.permission.CAMERA"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(logs(NFDebug.TAG).contains("permission android.permission.CAMERA denied (request 3)"));
    }
}
