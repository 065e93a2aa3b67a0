package com.nf.supertyper;

@SuppressWarnings("ALL")
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.superprinter.ohahz";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "Supertyper";
    public static final int VERSION_CODE = 17;
    public static final String VERSION_NAME = "1.1.17";
}
