/*
 * newInstance packs the four numbers into the arguments. On first creation onCreate copies them
 * into the fields, and onSaveInstanceState hands the fragment to Icepick's Bundles. onCreateView
 * formats the fields into a single TextView, so onCreate must have set them before the view is
 * built.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.gcrm.R;

import zj.health.patient.activitys.base.BaseFragment;

/**
 * The vaccines of one date and scope: the fields come from the arguments on first creation and
 * from saved state after recreation.
 */
public class VaccineFragment extends BaseFragment {
    long day;
    long scope;
    long year;
    long month;

    public static VaccineFragment newInstance(long day, long scope, long year, long month) {
        VaccineFragment fragment = new VaccineFragment();
        Bundle args = new Bundle();
        args.putLong("day", day);
        args.putLong("scope", scope);
        args.putLong("year", year);
        args.putLong("month", month);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means first creation, so the values come from the arguments; getArguments
        // holds them only when the fragment was made through newInstance.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            day = args.getLong("day");
            scope = args.getLong("scope");
            year = args.getLong("year");
            month = args.getLong("month");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        // The arguments go to vaccine_date in the order year, month, day, scope; for example 2015,
        // 3, 12, 1.
        view.setText(getString(R.string.vaccine_date, year, month, day, scope));
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
