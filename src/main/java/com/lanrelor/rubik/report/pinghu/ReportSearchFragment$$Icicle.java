/*
 * Keeps ReportSearchFragment's reportType, an int, in a Bundle under a key prefixed with the class
 * name.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;

final class ReportSearchFragment$$Icicle {
  private static final String BASE_KEY
      = "com.lanrelor.rubik.report.pinghu.ReportSearchFragment$$Icicle.";

  private ReportSearchFragment$$Icicle() {
  }

  public static void saveInstanceState(ReportSearchFragment target, Bundle bundle) {
    bundle.putInt(BASE_KEY + "reportType", target.reportType);
  }

  public static void restoreInstanceState(ReportSearchFragment target, Bundle bundle) {
    // A null bundle leaves reportType as it is; a bundle without the key gives 0.
    if (bundle == null) {
      return;
    }
    target.reportType = bundle.getInt(BASE_KEY + "reportType");
  }
}
