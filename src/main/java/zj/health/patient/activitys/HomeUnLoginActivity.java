/*
 * Shows the plain layout under a header that carries a back control and the login title string,
 * with nothing else on the screen.
 */
package zj.health.patient.activitys;

import android.os.Bundle;

import com.lanrelor.gcrm.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/** The login screen of a user who is not logged in: a plain screen with its header. */
public class HomeUnLoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_plain);
        new HeaderView(this).showBack().setTitle(R.string.login_title);
    }
}
