/*
 * Binds one assay result row, showing its name, result, prefixed reference range and unit, and a
 * state icon chosen from the item's state code.
 */
package com.lanrelor.rubik.report.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.report.gaochun.R;
import com.lanrelor.rubik.report.pinghu.model.AssayLargeItemMode;
import com.yaming.widget.LinearListView;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * 检验单(明细)适配器
 */
public class ListItemAssayItemAdapter extends FactoryAdapter {
	private Context context;

	public ListItemAssayItemAdapter(Context context, List<?> mList) {
		super(context, mList);
		this.context = context;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_physical_assay_items;
	}

	@Override
	protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * Looks up every row view once in the constructor, so bindData only sets values.
	 */
	class ViewHolder implements ViewHolderFactory {
		TextView nameView;
		TextView rangeView;
		TextView resultView;
		TextView unitView;
		ImageView stateView;
        LinearListView lowItemList;

		public ViewHolder(View view) {
			nameView = ButterKnife.findById(view, R.id.item_name);
			rangeView = ButterKnife.findById(view, R.id.item_range);
			resultView = ButterKnife.findById(view, R.id.item_result);
			unitView = ButterKnife.findById(view, R.id.item_unit);
			stateView = ButterKnife.findById(view, R.id.item_state);
            lowItemList= ButterKnife.findById(view,R.id.list_low_item);
		}

		/** 参考范围前缀 */
		private final String rangeLabelPrefix = "参考范围:";

		/** 单位 */
		private final String unitLabelPrefix = "单位:";

		/** 阴标识 */
		private final String flagNegativeCode = "阴";

		/** 阳标识 */
		private final String flagPositiveCode = "阳";

		/** H标识 */
		private final String flagHighCode = "H";

		/** N标识 */
		private final String flagNormalCode = "N";

		/** L标识 */
		private final String flagLowCode = "L";

		/** * 标识 */
		private final String flagSeriousCode = "*";

		@Override
		public final void bindData(Object obj) {
			// The cast throws if the list holds any other type; a null item leaves the row's views
			// as they were.
			AssayLargeItemMode assayItemMode = (AssayLargeItemMode) obj;// 检验单对象
			if (assayItemMode != null) {
				// For example, range "3.5-5.5", unit "mmol/L" and state "H" show "参考范围:3.5-5.5",
				// "单位:mmol/L" and the high icon.
				nameView.setText(assayItemMode.name);
				// A missing range or unit shows its prefix alone.
				rangeView.setText(rangeLabelPrefix + (assayItemMode.range == null ? "" : assayItemMode.range));
				resultView.setText(assayItemMode.result);
				unitView.setText(unitLabelPrefix + (assayItemMode.unit == null ? "" : assayItemMode.unit));
				// Comparing from the constant side keeps a null state from throwing. "N", and a
				// state matching no branch, clear the icon a recycled row may still show.
				if (flagHighCode.equals(assayItemMode.state)) {
					stateView.setImageResource(R.drawable.ico_report_height);
				} else if (flagNormalCode.equals(assayItemMode.state)) {
					stateView.setImageDrawable(null);
				} else if (flagLowCode.equals(assayItemMode.state)) {
					stateView.setImageResource(R.drawable.ico_report_lower);
				} else if (flagNegativeCode.equals(assayItemMode.state)) {
					stateView.setImageResource(R.drawable.ico_report_negative);
				} else if (flagPositiveCode.equals(assayItemMode.state)) {
					stateView.setImageResource(R.drawable.ico_report_positive);
				} else if (flagSeriousCode.equals(assayItemMode.state)) {
					stateView.setImageResource(R.drawable.ico_report_serious);
				} else {
					stateView.setImageDrawable(null);
				}
			}
		}
	}
}
