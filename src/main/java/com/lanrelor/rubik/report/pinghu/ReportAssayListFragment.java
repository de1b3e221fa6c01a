/*
 * Shows a paged list of assay reports for one patient by overriding the create hooks of
 * PagedItemFragment for its item list, request and adapter. newInstance stores card, name and id
 * in the arguments under the keys treateCard, name and id. onCreate copies them into fields, or
 * restores them through Icepick Bundles after recreation. createPagerRequest sends the card and
 * name through AssayListTask. Loaded pages arrive in onItemsLoaded. Tapping a row opens
 * ReportPhysicalAssayActivity with the row's assayCode plus the three patient values.
 */
package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report.gaochun.R;
import com.lanrelor.rubik.report.pinghu.adapter.ListItemReportAssayAdapter;
import com.lanrelor.rubik.report.pinghu.model.AssayListItemMode;
import com.lanrelor.rubik.report.pinghu.task.AssayListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class ReportAssayListFragment extends PagedItemFragment {
    String patientCard;
    String patientName;

    public static ReportAssayListFragment newInstance(String patientCard, String patientName, String id) {
        ReportAssayListFragment fragment = new ReportAssayListFragment();
        Bundle args = new Bundle();
        // These keys must match the getString calls in onCreate.
        args.putString("treateCard", patientCard);
        args.putString("name", patientName);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled from the id argument and only passed on to the detail screen; it is not part of the
     * list request.
     */
    String patientId;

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
        // A new empty list is returned on every call.
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createPagerRequest() {
        AssayListTask task = new AssayListTask(getActivity(), this);
        // The card number, not patientId, fills the patient_id field.
        task.request.add("patient_id", patientCard);
        task.request.add("patient_name", patientName);
        return task;
    }

    @Override
    protected final FactoryAdapter createAdapter(List list) {
        ListItemReportAssayAdapter adapter = new ListItemReportAssayAdapter(getActivity(), list);
        // The card number is handed to the adapter after it is constructed.
        adapter.patientCard = patientCard;
        return adapter;
    }

    @Override
    public final void onItemsLoaded(List list) {
        // For a null or empty page, the no-result text is set first; the base class receives the
        // list in every case.
        if (list == null || list.size() == 0) {
            setEmptyText(R.string.tip_no_searh_result);
        }
        super.onItemsLoaded(list);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The base-class gate is checked after super has handled the click; when it is false,
        // tapping opens nothing.
        if (isClickEnabled()) {
            // Rows must be AssayListItemMode objects for this cast to succeed.
            AssayListItemMode item = (AssayListItemMode) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), ReportPhysicalAssayActivity.class);
            intent.putExtra("assayCode", item.assayCode);
            intent.putExtra("patientCard", patientCard);
            intent.putExtra("patientName", patientName);
            intent.putExtra("patientId", patientId);
            startActivity(intent);
        }
    }

}
