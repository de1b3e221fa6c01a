/*
 * Supplies the two search pages, with each page position passed on as the report type of its
 * ReportSearchFragment.
 */
package com.lanrelor.rubik.report.pinghu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.report.gaochun.R;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.report.pinghu.ReportSearchFragment;

public class ReportPagerAdapter extends FragmentPagerAdapter {
	public ReportPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public final Fragment getItem(int position) {
		// Position 0 gives the assay search and position 1 gives the examination search, matching
		// the two cases in ReportSearchFragment.onClick.
		return ReportSearchFragment.newInstance(position);
	}

	@Override
	public final int getCount() {
		return 2;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// Position 0 gets the report_jyd title, and every other position gets report_jcd.
		return position == 0 ? AppContext.getContext().getString(R.string.report_jyd)
				: AppContext.getContext().getString(R.string.report_jcd);
	}
}
