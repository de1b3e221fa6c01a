/*
 * Binds one row of the examination report list to its name and date, using the same row layout and
 * view IDs as the assay list adapter.
 */
package com.lanrelor.rubik.report.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.report.gaochun.R;
import com.lanrelor.rubik.report.pinghu.model.ExaminationListItemMode;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * 检查单
 */
public class ListItemReportExaminationAdapter extends FactoryAdapter {
    public ListItemReportExaminationAdapter(Context context, List<?> mList) {
        super(context, mList);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_report_examination;
    }

    @Override
    protected final ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder implements ViewHolderFactory {
        TextView nameView;
        TextView dateView;

        @Override
        public final void bindData(Object object) {
            // Unlike the assay list row, the name is shown without a code suffix.
            ExaminationListItemMode examinationItemMode = (ExaminationListItemMode) object;// 检查单对象
            nameView.setText(examinationItemMode.name);
            dateView.setText(examinationItemMode.date);
        }

        public ViewHolder(View view) {
            nameView = ButterKnife.findById(view, R.id.check_name);
            dateView = ButterKnife.findById(view, R.id.check_date);
        }
    }

}
