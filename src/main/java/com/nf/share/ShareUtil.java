package com.nf.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import com.nf.util.NFDebug;

import java.io.File;

public class ShareUtil {
    /**
     * Offers the image at path, inside the game's files folder, to a share chooser.
     */
    public static void shareImage(Activity activity, String path) {
        File file = new File(activity.getExternalFilesDir(null), path);
        if (!file.exists()) {
            NFDebug.LogE("shareImage: " + file + " not found");
            return;
        }
        // Android 7 and later refuse a file uri in an intent unless the VM policy allows it.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
