// Stand-in for the old Icepick state-saving library (not served by any registry): hands a
// target's state to and from its generated "<class>$$Icicle" helper, if it has one.
package com.github.frankiesardo.icepick.bundle;

import android.os.Bundle;

import java.lang.reflect.Method;

public class Bundles {
    /** Saves the target's fields into the bundle. */
    public static void saveInstanceState(Object target, Bundle bundle) {
        call("saveInstanceState", target, bundle);
    }

    /** Restores the target's fields from the bundle. */
    public static void restoreInstanceState(Object target, Bundle bundle) {
        call("restoreInstanceState", target, bundle);
    }

    private static void call(String name, Object target, Bundle bundle) {
        Class icicle;
        try {
            icicle = Class.forName(target.getClass().getName() + "$$Icicle", true, target.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            Method method = icicle.getMethod(name, target.getClass(), Bundle.class);
            method.setAccessible(true);
            method.invoke(null, target, bundle);
        } catch (Exception e) {
            throw new RuntimeException("Unable to " + name + " of " + target, e);
        }
    }
}
