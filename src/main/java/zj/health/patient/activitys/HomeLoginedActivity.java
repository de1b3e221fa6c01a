/*
 * Sets layout_plain, then a HeaderView titled user_center_title with back visible. The header
 * needs the layout in place first, and back finishes only this activity.
 */
package zj.health.patient.activitys;

import android.os.Bundle;

import com.lanrelor.gcrm.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/** The logged-in user's screen: a plain screen with its header. */
public class HomeLoginedActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_plain);
        new HeaderView(this).showBack().setTitle(R.string.user_center_title);
    }
}
