package com.nf.util;

public class AppInfoUtil {
    /**
     * The channel the build is published on, read from the manifest's "CHANNEL" meta-data when
     * the application starts.
     */
    public static String mChannelId = "";
}
