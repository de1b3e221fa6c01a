/*
 * Checks the two-tab search form of ReportSearchActivity. A tab strip drives a ViewPager that
 * ignores swipes, and each tab's page holds code, name and id fields. The submit button is enabled
 * only when the code and name have text. Submitting starts the assay list from tab 0 or the
 * examination list from tab 1, unless the static isActive flag is set, in which case a toast is
 * shown instead. ReportStateTest reuses page and type.
 */
package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrelor.report.gaochun.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportSearchActivityTest {

    @After
    public void reset() {
        // isActive is static and shared across tests, so it is reset to keep the blocking branch
        // from leaking into the next test.
        ReportSearchActivity.isActive = false;
    }

    static View page(ReportSearchActivity activity, int position) {
        // The tag follows the form FragmentPagerAdapter gives its fragments: "android:switcher:",
        // then the pager id, a colon and the position. It finds the page only once the pager has
        // created that fragment.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void twoTabsSwitchedByATapOnly() {
        ReportSearchActivity activity = Robolectric.buildActivity(ReportSearchActivity.class).setup().get();
        assertEquals(2, activity.tabStrip.getChildCount());
        assertEquals(activity.getString(R.string.report_jcd), ((TextView) activity.tabStrip.getChildAt(1)).getText().toString());
        long now = SystemClock.uptimeMillis();
        // The move event is consumed (true), yet the current item stays 0, which shows the pager
        // swallows touches instead of paging on them.
        assertTrue(activity.pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0)));
        assertEquals(0, activity.pager.getCurrentItem());
        activity.tabStrip.getChildAt(1).performClick();
        assertEquals(1, activity.pager.getCurrentItem());
    }

    @Test
    public void submitOnlyWithCodeAndNameAndOpensTheTabsList() {
        ReportSearchActivity activity = Robolectric.buildActivity(ReportSearchActivity.class).setup().get();
        View page = page(activity, 0);
        View submit = page.findViewById(R.id.submit);
        // The ll_pi row is hidden while patient_id already holds "123", and that value is what the
        // started list receives as patientId.
        assertEquals(View.GONE, page.findViewById(R.id.ll_pi).getVisibility());
        assertEquals("123", ((EditText) page.findViewById(R.id.patient_id)).getText().toString());
        assertFalse(submit.isEnabled());
        type(page, R.id.patient_code, "123");
        // A name made only of blanks counts as empty, so the button stays disabled. The name typed
        // next has a leading space, still counts as filled, and is sent unchanged, as the
        // patientName check shows.
        type(page, R.id.patient_name, "  ");
        assertFalse(submit.isEnabled());
        type(page, R.id.patient_name, " 张三");
        assertTrue(submit.isEnabled());

        // With isActive set, the click only shows the card-validity toast and starts nothing.
        ReportSearchActivity.isActive = true;
        submit.performClick();
        assertEquals(activity.getString(R.string.valid_medi_card), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ReportSearchActivity.isActive = false;
        submit.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportAssayListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(" 张三", intent.getStringExtra("patientName"));
        assertEquals("123", intent.getStringExtra("patientCode"));
        assertEquals("123", intent.getStringExtra("patientId"));

        // Page 1 is the examination tab. Its submit must start the examination list even though
        // tab 0 is still the current item.
        page = page(activity, 1);
        type(page, R.id.patient_code, "20140001");
        type(page, R.id.patient_name, "张三");
        page.findViewById(R.id.submit).performClick();
        assertEquals(ReportExaminationListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
