package zj.health.patient.activitys;

import android.content.Intent;
import android.view.KeyEvent;

import com.lanrelor.gcrm.R;
import com.lanrelor.rubik.HomePageConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import zj.health.patient.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public Server server = new Server();

    @Test
    public void showsTheServersBanners() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        final HomeActivity activity = controller.get();
        assertEquals(1, activity.viewPager.getAdapter().getCount());
        controller.start().resume();
        Server.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.viewPager.getAdapter().getCount() == 3;
            }
        });
        assertEquals(3, activity.dotRow.getChildCount());
        assertEquals(3, HomePageConfig.getSavedPageCount(activity));
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(activity.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }
}
