/*
 * Opens the assay and examination list screens with a patient's card, name and id in the extras.
 * It waits for the list fragment's adapter to hold the rows the server sends, then checks the
 * rows, paging and the intent started by a click. open and awaitList are package-level so
 * ReportStateTest can reuse them with the same extras.
 */
package com.lanrelor.rubik.report.pinghu;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.report.gaochun.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import zj.health.patient.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportListTest {
    @Rule
    public Server server = new Server();

    /**
     * Returns the controller after setup, so callers can either take the activity or recreate it.
     * patientId is always "123" here.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> type, String card, String name) {
        Intent intent = new Intent().putExtra("patientCode", card).putExtra("patientName", name).putExtra("patientId", "123");
        return Robolectric.buildActivity(type, intent).setup();
    }

    static ListView awaitList(FragmentActivity activity, final int count) throws Exception {
        // The list lives in a ListFragment placed in R.id.list_container; any other fragment type
        // there would fail this cast.
        final ListView list = ((ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.list_container)).getListView();
        Server.await(new Callable<Boolean>() {
            public Boolean call() {
                // A count of zero alone would also match before any answer arrives, so the empty
                // case also waits until the fragment has set an empty view.
                return list.getAdapter().getCount() == count && (count > 0 || list.getEmptyView() != null);
            }
        });
        return list;
    }

    private static String row(ListView list, int position, int id) {
        // Builds a fresh row view for the position with no convertView, so the text comes straight
        // from the adapter's data.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void assayListPagesReportsOfTheCardAndOpensOne() throws Exception {
        ReportAssayListActivity activity = open(ReportAssayListActivity.class, "20140001", "张三").get();
        assertEquals("张三", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals("20140001", ((TextView) activity.findViewById(R.id.medicard)).getText().toString());
        ListView list = awaitList(activity, 10);
        assertEquals("尿常规(A1)", row(list, 0, R.id.check_name));
        assertEquals("2014-03-01", row(list, 0, R.id.check_date));
        // The scroll listener is called as if rows 0 to 9 of 10 are visible, which is the end of
        // the first page and makes the screen ask for the next page. The second page adds 2 rows,
        // making 12.
        shadowOf(list).getOnScrollListener().onScroll(list, 0, 10, 10);
        awaitList(activity, 12);
        // the second page came back short: scrolling to the end asks for no more, so rows stay openable
        shadowOf(list).getOnScrollListener().onScroll(list, 2, 10, 12);
        // Position 11 is the last row, from the second page. Its code must travel into the detail
        // intent together with the card.
        list.performItemClick(null, 11, 11);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportPhysicalAssayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("JY0012", intent.getStringExtra("assayCode"));
        assertEquals("20140001", intent.getStringExtra("patientCard"));
    }

    @Test
    public void examinationListOpensOneWithItsItemNumber() throws Exception {
        ReportExaminationListActivity activity = open(ReportExaminationListActivity.class, "20140001", "张三").get();
        ListView list = awaitList(activity, 2);
        assertEquals("腹部B超", row(list, 1, R.id.check_name));
        // Clicking row 1 must start the examination detail with that row's code, and an item
        // number of "2" as a string extra.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportPhysicalExaminationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("JC0002", intent.getStringExtra("examCode"));
        assertEquals("2", intent.getStringExtra("item_num"));
    }

    @Test
    public void nothingFoundShowsTheTip() throws Exception {
        // Both list screens share the empty case. The same card with a different name gets no rows
        // here, and the empty view must show the no-result tip.
        for (Class<? extends FragmentActivity> type : new Class[]{ReportAssayListActivity.class, ReportExaminationListActivity.class}) {
            FragmentActivity activity = open(type, "20140001", "李四").get();
            ListView list = awaitList(activity, 0);
            assertEquals(activity.getString(R.string.tip_no_searh_result), ((TextView) list.getEmptyView()).getText().toString());
        }
    }
}
