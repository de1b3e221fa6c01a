package zj.health.patient;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;

public class StateSaver {
    public static void saveInstanceState(Object target, Bundle outState) {
        Bundles.a(target, outState);
    }

    public static void restoreInstanceState(Object target, Bundle savedInstanceState) {
        Bundles.b(target, savedInstanceState);
    }
}
