/*
 * Drives MoreMainActivity under Robolectric, with a Server rule running the ApiServer for each
 * test. One test reads the version label and clicks each entry, taking the started intents in
 * click order. It then waits on the main looper until the update check shows a dialog. The other
 * test sets AppConfig.isDemo, so the update entry only shows a toast and no dialog appears.
 */
package com.lanrelor.rubik.more;

import android.content.Intent;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.umed.rubik.more.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import zj.health.patient.Server;
import zj.health.patient.activitys.WebClientActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreMainActivityTest {
    @Rule
    public Server server = new Server();

    @After
    public void reset() {
        // AppConfig.isDemo is a static flag shared by every test in the JVM, so it is cleared
        // after each test. Otherwise the demo test would leave later update checks showing the
        // toast instead of asking the server.
        AppConfig.isDemo = false;
    }

    @Test
    public void showsTheVersionAndOpensItsEntries() throws Exception {
        MoreMainActivity activity = Robolectric.buildActivity(MoreMainActivity.class).setup().get();
        assertEquals(activity.getString(R.string.version_info, AppContext.versionName), ((TextView) activity.findViewById(R.id.more_version_name)).getText().toString());
        activity.findViewById(R.id.more_service_role).performClick();
        // getNextStartedActivity removes the intent it returns, so each assertion after a click
        // sees only the intent from that click.
        assertEquals(WebClientActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.more_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_weixin).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("mp.weixin.qq.com", link.getData().getHost());

        activity.findViewById(R.id.more_update).performClick();
        // The update check answers on a background request, so the condition is polled with the
        // main looper idled between checks. This goes on until an alert dialog appears or ten
        // seconds pass.
        Server.await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
    }

    @Test
    public void aDemoBuildOnlyShowsItsToast() throws Exception {
        AppConfig.isDemo = true;
        MoreMainActivity activity = Robolectric.buildActivity(MoreMainActivity.class).setup().get();
        activity.findViewById(R.id.more_update).performClick();
        assertEquals("当前版本是Demo演示版", ShadowToast.getTextOfLatestToast());
        // The pause and idle give any late request time to post its result, so a null dialog shows
        // that no update check ran, rather than one still being in flight.
        Thread.sleep(500);
        shadowOf(activity.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
