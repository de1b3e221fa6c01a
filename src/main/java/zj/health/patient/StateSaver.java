/*
 * Forwards the target unchanged to Icepick's Bundles, so any object can be saved into or restored
 * from a Bundle.
 */
package zj.health.patient;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;

public class StateSaver {
    public static void saveInstanceState(Object target, Bundle outState) {
        Bundles.saveInstanceState(target, outState);
    }

    public static void restoreInstanceState(Object target, Bundle savedInstanceState) {
        Bundles.restoreInstanceState(target, savedInstanceState);
    }
}
