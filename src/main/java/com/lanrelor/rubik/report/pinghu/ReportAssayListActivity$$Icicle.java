/*
 * Copies ReportAssayListActivity's patientCode, patientName and patientId into a Bundle and back.
 * Every key starts with the class name, so the keys don't clash with other entries. The private
 * constructor keeps the class static-only.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;

final class ReportAssayListActivity$$Icicle {
  private static final String BASE_KEY
      = "com.lanrelor.rubik.report.pinghu.ReportAssayListActivity$$Icicle.";

  private ReportAssayListActivity$$Icicle() {
  }

  public static void saveInstanceState(ReportAssayListActivity target, Bundle bundle) {
    bundle.putString(BASE_KEY + "patientCode", target.patientCode);
    bundle.putString(BASE_KEY + "patientName", target.patientName);
    bundle.putString(BASE_KEY + "patientId", target.patientId);
  }

  public static void restoreInstanceState(ReportAssayListActivity target, Bundle bundle) {
    // A null bundle leaves the three fields as they were; a field saved as null comes back as
    // null.
    if (bundle == null) {
      return;
    }
    target.patientCode = bundle.getString(BASE_KEY + "patientCode");
    target.patientName = bundle.getString(BASE_KEY + "patientName");
    target.patientId = bundle.getString(BASE_KEY + "patientId");
  }
}
