/*
 * Saves and restores ReportPhysicalExaminationActivity's examCode, patientCard, patientName,
 * patientId and itemNum, all as strings, itemNum too. Each key is prefixed with the class name,
 * and both methods use identical keys, so adding a field means adding it in both places.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;

final class ReportPhysicalExaminationActivity$$Icicle {
  private static final String BASE_KEY
      = "com.lanrelor.rubik.report.pinghu.ReportPhysicalExaminationActivity$$Icicle.";

  private ReportPhysicalExaminationActivity$$Icicle() {
  }

  public static void saveInstanceState(ReportPhysicalExaminationActivity target, Bundle bundle) {
    bundle.putString(BASE_KEY + "examCode", target.examCode);
    bundle.putString(BASE_KEY + "patientCard", target.patientCard);
    bundle.putString(BASE_KEY + "patientName", target.patientName);
    bundle.putString(BASE_KEY + "patientId", target.patientId);
    bundle.putString(BASE_KEY + "itemNum", target.itemNum);
  }

  public static void restoreInstanceState(ReportPhysicalExaminationActivity target, Bundle bundle) {
    // A null bundle changes none of the five fields; a missing key gives null.
    if (bundle == null) {
      return;
    }
    target.examCode = bundle.getString(BASE_KEY + "examCode");
    target.patientCard = bundle.getString(BASE_KEY + "patientCard");
    target.patientName = bundle.getString(BASE_KEY + "patientName");
    target.patientId = bundle.getString(BASE_KEY + "patientId");
    target.itemNum = bundle.getString(BASE_KEY + "itemNum");
  }
}
