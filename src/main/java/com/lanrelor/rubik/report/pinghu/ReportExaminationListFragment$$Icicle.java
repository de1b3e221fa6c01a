/*
 * Moves ReportExaminationListFragment's patientCard, patientName and patientId into and out of a
 * Bundle. The class name is prefixed to each key so that these entries can't collide with others.
 * It can't be instantiated.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;

final class ReportExaminationListFragment$$Icicle {
  private static final String BASE_KEY
      = "com.lanrelor.rubik.report.pinghu.ReportExaminationListFragment$$Icicle.";

  private ReportExaminationListFragment$$Icicle() {
  }

  public static void saveInstanceState(ReportExaminationListFragment target, Bundle bundle) {
    bundle.putString(BASE_KEY + "patientCard", target.patientCard);
    bundle.putString(BASE_KEY + "patientName", target.patientName);
    bundle.putString(BASE_KEY + "patientId", target.patientId);
  }

  public static void restoreInstanceState(ReportExaminationListFragment target, Bundle bundle) {
    // If the bundle is null, nothing changes; a field that was null when saved is null again after
    // restore.
    if (bundle == null) {
      return;
    }
    target.patientCard = bundle.getString(BASE_KEY + "patientCard");
    target.patientName = bundle.getString(BASE_KEY + "patientName");
    target.patientId = bundle.getString(BASE_KEY + "patientId");
  }
}
