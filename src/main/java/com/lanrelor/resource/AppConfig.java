package com.lanrelor.resource;

/** Build settings of the app. */
public class AppConfig {
    /** True: the hospital tile opens the native detail screen; false: the web one. */
    public static boolean useNativeHospitalDetail = true;
    /** A demo build does not check for updates. */
    public static boolean isDemo = false;
}
