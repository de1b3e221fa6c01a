/*
 * Binds one row of the assay report list, showing the report name with its code in parentheses and
 * the report date.
 */
package com.lanrelor.rubik.report.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.report.gaochun.R;
import com.lanrelor.rubik.report.pinghu.model.AssayListItemMode;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * 检验单列表适配器
 */
public class ListItemReportAssayAdapter extends FactoryAdapter {
    public String title;
    public String patientCard;

    public ListItemReportAssayAdapter(Context context, List<?> mList) {
        super(context, mList);
    }

    @Override
    protected final int getLayoutId() {
        // This is the same row layout that ListItemReportExaminationAdapter uses, with the same
        // check_name and check_date views.
        return R.layout.list_item_report_examination;
    }

    @Override
    protected final ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder implements ViewHolderFactory {
        TextView nameView;
        TextView dateView;

        public ViewHolder(View view) {
            nameView = ButterKnife.findById(view, R.id.check_name);
            dateView = ButterKnife.findById(view, R.id.check_date);
        }

        @Override
        public final void bindData(Object obj) {
            AssayListItemMode assayListItemMode = (AssayListItemMode) obj;// 检验单对象
            // For example, name "Blood routine" and code "A01" show as "Blood routine(A01)"; a
            // null code appears as the text "null" through string concatenation.
            nameView.setText(assayListItemMode.name+"("+assayListItemMode.code+")");
            dateView.setText(assayListItemMode.date);
        }
    }
}
