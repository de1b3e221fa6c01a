/*
 * savePages writes each URL under url_0, url_1 and so on, plus a count, to the private home_pages
 * preferences. loadPages reads them back into a new ImageView per page, keyed by index in the
 * caller's SparseArray, which HomePagerAdapter pages over. It then records the page count for
 * getPageCount.
 */
package com.lanrelor.rubik;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.widget.ImageView;

import com.lanrelor.gcrm.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The home banner pages: the banner URLs last got from the server, kept on the device, or the
 * app's default banner while none are saved.
 */
public class HomePageConfig {
    private static final String PREFS = "home_pages";
    /**
     * Set only by loadPages, so it is 0 until that has run.
     */
    private static int pageCount;

    public static void loadPages(Context context, SparseArray pages) {
        pages.clear();
        int saved = getSavedPageCount(context);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The loop runs at least once: saved 0 gives one default banner, and saved 3 gives pages 0
        // to 2 from url_0 to url_2.
        for (int index = 0; index < Math.max(saved, 1); index++) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (saved == 0) {
                view.setImageResource(R.drawable.bg_home_banner);
            } else {
                ImageLoader.getInstance().displayImage(prefs.getString("url_" + index, null), view, AppContext.displayOptions);
            }
            pages.put(index, view);
        }
        pageCount = pages.size();
    }

    public static int getPageCount() {
        return pageCount;
    }

    public static int getSavedPageCount(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("count", 0);
    }

    public static void savePages(Context context, List<String> urls) {
        // clear() drops the old keys first, so saving 2 URLs after 4 leaves no url_2 or url_3
        // behind.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear();
        for (int index = 0; index < urls.size(); index++) {
            // Every backslash is removed from a URL before it is stored.
            editor.putString("url_" + index, urls.get(index).replace("\\", ""));
        }
        // An empty list stores count 0, so the next load shows the default banner.
        editor.putInt("count", urls.size()).commit();
    }
}
