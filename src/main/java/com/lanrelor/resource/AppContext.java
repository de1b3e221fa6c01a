/*
 * onCreate stores the application itself in a static field and reads the version name once.
 * getContext returns null until the application has been created.
 */
package com.lanrelor.resource;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/** The application: the app-wide context, login state and version name. */
public class AppContext extends Application {
    private static Context context;
    public static boolean isLogin = false;
    public static String versionName;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package can't be looked up, versionName becomes empty instead of
            // null.
            versionName = "";
        }
    }
}
