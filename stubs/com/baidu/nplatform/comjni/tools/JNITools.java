// Stand-in for the navigation SDK's native tools: degrees to spherical Mercator units.
package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

public class JNITools {
    public static final double R = 6378137;

    public static Bundle LL2MC(double lon, double lat) {
        Bundle b = new Bundle();
        b.putInt("MCx", (int) Math.round(Math.toRadians(lon) * R));
        b.putInt("MCy", (int) Math.round(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * R));
        return b;
    }
}
