/*
 * Checks that VaccineListActivity and the VaccineFragment in list_container each keep their own
 * day, scope, year and month when the activity is recreated. The intent passes year 2014, month 3,
 * day 1 and scope 2 as longs. The test then sets day 9 on the activity and scope 7 on the fragment
 * before it recreates the activity.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.content.Intent;

import com.lanrelor.gcrm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VaccineStateTest {

    @Test
    public void vaccineScreensKeepDayScopeYearAndMonth() {
        ActivityController<VaccineListActivity> controller = Robolectric.buildActivity(VaccineListActivity.class,
                new Intent().putExtra("year", 2014L).putExtra("month", 3L).putExtra("day", 1L).putExtra("scope", 2L)).setup();
        VaccineFragment fragment = (VaccineFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.list_container);
        assertEquals(2014L, fragment.year);
        controller.get().day = 9;
        fragment.scope = 7;
        // recreate replaces both objects, so the activity and the fragment are fetched again.
        controller.recreate();
        VaccineListActivity activity = controller.get();
        fragment = (VaccineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.list_container);
        // The activity keeps day 9 but still scope 2, and the fragment keeps scope 7 but still day
        // 1, so neither picks up the other's change.
        assertEquals("9 2 2014 3", activity.day + " " + activity.scope + " " + activity.year + " " + activity.month);
        assertEquals("1 7 2014 3", fragment.day + " " + fragment.scope + " " + fragment.year + " " + fragment.month);
    }
}
