/*
 * Saves the fragment's day, scope, year and month as longs in a Bundle, each under BASE_KEY plus
 * the field name, and restoreInstanceState reads them back by the same keys.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

final class VaccineFragment$$Icicle {
  private static final String BASE_KEY
      = "com.lanrelor.rubik.healthpedia.vaccine.VaccineFragment$$Icicle.";

  private VaccineFragment$$Icicle() {
  }

  public static void saveInstanceState(VaccineFragment target, Bundle bundle) {
    bundle.putLong(BASE_KEY + "day", target.day);
    bundle.putLong(BASE_KEY + "scope", target.scope);
    bundle.putLong(BASE_KEY + "year", target.year);
    bundle.putLong(BASE_KEY + "month", target.month);
  }

  public static void restoreInstanceState(VaccineFragment target, Bundle bundle) {
    // Without a bundle the fields keep their current values; a key that was never saved would read
    // back as 0.
    if (bundle == null) {
      return;
    }
    target.day = bundle.getLong(BASE_KEY + "day");
    target.scope = bundle.getLong(BASE_KEY + "scope");
    target.year = bundle.getLong(BASE_KEY + "year");
    target.month = bundle.getLong(BASE_KEY + "month");
  }
}
