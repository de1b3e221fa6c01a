// Stand-in for the maker's helper library (not served by any registry): a ViewPager that
// advances its pages on a timer while looping, with dot images that follow the current page.
package com.yaming.widget.loop.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AutoLoopViewPager extends ViewPager {
    public static final long LOOP_DELAY_MS = 4000;
    public boolean autoLoop = true;
    public List<ImageView> dots = new ArrayList<ImageView>();
    private TextView noteText;
    private int focused;
    private int normal;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) setCurrentItem((getCurrentItem() + 1) % count);
            handler.postDelayed(this, LOOP_DELAY_MS);
        }
    };

    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setNoteText(TextView noteText) {
        this.noteText = noteText;
    }

    public void setFocused(int resId) {
        this.focused = resId;
    }

    public void setNormal(int resId) {
        this.normal = resId;
    }

    /** The pages changed: start again from the first one. */
    public void setChange(boolean changed) {
        if (changed) {
            setCurrentItem(0, false);
            showPage(0);
        }
    }

    public void startLoop() {
        stopLoop();
        handler.postDelayed(next, LOOP_DELAY_MS);
    }

    public void stopLoop() {
        handler.removeCallbacks(next);
    }

    private void showPage(int position) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == position ? focused : normal);
        }
        if (noteText != null && getAdapter() != null && position < getAdapter().getCount()) {
            noteText.setText(getAdapter().getPageTitle(position));
        }
    }
}
