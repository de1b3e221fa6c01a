/*
 * Shows one examination report in detail. onCreate takes examCode, the patient values and item_num
 * from the intent extras, or restores them through Icepick Bundles. It binds five text views and
 * sends PhysicalExaminationTask with check_no set to examCode and type set to 2. The task result
 * arrives in onLoadFinish, is cast to PhysicalExaminationModel and is copied into the views by
 * showExamination. getLoadingViewId and getContentViewId supply the base class with its loading
 * and content view ids.
 */
package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report.gaochun.R;
import com.lanrelor.rubik.report.pinghu.model.PhysicalExaminationModel;
import com.lanrelor.rubik.report.pinghu.task.PhysicalExaminationTask;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class ReportPhysicalExaminationActivity extends BaseLoadViewActivity {
    TextView reportName, reportDate, checkDoctor, reportResult, reportConclusion;
    String examCode;
    String patientCard;
    String patientName;
    String patientId;
    String itemNum;

    @Override
    public final void onLoadFinish(Object result) {
        // The cast requires the task to deliver a PhysicalExaminationModel.
        showExamination((PhysicalExaminationModel) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_physical_examination);
        // A fresh start expects these five values as String extras from the examination list.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                examCode = intent.getExtras().getString("examCode");
                patientCard = intent.getExtras().getString("patientCard");
                patientName = intent.getExtras().getString("patientName");
                patientId = intent.getExtras().getString("patientId");
                itemNum = intent.getExtras().getString("item_num");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        reportName = ButterKnife.findById(this, R.id.report_name);
        reportDate = ButterKnife.findById(this, R.id.report_date);
        checkDoctor = ButterKnife.findById(this, R.id.report_check_doctor);
        reportResult = ButterKnife.findById(this, R.id.report_result);
        reportConclusion = ButterKnife.findById(this, R.id.report_conclusion);

        HeaderView headerView = new HeaderView(this);
        headerView.showBack().setTitle(R.string.report_jcd_detail);

        // The request is sent only after the text views are bound, so showExamination has targets
        // to write to.
        PhysicalExaminationTask task = new PhysicalExaminationTask(this, this);
        task.request.add("check_no", examCode);
        task.request.add("type", 2);
        task.request.send();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    public final void showExamination(PhysicalExaminationModel model) {
        // A null model leaves all five text views as they were.
        if (model != null) {
            reportName.setText(model.reportName);
            reportDate.setText(model.reportDate);
            checkDoctor.setText(model.checkDoctor);
            // The model's result and conclusion fields feed the report_result and
            // report_conclusion views.
            reportResult.setText(model.result);
            reportConclusion.setText(model.conclusion);
        }
    }


    @Override
    protected final int getLoadingViewId() {
        return R.id.exam_loading_view;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.exam_content_view;
    }
}
