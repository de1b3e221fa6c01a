/*
 * The constructor looks up both views in the activity's current layout and makes back call
 * finish(), so setContentView must come first. The setters return this, so calls can be chained.
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.resource.R;

/**
 * The header that screens include (layout_header): a title and a back button that finishes the
 * screen.
 */
public class HeaderView {
    private final TextView titleView;
    private final View backView;

    public HeaderView(final Activity activity) {
        titleView = ButterKnife.findById(activity, R.id.header_title);
        backView = ButterKnife.findById(activity, R.id.header_back);
        // The listener is set even while back is hidden, so showing it later needs no further
        // setup.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public HeaderView showBack() {
        backView.setVisibility(View.VISIBLE);
        return this;
    }

    public HeaderView hideBack() {
        backView.setVisibility(View.GONE);
        return this;
    }

    public HeaderView setTitle(int title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Returns this unchanged; it only ends a chain.
     */
    public HeaderView build() {
        return this;
    }
}
