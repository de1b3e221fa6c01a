/*
 * The header is made after setContentView so that its views exist. showBack and setTitle chain on
 * the same HeaderView, and back finishes this activity.
 */
package com.lanrelor.rubik.more;

import android.os.Bundle;

import com.lanrelor.gcrm.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/** The feedback screen: a plain screen with its header. */
public class FeedBackActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_plain);
        new HeaderView(this).showBack().setTitle(R.string.feedback_title);
    }
}
