/*
 * showLoading opens a ProgressDialog and keeps it in loading, and loadFinish closes that dialog
 * before the model reaches onLoadFinish.
 */
package zj.health.patient.activitys.base;

import android.app.ProgressDialog;

import com.lanrelor.resource.R;

/**
 * A screen that shows a loading dialog while its task's request runs; the task hands the answer's
 * model to loadFinish.
 */
public abstract class BaseLoadingActivity extends BaseActivity {
    private ProgressDialog loading;

    public abstract void onLoadFinish(Object model);

    public final void showLoading() {
        loading = ProgressDialog.show(this, null, getString(R.string.loading));
    }

    public final void loadFinish(Object model) {
        // If showLoading never ran, the field is null and only the callback runs.
        if (loading != null) loading.dismiss();
        onLoadFinish(model);
    }
}
