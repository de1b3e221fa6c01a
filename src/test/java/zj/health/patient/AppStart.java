/*
 * Resolves the launcher activity through the package manager and builds it with the launch intent.
 * It then waits until the banner ViewPager holds three pages and the first shows a bitmap. After
 * that it draws the decor view into a bitmap saved as a PNG, and walks the view tree printing
 * every visible, non-empty text. The Server rule keeps the ApiServer running for the banner
 * request.
 */
package zj.health.patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * Starts the app as a launcher would: the manifest's launcher activity, with the API server
 * stand-in on this machine; writes target/home.png and prints what the screen shows.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule
    public Server server = new Server();

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Going through getLaunchIntentForPackage makes the test start whatever activity the
        // manifest marks as launcher, with no class named here.
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        final Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(com.lanrelor.gcrm.R.id.pager);
        Server.await(new Callable<Boolean>() {
            public Boolean call() {
                // The first page must show a BitmapDrawable, so the wait covers the banner images
                // loading, not only the page count reaching 3.
                return pager.getChildCount() > 0 && pager.getAdapter().getCount() == 3
                        && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable;
            }
        });
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. Under GraphicsMode NATIVE, drawing onto
        // this Canvas renders real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The address is read from the rule's running ApiServer, the one the banner pages were
        // fetched from.
        System.out.println("Started " + launcher.getName() + ", banner pages from " + server.api.address() + ": " + pager.getAdapter().getCount());
        print(root);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // Returning on a view that is not visible also skips all its children, so text inside
        // hidden groups is never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
