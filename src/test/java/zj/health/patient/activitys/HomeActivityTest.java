/*
 * Exercises HomeActivity and a few of the screens it opens, under the Server rule. The banner
 * tests build the activity step by step: first one page, then the three pages from the server,
 * then an auto-advance that stops on pause. Another test points api.server at a local HttpServer
 * that answers with a body that is not JSON, under status 200 and then 500, and counts the
 * requests it receives. The rest press back, toggle the login state, click tiles and read the
 * started intents, and check the update dialog, the newest-version toast and the department web
 * view. The static flags in AppContext and AppConfig are reset after each test.
 */
package zj.health.patient.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrelor.gcrm.R;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.HomePageConfig;
import com.lanrelor.rubik.article.ArticleTabCategroryActivity;
import com.lanrelor.rubik.location.HospitalDetailActivity;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.more.MoreMainActivity;
import com.lanrelor.rubik.report.pinghu.ReportSearchActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import zj.health.patient.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * One key-down event is reused for every back press; onKeyDown is called directly, so no
     * key-up is ever sent.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Rule
    public Server server = new Server();

    @After
    public void reset() {
        // Both flags are static, and single tests switch them, so they are put back to the values
        // the other tests expect.
        AppContext.isLogin = false;
        AppConfig.useNativeHospitalDetail = true;
    }

    private static HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void showsTheServersBannersAndLoopsWhileShown() throws Exception {
        // Only create runs here, so the adapter is checked before the looper has delivered any
        // banner answer; it holds one page at that point.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        final HomeActivity activity = controller.get();
        assertEquals(1, activity.viewPager.getAdapter().getCount());
        controller.start().resume();
        Server.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.viewPager.getAdapter().getCount() == 3;
            }
        });
        assertEquals(3, activity.dotRow.getChildCount());
        // The count of three is also stored where HomePageConfig reads it back.
        assertEquals(3, HomePageConfig.getSavedPageCount(activity));
        // Five seconds of looper time move the pager one page, from 0 to 1.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, activity.viewPager.getCurrentItem());
        controller.pause();
        // After pause, the same five seconds leave it at 1, so the loop runs only while the screen
        // is resumed.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void asksAgainAfterAnAnswerThatIsNotJsonOrAnHttpFailure() throws Exception {
        // A 200 answer with a body that is not JSON and a 500 answer must each be treated as a
        // failure and retried the same number of times.
        for (final int status : new int[]{200, 500}) {
            final AtomicInteger hits = new AtomicInteger();
            HttpServer bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            bad.createContext("/", new HttpHandler() {
                public void handle(HttpExchange exchange) throws java.io.IOException {
                    hits.incrementAndGet();
                    exchange.sendResponseHeaders(status, 8);
                    exchange.getResponseBody().write("not json".getBytes());
                    exchange.close();
                }
            });
            bad.start();
            // Pointing api.server at this server makes the banner and update requests of the next
            // HomeActivity land here, so hits counts them.
            System.setProperty("api.server", "http://127.0.0.1:" + bad.getAddress().getPort() + "/");
            start();
            Server.await(new Callable<Boolean>() {
                public Boolean call() {
                    // Waits until at least the expected number of requests has reached the server.
                    return hits.get() >= 3 + 1;
                }
            });
            // The short pause and idle give any further request time to arrive before the server
            // stops, so the exact count below would catch an extra retry.
            Thread.sleep(300);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            bad.stop(0);
            // three banner requests (the first and two more) and one update check
            assertEquals(4, hits.get());
        }
    }

    @Test
    public void backTwiceWithinThreeSecondsLeavesAndExitClosesIt() {
        HomeActivity activity = start();
        // The first press only shows the exit tip and keeps the activity. The second press comes
        // at once, well inside the window, and finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertEquals(activity.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertTrue(activity.isFinishing());

        ActivityController<HomeActivity> other = Robolectric.buildActivity(HomeActivity.class).setup();
        // A new intent with the exit extra set to false leaves the activity running; set to true,
        // it finishes the activity.
        other.newIntent(new Intent().putExtra("exit", false));
        assertFalse(other.get().isFinishing());
        other.newIntent(new Intent().putExtra("exit", true));
        assertTrue(other.get().isFinishing());
    }

    @Test
    public void loginButtonFollowsTheLoginState() {
        HomeActivity activity = start();
        // The button drawable follows AppContext.isLogin as read at start, which is why a new
        // activity is built after the flag changes.
        assertEquals(R.drawable.btn_user_unlogin_selector, shadowOf(activity.loginButton.getDrawable()).getCreatedFromResId());
        activity.loginButton.performClick();
        assertEquals(HomeUnLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppContext.isLogin = true;
        activity = start();
        assertEquals(R.drawable.btn_user_logined_selector, shadowOf(activity.loginButton.getDrawable()).getCreatedFromResId());
        activity.loginButton.performClick();
        assertEquals(HomeLoginedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comingFunctionsShowTheTip() {
        HomeActivity activity = start();
        // These tiles only show the function tip and start nothing. Resetting the toasts first
        // makes each assertion see the toast from this click.
        for (int id : new int[]{R.id.home_item_1, R.id.home_item_4, R.id.home_item_9, R.id.home_item_10, R.id.home_item_11}) {
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            assertEquals(activity.getString(R.string.function_tip), ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void tilesOpenTheirScreens() {
        HomeActivity activity = start();
        // Pairs of tile id and the activity class its click must start, checked in order against
        // the started intents.
        Object[][] tiles = {{R.id.home_item_5, DepartmentListWebActivity.class}, {R.id.home_item_2, ReportSearchActivity.class},
                {R.id.home_item_3, SymptomCheckActivity.class}, {R.id.home_item_7, ArticleTabCategroryActivity.class},
                {R.id.home_item_8, ClientListActivity.class}, {R.id.home_item_6, HospitalDetailActivity.class},
                {R.id.home_more, MoreMainActivity.class}};
        for (Object[] tile : tiles) {
            activity.findViewById((Integer) tile[0]).performClick();
            assertEquals(((Class) tile[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // With the flag off, the same hospital tile opens the web version of the detail screen
        // instead.
        AppConfig.useNativeHospitalDetail = false;
        activity.findViewById(R.id.home_item_6).performClick();
        assertEquals(HospitalWebDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plainScreensShowTheirTitleAndGoBack() {
        // SymptomCheckActivity is used for the shared header: the title text sits in header_title,
        // and header_back finishes the screen.
        SymptomCheckActivity screen = Robolectric.buildActivity(SymptomCheckActivity.class).setup().get();
        assertEquals(screen.getString(R.string.symptom_title), ((TextView) screen.findViewById(R.id.header_title)).getText().toString());
        screen.findViewById(R.id.header_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void updateCheckOffersANewerVersionElseSaysItIsTheNewest() throws Exception {
        start();
        Server.await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog message holds the download link built from the running ApiServer's own
        // address.
        assertTrue(shadowOf(dialog).getMessage().toString().contains(server.api.address() + "/download/gcrm-1.1.apk"));

        // Setting versionName to "1.1" matches the version the server offers, so the check reports
        // the newest version with a toast instead of a dialog.
        AppContext.versionName = "1.1";
        final HomeActivity activity = start();
        Server.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.getString(com.lanrelor.resource.R.string.update_newest).equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void departmentsLoadInTheAppsWebViewAndBackStepsThroughTheirHistory() {
        DepartmentListWebActivity activity = Robolectric.buildActivity(DepartmentListWebActivity.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.dc_webview);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("http://"));
        // shouldOverrideUrlLoading returns false, so links load inside the same WebView.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.org/a"));
        // Progress below 100 keeps the loading view visible; 100 hides it.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 50);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webview_loading).getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.findViewById(R.id.webview_loading).getVisibility());
        // While the WebView can go back, back steps through its history, returns true and keeps
        // the screen open. Once it cannot, back finishes the activity.
        shadowOf(webView).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertTrue(activity.isFinishing());
    }
}
