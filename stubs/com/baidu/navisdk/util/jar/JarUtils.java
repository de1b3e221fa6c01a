// Stand-in for the navigation SDK: serves the app's own resources, inflater and animations.
package com.baidu.navisdk.util.jar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class JarUtils {
    private static Context context;

    /** The SDK gives its context once, before any panel is made. */
    public static void init(Context context) {
        JarUtils.context = context.getApplicationContext();
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static View inflate(Activity activity, int layout, ViewGroup root) {
        return LayoutInflater.from(activity).inflate(layout, root);
    }

    public static Animation loadAnimation(Context context, int anim) {
        return AnimationUtils.loadAnimation(context, anim);
    }
}
