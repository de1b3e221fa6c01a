/*
 * On first launch it reads the four extras and adds a VaccineFragment built from them into
 * list_container. After recreation it adds none, because the fragment manager brings back the
 * fragment it already had.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.gcrm.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * The vaccine list for one date and scope, taken from the extras "day", "scope", "year" and
 * "month" on first launch and from saved state after recreation; it shows VaccineFragment.
 */
public class VaccineListActivity extends BaseFragmentActivity {
    long day;
    long scope;
    long year;
    long month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before HeaderView looks up its views and before list_container is
        // used.
        setContentView(R.layout.layout_vaccine_list);
        new HeaderView(this).showBack().setTitle(R.string.vaccine_title);
        if (savedInstanceState == null) {
            // A missing extra gives 0, and the fragment is still added with that value.
            day = getIntent().getLongExtra("day", 0);
            scope = getIntent().getLongExtra("scope", 0);
            year = getIntent().getLongExtra("year", 0);
            month = getIntent().getLongExtra("month", 0);
            // This runs only on first creation; adding here after recreation would put a second
            // fragment over the restored one.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.list_container, VaccineFragment.newInstance(day, scope, year, month))
                    .commit();
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
