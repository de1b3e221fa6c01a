/*
 * Tests the education screen while the Server rule is in place. The open helper sets the static
 * manual and login flags, builds the activity, waits for three base books and checks that the
 * latest dialog is closed. The tests cover each item's name, read count and image colour, the
 * personal grid or its tip by login state, the category id a tap sends to ManualListActivity, and
 * the redraw of read counts when the screen comes back.
 */
package com.lanrelor.rubik.manual;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.*;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.manual.model.ListItemEducationBook;
import com.lanrelor.rubik.manual.model.MyEducationBook;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import zj.health.patient.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EducationMainActivityTest {
    @Rule
    public Server server = new Server();
    private ActivityController<EducationMainActivity> controller;
    private EducationMainActivity activity;

    @After
    public void reset() {
        // Both flags are static and outlive the test, so they are set back to false.
        EducationMainActivity.manualEnabled = AppContext.isLogin = false;
    }

    private GridView open(boolean manual, boolean login) throws Exception {
        EducationMainActivity.manualEnabled = manual;
        AppContext.isLogin = login;
        // The flags are set first because the activity reads them during setup.
        controller = Robolectric.buildActivity(EducationMainActivity.class).setup();
        activity = controller.get();
        GridView base = activity.findViewById(R.id.base_gridView);
        Server.await(() -> base.getChildCount() == 3);
        // The latest dialog must already be closed once the books are in.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        return base;
    }

    static String text(View view, int id) {
        return view.<TextView>findViewById(id).getText().toString();
    }

    static int colour(View item) {
        // Samples pixel (5, 5) of the item's image; the drawable must be a BitmapDrawable, or the
        // cast throws.
        return ((BitmapDrawable) item.<ImageView>findViewById(R.id.image).getDrawable()).getBitmap().getPixel(5, 5);
    }

    @Test
    public void showsEachBook() throws Exception {
        GridView base = open(false, false);
        // Exactly one dialog was shown while the screen opened.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // commit writes the read count synchronously, so the new getView below sees it.
        activity.getSharedPreferences("manual_read", 0).edit().putInt("2", 3).commit();
        // A new row is made rather than reusing the grid's child, so it reflects the count just
        // stored.
        View item = base.getAdapter().getView(1, null, base);
        assertEquals("糖尿病饮食 已读 3/8", text(item, R.id.name) + " " + text(item, R.id.tip));
        // The image starts in this colour and changes later, which the await checks.
        assertEquals(0xFFD7CCC8, colour(item));
        Server.await(() -> colour(item) == 0xFF428BCA);
    }

    @Test
    public void personalGridOrItsTip() throws Exception {
        MyEducationBook none = new MyEducationBook();
        // One empty list serves as both baseBooks and myBooks.
        none.baseBooks = none.myBooks = new ArrayList<>();
        for (boolean login : new boolean[] {true, false}) {
            open(true, login);
            TextView tip = activity.findViewById(R.id.msg_tip);
            assertEquals("术后康复", text(activity.findViewById(R.id.main_gridView), R.id.name));
            assertEquals(View.GONE, tip.getVisibility());
            // Binding empty books shows the tip: the empty text when logged in, the login text
            // when not.
            activity.bindBooks(none);
            assertEquals(View.VISIBLE, tip.getVisibility());
            assertEquals(activity.getString(login ? R.string.education_main_empty : R.string.education_main_login), tip.getText().toString());
        }
        open(false, true);
        // With manual off, the personal section stays hidden even when logged in.
        assertEquals(View.GONE, activity.findViewById(R.id.my_manual).getVisibility());
    }

    @Test
    public void tapOpensManualList() throws Exception {
        GridView base = open(true, true), mine = activity.findViewById(R.id.main_gridView);
        base.performItemClick(base.getChildAt(1), 1, 1);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity reads that
        // same intent and consumes it, leaving the tap on mine for the next read.
        assertEquals(ManualListActivity.class.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
        // Item 1 of the base grid carries category 12, and the first personal book carries 14.
        assertEquals(12, shadowOf(activity).getNextStartedActivity().getLongExtra("category_id", 0));
        mine.performItemClick(mine.getChildAt(0), 0, 0);
        assertEquals(14, shadowOf(activity).getNextStartedActivity().getLongExtra("category_id", 0));
        assertEquals("术后康复", ((ListItemEducationBook) mine.getItemAtPosition(0)).name);
    }

    @Test
    public void comingBackRedraws() throws Exception {
        GridView base = open(false, false);
        activity.getSharedPreferences("manual_read", 0).edit().putInt("1", 5).commit();
        // A full cycle from pause back to resume must redraw the counts without showing a second
        // dialog.
        controller.pause().stop().restart().start().resume();
        // Key "1" set to 5 shows on the first base item as 5 of 12 read.
        Server.await(() -> text(base.getChildAt(0), R.id.tip).equals("已读 5/12"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
