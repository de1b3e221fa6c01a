package zj.health.patient;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * View lookup and injection shortcuts. Injection hands on to ButterKnife, which runs the target's
 * generated $$ViewInjector, if there is one.
 */
public class BK {
    public static View findView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static View findById(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static View find(View view, int id) {
        return view.findViewById(id);
    }

    public static void inject(Activity activity) {
        ButterKnife.inject(activity);
    }

    public static void inject(Object target, View view) {
        ButterKnife.inject(target, view);
    }
}
