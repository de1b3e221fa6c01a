/*
 * Sets layout_plain, then builds the header on it with manual_list_title and a back button that
 * finishes this screen. HeaderView finds its views only when the layout is set first.
 */
package com.lanrelor.rubik.manual;

import android.os.Bundle;

import com.lanrelor.gcrm.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/** One education book's list: a plain screen with its header. */
public class ManualListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_plain);
        new HeaderView(this).showBack().setTitle(R.string.manual_list_title);
    }
}
