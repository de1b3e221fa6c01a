/*
 * Shows one assay report in detail. onCreate reads the patient values and assayCode from the
 * intent extras or from Icepick-saved state, binds the views, sets the header, and sends
 * PhysicalAssayTask with assay_no set to assayCode. The result arrives in onLoadFinish, is cast to
 * AssayModel and goes to showAssay. showAssay fills a five-row key/value table and, when the model
 * has items, a second list of result rows with 10 dp side margins. getLoadingViewId and
 * getContentViewId give the base class the ids of its loading and content views.
 */
package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report.gaochun.R;
import com.lanrelor.rubik.report.pinghu.adapter.ListItemAssayItemAdapter;
import com.lanrelor.rubik.report.pinghu.model.AssayModel;
import com.lanrelor.rubik.report.pinghu.task.PhysicalAssayTask;
import com.yaming.widget.LinearListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

public class ReportPhysicalAssayActivity extends BaseLoadViewActivity {

    LinearListView reportInfoList;
    LinearListView reportItemList;
    LinearLayout signInfoLayout, titlesLayout, sensitivityHintsLayout;
    String assayCode;
    String patientCard;
    String patientName;
    String patientId;

    @Override
    public final void onLoadFinish(Object result) {
        // The cast requires the task result to be an AssayModel.
        showAssay((AssayModel) result);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_physical_assay);
        // A fresh start takes all four values as String extras; assayCode is the one the request
        // needs.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                patientCard = intent.getExtras().getString("patientCard");
                patientName = intent.getExtras().getString("patientName");
                patientId = intent.getExtras().getString("patientId");
                assayCode = intent.getExtras().getString("assayCode");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        ButterKnife.inject(this);
        reportInfoList = ButterKnife.findById(this, R.id.report_report_jy_info);
        reportItemList = ButterKnife.findById(this, R.id.report_report_jy_list_item);
        signInfoLayout = ButterKnife.findById(this, R.id.sign_info);
        titlesLayout = ButterKnife.findById(this, R.id.list_titles);
        sensitivityHintsLayout = ButterKnife.findById(this, R.id.sensitivity_hints);

        HeaderView headerView = new HeaderView(this);
        headerView.showBack().setTitle(R.string.report_jyd_detail);

        // The request is sent last in onCreate, after every view is bound, so the result has views
        // to fill.
        PhysicalAssayTask task = new PhysicalAssayTask(this, this);
        task.request.add("assay_no", assayCode);
        task.request.send();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    public final void showAssay(AssayModel model) {
        // A null model leaves every view unchanged.
        if (model != null) {
            List list = new ArrayList();
            // Rows appear in this order: report code, sample name, send time, audit time and
            // auditor, each labelled from a string resource.
            list.add(new KeyValueModel(getString(R.string.report_code), model.reportCode));
            list.add(new KeyValueModel(getString(R.string.report_sample_name), model.sampleName));
            list.add(new KeyValueModel(getString(R.string.report_send_time), model.sendTime));
            list.add(new KeyValueModel(getString(R.string.report_audit_time), model.auditTime));
            list.add(new KeyValueModel(getString(R.string.report_audit_name), model.auditName));
            reportInfoList.setAdapter(new DetailKeyValueAdapter(this, list));
            // Without items, only the info table is filled and the item list keeps the layout
            // params from the layout file.
            if (model.items != null) {
                reportItemList.setAdapter(new ListItemAssayItemAdapter(this, model.items));
                // These new params replace the list's existing ones, so width and height are reset
                // to match-parent and wrap-content as well.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                final DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Converts 10 dp to pixels with rounding: density 1.5 gives 15.5, truncated to 15;
                // density 2.75 gives 28.0, which becomes 28.
                layoutParams.leftMargin = (int) (10 * metrics.density + 0.5);
                layoutParams.rightMargin = (int) (10 * metrics.density + 0.5);
                reportItemList.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.report_jy_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.report_jy_content;
    }
}
