/*
 * The results are read from the shared PoiSearchModel in NaviDataEngine at click time. Their names
 * are listed in a dialog, and the tapped row's index goes back to the search view that owns this
 * listener.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.PoiSearchModel;
import com.baidu.navisdk.model.datastruct.SearchPoi;

import java.util.ArrayList;

/**
 * The result button: lists the names of the current results and hands the chosen index to
 * onPoiSelected.
 */
class EditButtonClickListener implements View.OnClickListener {
	final RouteGuideSearchView searchView;

	EditButtonClickListener(RouteGuideSearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onClick(View v) {
		ArrayList poiList = ((PoiSearchModel) NaviDataEngine.getInstance().getModel("PoiSearchModel")).getPoiList();
		// With no results list yet, the click does nothing and no dialog opens.
		if (poiList == null) {
			return;
		}
		String[] names = new String[poiList.size()];
		for (int i = 0; i < names.length; ++i) {
			names[i] = ((SearchPoi) poiList.get(i)).mName;
		}
		// The names were filled in poiList order, so the row index is the list position; for
		// example, tapping the third name passes 2.
		new AlertDialog.Builder(this.searchView.activity).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				searchView.onPoiSelected(which);
			}
		}).show();
	}
}
