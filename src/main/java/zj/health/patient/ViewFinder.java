/*
 * Passes straight to ButterKnife.findById; the result is cast to whatever T the caller expects.
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

public class ViewFinder {
    public static <T extends View> T find(Activity activity, int id) {
        return ButterKnife.findById(activity, id);
    }
}
