/*
 * Drives one guidance session through the views NavFixture builds. It sets the search panel's
 * theme, feeds two guidance bundles and a locate number, and runs a catalog search whose results
 * are printed. The first result is chosen and added to the route. The panels' texts and the turn
 * progress go to standard output, and the whole window is drawn into a bitmap saved as
 * target/nav-example.png.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import static com.lanrelor.gcrm.R.string.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.lanrelor.gcrm.R;

import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Guidance fed, a catalog searched, a result chosen and added; prints the panels, writes a PNG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavExample extends NavFixture {
	@Test
	public void run() throws Exception {
		search.applyTheme(true);
		// updatetype 1 carries the next turn's distances, icon and road, and updatetype 2 the
		// totals, as guidanceData in NavViewsTest checks.
		guide.updateData(data("updatetype", 1, "remain_dist", 350, "start_dist", 800, "resid", R.drawable.tile, "road_name", "人民路"));
		guide.updateData(data("updatetype", 2, "totaldist", 12345, "totaltime", 1500));
		guide.updateLocateNumber(7);
		tap(ico_home_report);
		search.setEditButtonVisible(true);
		// The edit button opens the results dialog that the next line reads back.
		search.editButton.performClick();
		ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		System.out.println("results: " + String.join(", ", list.getItems()));
		list.clickOnItem(0);
		// Tapping ico_home_more adds the chosen result as a route node, so nodes.size() below
		// counts it.
		tap(ico_home_more);
		System.out.print("added " + text(ico_clinic) + ", " + nodes.size() + " nodes\nguide:");
		for (int id : new int[] {head_text, exit_tip, sex_man, user_next_times, photo_loc}) System.out.print(" " + text(id));
		System.out.println(", " + ((ProgressBar) v(version_info)).getProgress() + "% of the turn; writes target/nav-example.png");
		// Native graphics mode lets the decor view draw real pixels into the bitmap.
		View decor = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/nav-example.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
