/*
 * Hosts the examination list for one patient. onCreate takes patientCode, patientName and
 * patientId from the intent extras, or restores them through Icepick Bundles on recreation. It
 * shows the name and code, then puts a ReportExaminationListFragment built from those values into
 * list_container. The same layout as the assay list host is reused.
 */
package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report.gaochun.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportExaminationListActivity extends BaseFragmentActivity {

    private TextView nameView;
    private TextView medicardView;
    String patientCode;
    String patientName;
    String patientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_examination_fragment);

        // A fresh start expects all three values as String extras on the launching intent.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                patientCode = intent.getExtras().getString("patientCode");
                patientName = intent.getExtras().getString("patientName");
                patientId = intent.getExtras().getString("patientId");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        nameView = ButterKnife.findById(this, R.id.name);
        nameView.setText(patientName);
        medicardView = ButterKnife.findById(this, R.id.medicard);
        medicardView.setText(patientCode);

        HeaderView headerView = new HeaderView(this);
        headerView.showBack().setTitle(R.string.report_jcd_list);
        // A new fragment replaces the container's content on each onCreate, including after
        // recreation.
        ReportExaminationListFragment fragment = ReportExaminationListFragment.newInstance(patientCode, patientName,patientId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container, fragment)
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so the patient values survive recreation.
        Bundles.saveInstanceState(this, outState);
    }

}
