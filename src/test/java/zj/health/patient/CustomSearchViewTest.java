/*
 * Checks CustomSearchView against the search bar layout, which is set as the activity's content
 * before the view is built from that activity. The view then drives the bar's edit text, clear
 * icon and search button found in it. One test follows the clear icon and button through typing,
 * searching and clearing. The other attaches a Filter and records each constraint it publishes.
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;

import com.lanrelor.resource.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomSearchViewTest {

    @Test
    public void clearIconAndButtonFollowTheTextAndTheButtonSearches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.layout_search_bar);
        final List<String> searched = new ArrayList<String>();
        // setOnSearchListener returns the view itself, so the result of the chained call can be
        // kept as search.
        CustomSearchView search = new CustomSearchView(activity).setOnSearchListener(new CustomSearchView.OnSearchListener() {
            public void onSearch(String text) {
                searched.add(text);
            }
        });
        View quit = activity.findViewById(R.id.search_quit);
        View button = activity.findViewById(R.id.search_button);
        // With no text, the clear icon is gone and the search button is disabled.
        assertEquals(View.GONE, quit.getVisibility());
        assertFalse(button.isEnabled());

        search.setText("感冒");
        assertEquals(View.VISIBLE, quit.getVisibility());
        assertTrue(button.isEnabled());
        button.performClick();
        // The button passed the current text to the listener exactly once.
        assertEquals("[感冒]", searched.toString());

        // Tapping the clear icon empties the edit text and returns the icon and button to their
        // empty state.
        quit.performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.search_edit)).getText().toString());
        assertEquals(View.GONE, quit.getVisibility());
        assertFalse(button.isEnabled());
    }

    @Test
    public void aFilterGetsEveryChange() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.layout_search_bar);
        final List<String> filtered = new ArrayList<String>();
        // A Filter runs performFiltering off the main thread and posts publishResults back, so
        // each change shows up only after the main looper runs.
        CustomSearchView search = new CustomSearchView(activity).setFilter(new Filter() {
            protected FilterResults performFiltering(CharSequence constraint) {
                return new FilterResults();
            }

            protected void publishResults(CharSequence constraint, FilterResults results) {
                filtered.add(constraint.toString());
            }
        });
        search.setText("a");
        // Waiting after each change keeps the two filterings apart, so both constraints arrive in
        // order, since a Filter may replace a pending request with a newer one.
        await(filtered, 1);
        search.setText("ab");
        await(filtered, 2);
        assertEquals("[a, ab]", filtered.toString());
    }

    /**
     * Polls through Server.await, which idles the main looper between checks, until the list
     * reaches the given size.
     */
    private static void await(final List<String> list, final int size) throws Exception {
        Server.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.size() == size;
            }
        });
    }
}
