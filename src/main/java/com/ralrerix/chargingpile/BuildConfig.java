package com.ralrerix.chargingpile;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.ralrerix.chargingpile";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 122;

    public static final String VERSION_NAME = "1.2.2";

}
