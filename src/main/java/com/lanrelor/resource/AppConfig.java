package com.lanrelor.resource;

/** Build settings of the app. */
public class AppConfig {
    /** True: the hospital tile opens the native detail screen; false: the web one. */
    public static boolean useNativeHospitalDetail = true;
    /** In a demo build, More shows the demo toast instead of checking for updates. */
    public static boolean isDemo = false;
}
