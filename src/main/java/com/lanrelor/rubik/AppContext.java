/*
 * super.onCreate first sets the static context and version name. Then the display options and the
 * image loader are set up, before any activity starts and loads a banner.
 */
package com.lanrelor.rubik;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The manifest's application: sets up Universal Image Loader and the options images show with. */
public class AppContext extends com.lanrelor.resource.AppContext {
    public static DisplayImageOptions displayOptions;

    @Override
    public void onCreate() {
        super.onCreate();
        // Used by HomePageConfig.loadPages: the banner drawable shows while an image loads and
        // when it fails, and loaded images are cached in memory.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(com.lanrelor.gcrm.R.drawable.bg_home_banner)
                .showImageOnFail(com.lanrelor.gcrm.R.drawable.bg_home_banner)
                .cacheInMemory(true)
                .build();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
