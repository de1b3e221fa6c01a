/*
 * Shows hospital_title over layout_plain, as HospitalDetailActivity does. HeaderView needs the
 * layout set first, and the visible back button closes this screen.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

import com.lanrelor.gcrm.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/** The hospital's detail, from the web: a plain screen with its header. */
public class HospitalWebDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_plain);
        new HeaderView(this).showBack().setTitle(R.string.hospital_title);
    }
}
