// Stand-in for the maker's helper library (not served by any registry): a ViewPager whose swiping can be forbidden.
package com.yaming.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {
    private boolean scrollForbiden;

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollForbiden(boolean forbiden) {
        this.scrollForbiden = forbiden;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !scrollForbiden && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !scrollForbiden && super.onTouchEvent(ev);
    }
}
