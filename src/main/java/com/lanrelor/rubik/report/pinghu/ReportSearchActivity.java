/*
 * Top-level report screen built from tabs: a HackyViewPager filled by ReportPagerAdapter, with a
 * PagerSlidingTabStrip whose tabs expand to the full width. Swiping between pages is switched off
 * both through setScrollForbiden and through a touch listener, which leaves the tab strip to
 * change pages.
 */
package com.lanrelor.rubik.report.pinghu;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.lanrelor.report.gaochun.R;
import com.lanrelor.rubik.report.pinghu.adapter.ReportPagerAdapter;
import com.yaming.widget.HackyViewPager;
import com.yaming.widget.PagerSlidingTabStrip;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportSearchActivity extends BaseFragmentActivity {
    public static boolean isActive = false;
    HackyViewPager pager;
    PagerSlidingTabStrip tabStrip;
    private ReportPagerAdapter pagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pager_tabs);

        HeaderView headerView = new HeaderView(this);
        headerView.hideBack().setTitle(R.string.report_title);

        pager = ButterKnife.findById(this, R.id.pager);
        tabStrip = ButterKnife.findById(this, R.id.tabs);

        pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager());
        tabStrip.setShouldExpand(true);
        pager.setScrollForbiden(true);
        //forbid scroll
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true for ACTION_MOVE consumes drag events before the pager handles
                // them; down and up events pass through.
                return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        pager.setAdapter(pagerAdapter);
        // Linked after setAdapter, because the tab strip reads its tabs from the pager's adapter.
        tabStrip.setViewPager(pager);
    }

}
