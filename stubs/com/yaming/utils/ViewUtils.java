// Stand-in for the maker's helper library (not served by any registry): view visibility helper.
package com.yaming.utils;

import android.view.View;

public class ViewUtils {
    /** gone: GONE, else VISIBLE. */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
