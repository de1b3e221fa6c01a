/*
 * Copies ReportAssayListFragment's patientCard, patientName and patientId to and from a Bundle.
 * The keys carry the full class name as a prefix, so they stay apart from other entries in the
 * same bundle.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;

final class ReportAssayListFragment$$Icicle {
  private static final String BASE_KEY
      = "com.lanrelor.rubik.report.pinghu.ReportAssayListFragment$$Icicle.";

  private ReportAssayListFragment$$Icicle() {
  }

  public static void saveInstanceState(ReportAssayListFragment target, Bundle bundle) {
    bundle.putString(BASE_KEY + "patientCard", target.patientCard);
    bundle.putString(BASE_KEY + "patientName", target.patientName);
    bundle.putString(BASE_KEY + "patientId", target.patientId);
  }

  public static void restoreInstanceState(ReportAssayListFragment target, Bundle bundle) {
    // With no bundle, nothing is read and the fields keep their current values; a stored null
    // restores as null.
    if (bundle == null) {
      return;
    }
    target.patientCard = bundle.getString(BASE_KEY + "patientCard");
    target.patientName = bundle.getString(BASE_KEY + "patientName");
    target.patientId = bundle.getString(BASE_KEY + "patientId");
  }
}
