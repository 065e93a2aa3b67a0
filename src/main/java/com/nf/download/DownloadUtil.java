/*
 * Starts apk downloads through the system DownloadManager. The lazily created single instance
 * holds no state, so each init call queues one separate download.
 */
package com.nf.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.nf.util.NFDebug;

public class DownloadUtil {
    private static DownloadUtil mInstance;

    public static DownloadUtil getInstance() {
        if (mInstance == null) {
            mInstance = new DownloadUtil();
        }
        return mInstance;
    }

    /**
     * Hands the apk's url to Android's DownloadManager; its notification stays when done.
     */
    public void init(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Marks the file as an Android package so the system treats the finished download as one.
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns the download's id, which is only logged and not kept, so this class
        // cannot query or cancel the download later.
        NFDebug.LogD("download " + url + ", id " + manager.enqueue(request));
    }
}
