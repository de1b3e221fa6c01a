package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;

import com.lanrelor.report.gaochun.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zj.health.patient.Server;

import static org.junit.Assert.assertEquals;

/** Each report screen keeps its fields across recreation through its $$Icicle class, not its extras. */
@RunWith(RobolectricTestRunner.class)
public class ReportStateTest {
    @Rule
    public Server server = new Server();

    @Test
    public void listScreensAndTheirFragmentsKeepTheirFields() {
        ActivityController<ReportAssayListActivity> assay = ReportListTest.open(ReportAssayListActivity.class, "20140001", "张三");
        assay.get().patientName = "李四";
        ReportAssayListFragment fragment = (ReportAssayListFragment) assay.get().getSupportFragmentManager().findFragmentById(R.id.list_container);
        fragment.patientCard = "20140002";
        assay.recreate();
        assertEquals("李四", assay.get().patientName);
        assertEquals("20140001", assay.get().patientCode);

        ActivityController<ReportExaminationListActivity> exam = ReportListTest.open(ReportExaminationListActivity.class, "20140001", "张三");
        exam.get().patientId = "9";
        exam.recreate();
        assertEquals("9", exam.get().patientId);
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
        assertEquals("JC0001", exam.get().examCode);
    }
}
