/*
 * Home screen. After view injection it fills an auto-looping image pager from pages loaded through
 * HomePageConfig. On resume it asks the server through API LB001 for the current image list and
 * rebuilds the pages and indicator dots from the reply. The pages SparseArray is shared by
 * reference with HomePagerAdapter, so onSuccess edits it in place and then notifies the adapter.
 * The loop runs only between onResume and onPause, and back must be pressed twice within three
 * seconds to leave.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lanrelor.gcrm.R;
import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.HomePageConfig;
import com.lanrelor.rubik.adapter.HomePagerAdapter;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.yaming.httpclient.adapter.AppHttpRequest;
import com.yaming.httpclient.adapter.AppRequestError;
import com.yaming.httpclient.adapter.AppRequestListener;
import com.yaming.httpclient.adapter.HttpError;
import com.yaming.widget.loop.viewpager.AutoLoopViewPager;

import zj.health.patient.utils.Toaster;

public class HomeActivity extends Activity {
    TextView noteText;
    ImageView dot2;
    AutoLoopViewPager viewPager;
    TableRow dotRow;
    ImageView dot3;
    ImageButton loginButton;
    ImageView dot1;
    private long lastBackTime;
    private HomePagerAdapter pagerAdapter;
    /**
     * Maps page index to ImageView; HomePagerAdapter reads this same instance.
     */
    private SparseArray pages = new SparseArray();
    private long pollIntervalMs = 50;
    /**
     * True until the first request is sent, so each activity instance asks the server at least
     * once.
     */
    private boolean needsRefresh = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_home);
        // Must run before the viewPager calls below, which would otherwise hit null fields.
        ButterKnife.inject(this);

        viewPager.setNoteText(noteText);
        viewPager.setFocused(R.drawable.bg_dot_focused);
        viewPager.setNormal(R.drawable.bg_dot_normal);
        HomePageConfig.loadPages(this, pages);

        pagerAdapter = new HomePagerAdapter(this, pages);
        viewPager.setAdapter(pagerAdapter);
        buildDots(HomePageConfig.getPageCount());
        viewPager.setChange(true);


        UpdateUitl.checkUpdate(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Another screen can bring this activity forward with an "exit" extra of true to close it.
        if (intent != null && intent.getBooleanExtra("exit", false)) {
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewPager.autoLoop)
            viewPager.startLoop();

        // After the first request, later resumes refetch only when HomePageConfig reports zero
        // saved pages.
        if (needsRefresh || HomePageConfig.getSavedPageCount(this) == 0) {
            AppHttpRequest request = new AppHttpRequest(this, new HttpData());
            request.api = "LB001";
            request.add("client_type", 0);
            request.execute();
            needsRefresh = false;
        }

        if (AppContext.isLogin)
            loginButton.setImageResource(R.drawable.btn_user_logined_selector);
        else
            loginButton.setImageResource(R.drawable.btn_user_unlogin_selector);

    }

    class HttpData implements AppRequestListener{
        @Override
        public void onSuccess(String response) {
            JSONObject body = JSON.parseObject(response).getJSONObject("body");
            JSONArray loopArray = body.getJSONArray("image_url");
            // Replaces all pages rather than merging, so pages the reply no longer lists
            // disappear.
            pages.clear();
            for (int index = 0, count = loopArray.size(); index < count; index++) {
                ImageView view = new ImageView(getBaseContext());
                view.setScaleType(ScaleType.CENTER_CROP);
                pages.put(index, view);
                // Strips backslashes from each URL string before handing it to ImageLoader.
                String url = loopArray.getString(index).replace("\\", "");
                ImageLoader.getInstance().displayImage(url, view, AppContext.displayOptions, new SimpleImageLoadingListener());
            }
            HomePageConfig.savePages(HomeActivity.this, loopArray.toJavaList(String.class));
            // Example: an image_url array of three URLs gives pages 0 to 2, three dots with the
            // first one focused, and a saved list of the same three strings.
            buildDots(pages.size());
            viewPager.setChange(true);
            pagerAdapter.notifyDataSetChanged();
        }
        @Override
        public Context getContext() {
            return HomeActivity.this;
        }
        @Override
        public boolean retry(AppRequestError error) {
            // Asks for a retry only when the error type is JSONException or HttpError.
            return JSONException.class == error.type || HttpError.class == error.type;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        viewPager.stopLoop();
    }


    public void selftest(View view) {
        startActivity(new Intent(this, SymptomCheckActivity.class));
    }

    // back has to be pressed twice within 3 seconds to leave
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            long time = System.currentTimeMillis();
            // lastBackTime starts at 0, so the first press always shows the tip. A second press
            // 2000 ms later finishes the activity; one 3000 ms or more later only restarts the
            // window.
            if (time - lastBackTime >= 3000) {
                lastBackTime = time;
                Toaster.show(this, R.string.exit_tip);
                return true;
            } else {
                this.finish();
            }
        }
        // Other keys, and the press that finishes the activity, return false without calling
        // super.
        return false;
    }


    final void buildDots(int count) {
        // A count of 0 leaves the existing dots and the pager's dot list untouched.
        if (count > 0) {
            dotRow.removeAllViews();
            viewPager.dots.clear();

            for (int index = 0; index < count; index++) {
                ImageView view = new ImageView(this);
                view.setAdjustViewBounds(true);

                if (index == 0) {
                    view.setImageResource(R.drawable.bg_dot_focused);
                } else {
                    view.setImageResource(R.drawable.bg_dot_normal);
                }

                // Each dot is 15 by 15 pixels with a 7 pixel left margin. The same ImageView goes
                // into both dotRow and viewPager.dots, so the two stay index-aligned.
                TableRow.LayoutParams params = new TableRow.LayoutParams(15, 15);
                params.leftMargin = 7;
                params.gravity = Gravity.CENTER_VERTICAL;
                dotRow.addView(view, params);
                viewPager.dots.add(view);
            }
        }
    }


}
