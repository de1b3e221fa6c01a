/*
 * Saves and restores ReportExaminationListActivity's patientCode, patientName and patientId as
 * strings. Each key is the class-name prefix plus the field name, and the same keys are used in
 * both directions.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;

final class ReportExaminationListActivity$$Icicle {
  private static final String BASE_KEY
      = "com.lanrelor.rubik.report.pinghu.ReportExaminationListActivity$$Icicle.";

  private ReportExaminationListActivity$$Icicle() {
  }

  public static void saveInstanceState(ReportExaminationListActivity target, Bundle bundle) {
    bundle.putString(BASE_KEY + "patientCode", target.patientCode);
    bundle.putString(BASE_KEY + "patientName", target.patientName);
    bundle.putString(BASE_KEY + "patientId", target.patientId);
  }

  public static void restoreInstanceState(ReportExaminationListActivity target, Bundle bundle) {
    // A null bundle returns at once, so the fields stay as set; a key that was never saved reads
    // back as null.
    if (bundle == null) {
      return;
    }
    target.patientCode = bundle.getString(BASE_KEY + "patientCode");
    target.patientName = bundle.getString(BASE_KEY + "patientName");
    target.patientId = bundle.getString(BASE_KEY + "patientId");
  }
}
