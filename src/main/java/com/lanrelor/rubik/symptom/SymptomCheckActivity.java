/*
 * layout_plain must be in place before HeaderView is built, because HeaderView finds its title and
 * back views there. The back button is shown and finishes this screen.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;

import com.lanrelor.gcrm.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/** The symptom self-test: a plain screen with its header. */
public class SymptomCheckActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_plain);
        new HeaderView(this).showBack().setTitle(R.string.symptom_title);
    }
}
