/*
 * Shows a paged list of examination reports for one patient by overriding the PagedItemFragment
 * hooks for its items, request and adapter. newInstance stores card, name and id under treateCard,
 * name and id. onCreate reads them back, or restores them through Icepick Bundles.
 * ExaminationListTask is sent with the name and card. Tapping a row opens
 * ReportPhysicalExaminationActivity with the row's examCode and itemNum plus the patient values.
 */
package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report.gaochun.R;
import com.lanrelor.rubik.report.pinghu.adapter.ListItemReportExaminationAdapter;
import com.lanrelor.rubik.report.pinghu.model.ExaminationListItemMode;
import com.lanrelor.rubik.report.pinghu.task.ExaminationListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class ReportExaminationListFragment extends PagedItemFragment {

    String patientCard;
    String patientName;
    String patientId;

    public static ReportExaminationListFragment newInstance(String patientCard, String name,String id) {
        ReportExaminationListFragment fragment = new ReportExaminationListFragment();
        Bundle args = new Bundle();
        // The keys must match the reads in onCreate.
        args.putString("treateCard", patientCard);
        args.putString("name", name);
        args.putString("id",id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                patientCard = bundle.getString("treateCard");
                patientName = bundle.getString("name");
                patientId = bundle.getString("id");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final List createItems() {
        // Each call gives a fresh empty list.
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createPagerRequest() {
        ExaminationListTask task = new ExaminationListTask(getActivity(), this);
        task.request.add("patient_name", patientName);
        // patient_id is filled with the card number; patientId is kept only for the detail screen.
        task.request.add("patient_id", patientCard);
        return task;
    }

    @Override
    protected final FactoryAdapter createAdapter(List list) {
        // Unlike the assay fragment, this adapter gets no card number.
        return new ListItemReportExaminationAdapter(getActivity(), list);
    }

    @Override
    public final void onItemsLoaded(List list) {
        // A null or empty page sets the no-result text; super still receives the list either way.
        if (list == null || list.size() == 0) {
            setEmptyText(R.string.tip_no_searh_result);
        }
        super.onItemsLoaded(list);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The click only proceeds when the base class reports clicks enabled, checked after super
        // runs.
        if (isClickEnabled()) {
            ExaminationListItemMode item = (ExaminationListItemMode) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), ReportPhysicalExaminationActivity.class);
            intent.putExtra("examCode", item.examCode);
            intent.putExtra("patientCard", patientCard);
            intent.putExtra("patientName", patientName);
            intent.putExtra("patientId", patientId);
            // The item number travels under the key item_num, which the detail activity reads by
            // the same name.
            intent.putExtra("item_num", item.itemNum);
            startActivity(intent);
        }

    }

}
