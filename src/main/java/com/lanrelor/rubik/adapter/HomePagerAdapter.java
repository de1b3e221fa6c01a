/*
 * The SparseArray is held by reference, so when loadPages clears and refills it, the adapter sees
 * the new views and getCount returns their number.
 */
package com.lanrelor.rubik.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/** Pages over the home banner views; the views change in place, so every page is rebuilt on a change. */
public class HomePagerAdapter extends PagerAdapter {
    private final SparseArray pages;

    /**
     * The context is neither used nor kept.
     */
    public HomePagerAdapter(Context context, SparseArray pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position is used as the SparseArray key, which works because loadPages keys the pages 0,
        // 1, 2 and so on.
        View view = (View) pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
