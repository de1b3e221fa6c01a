// Stand-in for the navigation SDK: distances (metres/kilometres) and times (hours/minutes) in words.
package com.baidu.navisdk.util.logic;

import java.util.Locale;

public class RoutePlanUtil {
    public enum UnitLangEnum { ZH }

    /** 850 gives "850米", 12345 gives "12.3公里". */
    public static void formatDistance(int metres, UnitLangEnum lang, StringBuffer sb) {
        if (metres < 1000) sb.append(Math.max(metres, 0)).append("米");
        else sb.append(String.format(Locale.US, "%.1f", metres / 1000.0)).append("公里");
    }

    /** 3900 seconds give "1小时5分钟", under a minute "<1分钟"; the style is not used. */
    public static String formatTime2(int seconds, int style) {
        int min = seconds / 60;
        if (min < 1) return "<1分钟";
        return (min >= 60 ? min / 60 + "小时" : "") + (min < 60 || min % 60 > 0 ? min % 60 + "分钟" : "");
    }
}
