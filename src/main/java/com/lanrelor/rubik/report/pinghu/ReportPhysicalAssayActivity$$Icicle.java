/*
 * Saves ReportPhysicalAssayActivity's assayCode, patientCard, patientName and patientId into a
 * Bundle and reads them back. Keys are the class-name prefix plus the field name, so the save and
 * restore sides must keep the same names.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;

final class ReportPhysicalAssayActivity$$Icicle {
  private static final String BASE_KEY
      = "com.lanrelor.rubik.report.pinghu.ReportPhysicalAssayActivity$$Icicle.";

  private ReportPhysicalAssayActivity$$Icicle() {
  }

  public static void saveInstanceState(ReportPhysicalAssayActivity target, Bundle bundle) {
    bundle.putString(BASE_KEY + "assayCode", target.assayCode);
    bundle.putString(BASE_KEY + "patientCard", target.patientCard);
    bundle.putString(BASE_KEY + "patientName", target.patientName);
    bundle.putString(BASE_KEY + "patientId", target.patientId);
  }

  public static void restoreInstanceState(ReportPhysicalAssayActivity target, Bundle bundle) {
    // A null bundle leaves all four fields untouched; any key that is missing restores as null.
    if (bundle == null) {
      return;
    }
    target.assayCode = bundle.getString(BASE_KEY + "assayCode");
    target.patientCard = bundle.getString(BASE_KEY + "patientCard");
    target.patientName = bundle.getString(BASE_KEY + "patientName");
    target.patientId = bundle.getString(BASE_KEY + "patientId");
  }
}
