/*
 * Opens the education screen with the manual flag on and collects the items of both grids once
 * each has children. It waits until every item's image has left its starting colour. It then
 * prints the header and each item's name and tip, and draws the window into a PNG.
 */
package com.lanrelor.rubik.manual;

import android.graphics.*;
import android.view.View;
import android.widget.GridView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.*;

import zj.health.patient.Server;

import static com.lanrelor.rubik.manual.EducationMainActivityTest.*;

/** README example: prints the education screen and draws it to target/education.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EducationExample {
    @Rule
    public Server server = new Server();

    @Test
    public void show() throws Exception {
        // The static flag is set before the activity is created, because creation reads it.
        EducationMainActivity.manualEnabled = true;
        View decor = Robolectric.setupActivity(EducationMainActivity.class).getWindow().getDecorView();
        List<View> books = new ArrayList<>();
        for (int id : new int[] {R.id.main_gridView, R.id.base_gridView}) {
            GridView grid = decor.findViewById(id);
            // The grids fill after setup, so each one is awaited before its children are read.
            Server.await(() -> grid.getChildCount() > 0);
            for (int i = 0; i < grid.getChildCount(); i++) books.add(grid.getChildAt(i));
        }
        // 0xFFD7CCC8 is the colour that showsEachBook sees before an item's image changes, so this
        // waits for every image.
        for (View book : books) Server.await(() -> colour(book) != 0xFFD7CCC8);
        System.out.println(text(decor, R.id.header_title));
        for (View book : books) System.out.println("  " + text(book, R.id.name) + "  " + text(book, R.id.tip));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/education.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/education.png");
    }
}
