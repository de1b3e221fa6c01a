// Stand-in for the navigation SDK: the screen density from Android's DisplayMetrics.
package com.baidu.navisdk.util;

import android.content.res.Resources;

public class SysOSAPI {
    public static float density = Resources.getSystem().getDisplayMetrics().density;
}
