/*
 * Recreates each report screen under Robolectric after changing a field by hand. It then checks
 * that the new instance holds the changed value rather than the one from its extras. The list
 * screens are built through ReportListTest.open, and the list fragment is hosted in a plain
 * FragmentActivity. The search form is recreated on its second tab, and its submit is then driven
 * through the helpers in ReportSearchActivityTest.
 */
package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lanrelor.report.gaochun.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zj.health.patient.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Each report screen keeps its fields across recreation through its $$Icicle class, not its extras. */
@RunWith(RobolectricTestRunner.class)
public class ReportStateTest {
    @Rule
    public Server server = new Server();

    @Test
    public void listScreensAndTheirFragmentsKeepTheirFields() {
        ActivityController<ReportAssayListActivity> assay = ReportListTest.open(ReportAssayListActivity.class, "20140001", "张三");
        // The field is changed after setup, so only saved instance state, not the intent extras,
        // can carry the new name into the recreated activity.
        assay.get().patientName = "李四";
        assay.recreate();
        assertEquals("李四", assay.get().patientName);
        // patientCode was not touched, so the same card must still be there after recreation.
        assertEquals("20140001", assay.get().patientCode);

        ActivityController<ReportExaminationListActivity> exam = ReportListTest.open(ReportExaminationListActivity.class, "20140001", "张三");
        exam.get().patientId = "9";
        exam.recreate();
        assertEquals("9", exam.get().patientId);

        // the list activity replaces its fragment on every start, so a plain host shows the fragment's own restore
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ReportAssayListFragment fragment = ReportAssayListFragment.newInstance("20140001", "张三", "123");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "list").commit();
        // executePendingTransactions attaches the fragment now, so the field change below happens
        // on a live fragment that will save it.
        host.get().getSupportFragmentManager().executePendingTransactions();
        fragment.patientCard = "20140002";
        host.recreate();
        // The recreated host restores the fragment under the same tag, so findFragmentByTag
        // returns a new instance that must hold the changed card.
        assertEquals("20140002", ((ReportAssayListFragment) host.get().getSupportFragmentManager().findFragmentByTag("list")).patientCard);
    }

    @Test
    public void detailScreensAndTheSearchFormKeepTheirFields() {
        ActivityController<ReportPhysicalAssayActivity> assay = Robolectric.buildActivity(ReportPhysicalAssayActivity.class,
                new Intent().putExtra("assayCode", "JY0001")).setup();
        assay.get().assayCode = "JY0002";
        assay.recreate();
        assertEquals("JY0002", assay.get().assayCode);

        ActivityController<ReportPhysicalExaminationActivity> exam = Robolectric.buildActivity(ReportPhysicalExaminationActivity.class,
                new Intent().putExtra("examCode", "JC0001").putExtra("item_num", "1")).setup();
        exam.get().itemNum = "3";
        exam.recreate();
        assertEquals("3", exam.get().itemNum);
        // itemNum is changed and examCode is not, so both a changed and an unchanged field are
        // checked across recreation.
        assertEquals("JC0001", exam.get().examCode);

        ActivityController<ReportSearchActivity> search = Robolectric.buildActivity(ReportSearchActivity.class).setup();
        // Switching to tab 1 before recreating checks that the form still works after a restore.
        // The page at position 1 must be found again, and its submit must start the examination
        // list.
        search.get().tabStrip.getChildAt(1).performClick();
        search.recreate();
        View page = ReportSearchActivityTest.page(search.get(), 1);
        ReportSearchActivityTest.type(page, R.id.patient_code, "20140001");
        ReportSearchActivityTest.type(page, R.id.patient_name, "张三");
        page.findViewById(R.id.submit).performClick();
        assertEquals(ReportExaminationListActivity.class.getName(), shadowOf(search.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
