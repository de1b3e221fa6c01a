/*
 * Saves the activity's month, year, day and scope longs in a Bundle under BASE_KEY plus each field
 * name; restoreInstanceState reads the same keys back, so save and restore must keep identical key
 * strings.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

final class VaccineListActivity$$Icicle {
  private static final String BASE_KEY
      = "com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity$$Icicle.";

  private VaccineListActivity$$Icicle() {
  }

  public static void saveInstanceState(VaccineListActivity target, Bundle bundle) {
    bundle.putLong(BASE_KEY + "month", target.month);
    bundle.putLong(BASE_KEY + "year", target.year);
    bundle.putLong(BASE_KEY + "day", target.day);
    bundle.putLong(BASE_KEY + "scope", target.scope);
  }

  public static void restoreInstanceState(VaccineListActivity target, Bundle bundle) {
    // A null bundle leaves all four fields untouched.
    if (bundle == null) {
      return;
    }
    target.month = bundle.getLong(BASE_KEY + "month");
    target.year = bundle.getLong(BASE_KEY + "year");
    target.day = bundle.getLong(BASE_KEY + "day");
    target.scope = bundle.getLong(BASE_KEY + "scope");
  }
}
