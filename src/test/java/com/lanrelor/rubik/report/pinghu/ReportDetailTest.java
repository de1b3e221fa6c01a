/*
 * Opens the assay and examination report detail screens with a report number in their extras, and
 * checks what they show once the server answers. open builds each screen twice. The first time,
 * the api.server property points elsewhere, to check the loading state before any data. The second
 * time, the property is restored and open waits until the content view turns visible. The tests
 * then read the info rows, the item rows with their state icons and the examination text fields,
 * and check that an unknown number leaves them empty.
 */
package com.lanrelor.rubik.report.pinghu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.report.gaochun.R;
import com.lanrelor.rubik.report.pinghu.adapter.ListItemAssayItemAdapter;
import com.lanrelor.rubik.report.pinghu.model.AssayLargeItemMode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.Callable;

import zj.health.patient.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportDetailTest {
    @Rule
    public Server server = new Server();

    /**
     * Returns the second instance, whose data has arrived; the first only proves the loading and
     * content views start in opposite states. key names the extra the screen reads (assayCode or
     * examCode), and loading and content are view ids.
     */
    private static <T extends Activity> T open(Class<T> type, String key, String number, final int loading, final int content) throws Exception {
        // The previous value is kept so it can be put back before the second build.
        String address = System.getProperty("api.server");
        System.setProperty("api.server", "http://127.0.0.1:1/");
        T waiting = Robolectric.buildActivity(type, new Intent().putExtra(key, number)).setup().get();
        assertEquals(View.VISIBLE, waiting.findViewById(loading).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(content).getVisibility());
        // Restoring the property before the second build sends that instance's request to the
        // configured server, which is why its content view can turn visible.
        System.setProperty("api.server", address);
        final T activity = Robolectric.buildActivity(type, new Intent().putExtra(key, number)).setup().get();
        Server.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(content).getVisibility() == View.VISIBLE;
            }
        });
        // Once content is visible the loading view must be gone, so the two views never show
        // together after a load.
        assertEquals(View.GONE, activity.findViewById(loading).getVisibility());
        return activity;
    }

    /**
     * Reads the text of a view found under the given view; it casts to TextView, so the id must
     * name one.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void assayShowsItsInfoAndFlaggedItems() throws Exception {
        ReportPhysicalAssayActivity activity = open(ReportPhysicalAssayActivity.class, "assayCode", "JY0001", R.id.report_jy_loading, R.id.report_jy_content);
        ViewGroup info = (ViewGroup) activity.findViewById(R.id.report_report_jy_info);
        // Five info rows are expected. The first shows the report-code label followed by a space
        // and the number, and the fifth shows the audit label followed by the auditor's name.
        assertEquals(5, info.getChildCount());
        assertEquals(activity.getString(R.string.report_code) + " JY0001", ((TextView) info.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.report_audit_name) + " 王医生", ((TextView) info.getChildAt(4)).getText().toString());
        ViewGroup items = (ViewGroup) activity.findViewById(R.id.report_report_jy_list_item);
        // One entry per item row, in the order the rows appear. 0 marks the row whose state leaves
        // the icon empty; every other entry is the drawable resource expected for that row.
        int[] icons = {R.drawable.ico_report_height, R.drawable.ico_report_lower, 0, R.drawable.ico_report_negative,
                R.drawable.ico_report_positive, R.drawable.ico_report_serious};
        assertEquals(icons.length, items.getChildCount());
        for (int i = 0; i < icons.length; i++) {
            ImageView state = (ImageView) items.getChildAt(i).findViewById(R.id.item_state);
            // Comparing getCreatedFromResId checks which resource the adapter set, not just that
            // some image is shown.
            if (icons[i] == 0) assertNull(state.getDrawable());
            else assertEquals(icons[i], shadowOf(state.getDrawable()).getCreatedFromResId());
        }
        // The screen builds the range and unit texts with prefix labels, so the whole string is
        // compared rather than the bare value.
        assertEquals("白细胞", text(items.getChildAt(0), R.id.item_name));
        assertEquals("11.2", text(items.getChildAt(0), R.id.item_result));
        assertEquals("参考范围:4.0-10.0", text(items.getChildAt(0), R.id.item_range));
        assertEquals("单位:10^9/L", text(items.getChildAt(0), R.id.item_unit));
        // A high item (state "H") and one with no state are built directly, to test how the
        // adapter handles a recycled view.
        AssayLargeItemMode high = new AssayLargeItemMode(), none = new AssayLargeItemMode();
        high.state = "H";
        ListItemAssayItemAdapter adapter = new ListItemAssayItemAdapter(activity, Arrays.asList(high, none));
        // The view made for the high row is passed back as convertView for the stateless row. The
        // adapter must clear the icon the high row left, or the recycled row would still show it.
        View recycled = adapter.getView(1, adapter.getView(0, null, items), items);
        assertNull(((ImageView) recycled.findViewById(R.id.item_state)).getDrawable());
    }

    @Test
    public void examinationShowsItsReport() throws Exception {
        ReportPhysicalExaminationActivity activity = open(ReportPhysicalExaminationActivity.class, "examCode", "JC0001", R.id.exam_loading_view, R.id.exam_content_view);
        View root = activity.getWindow().getDecorView();
        assertEquals("胸部X线", text(root, R.id.report_name));
        assertEquals("2014-03-02", text(root, R.id.report_date));
        assertEquals("赵医生", text(root, R.id.report_check_doctor));
        assertEquals("双肺纹理清晰，心影不大。", text(root, R.id.report_result));
        assertEquals("胸部未见明显异常。", text(root, R.id.report_conclusion));
    }

    @Test
    public void anUnknownNumberLeavesTheViewsUnfilled() throws Exception {
        Activity assay = open(ReportPhysicalAssayActivity.class, "assayCode", "NONE", R.id.report_jy_loading, R.id.report_jy_content);
        // For an unknown number the content view still turns visible, since open waits for that.
        // However, no info rows are added, and the examination name stays empty.
        assertEquals(0, ((ViewGroup) assay.findViewById(R.id.report_report_jy_info)).getChildCount());
        Activity exam = open(ReportPhysicalExaminationActivity.class, "examCode", "NONE", R.id.exam_loading_view, R.id.exam_content_view);
        assertEquals("", text(exam.getWindow().getDecorView(), R.id.report_name));
    }
}
