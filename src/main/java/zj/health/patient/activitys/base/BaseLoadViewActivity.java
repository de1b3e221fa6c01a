/*
 * Every layout passed to setContentView comes out with the loading view shown and the content view
 * gone, and loadFinish later swaps the two before it calls onLoadFinish. Both ids must exist in
 * each layout set here, or findViewById returns null. setContentView has to run before loadFinish.
 */
package zj.health.patient.activitys.base;

import android.view.View;

/**
 * A screen that shows the view getLoadingViewId() until its request answers, then the view
 * getContentViewId(). Its task hands the answer's model to loadFinish.
 */
public abstract class BaseLoadViewActivity extends BaseActivity {

    protected abstract int getLoadingViewId();

    protected abstract int getContentViewId();

    public abstract void onLoadFinish(Object model);

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findViewById(getLoadingViewId()).setVisibility(View.VISIBLE);
        findViewById(getContentViewId()).setVisibility(View.GONE);
    }

    public final void loadFinish(Object model) {
        findViewById(getLoadingViewId()).setVisibility(View.GONE);
        findViewById(getContentViewId()).setVisibility(View.VISIBLE);
        onLoadFinish(model);
    }
}
