/*
 * Shows two grids of education books, a base list and the user's own list, both taken from one
 * MyEducationBook response. onCreate finds the views, builds the header and starts a
 * MyEducationListTask; onLoadFinish casts the loaded response and hands it to bindBooks. bindBooks
 * gives each grid its adapter and a click handler that opens ManualListActivity for the tapped
 * book. The static manualEnabled flag decides in onCreate whether the user's grid is shown, and
 * onResume redraws both grids once they have adapters.
 */
package com.lanrelor.rubik.manual;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.manual.adapter.EducationGridViewAdapter;
import com.lanrelor.rubik.manual.model.EducationBookItem;
import com.lanrelor.rubik.manual.model.MyEducationBook;
import com.lanrelor.rubik.manual.task.MyEducationListTask;

import java.util.ArrayList;

import zj.health.patient.StateSaver;
import zj.health.patient.ViewFinder;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

public class EducationMainActivity extends BaseLoadingActivity {
    private EducationGridViewAdapter baseAdapter;
    private GridView baseGridView;
    private TextView msgTipView;
    private LinearLayout myManualLayout;
    private EducationGridViewAdapter mainAdapter;
    private GridView mainGridView;
    /**
     * Static, so it is shared by every instance; it is read only in onCreate, so a change takes
     * effect the next time the activity is created.
     */
    public static boolean manualEnabled = false;
    private boolean resumed = false;

    /**
     * 加载完成回调
     *
     * @param response 请求到的数据
     */
    @Override
    public final void onLoadFinish(Object response) {
        // The response must be a MyEducationBook, otherwise the cast throws ClassCastException.
        bindBooks((MyEducationBook) response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_education_main);
        StateSaver.restoreInstanceState(this, savedInstanceState);

        myManualLayout = ViewFinder.find(this, R.id.my_manual);
        baseGridView = ViewFinder.find(this, R.id.base_gridView);
        mainGridView = ViewFinder.find(this, R.id.main_gridView);
        msgTipView = ViewFinder.find(this, R.id.msg_tip);
        new HeaderView(this).setTitle(R.string.layout_h_temp5).build();
        // The request starts here, so both grids stay without adapters until bindBooks runs.
        new MyEducationListTask(this, this).request.execute();
        if (manualEnabled) {
            // When manual is enabled and the user is not logged in, the tip asks for login;
            // otherwise its text is left unchanged.
            if (!AppContext.isLogin) {
                msgTipView.setText(R.string.education_main_login);
            }
            // The tip view is shown in place of the user's grid while that grid's adapter is
            // missing or empty.
            mainGridView.setEmptyView(msgTipView);
        } else {
            // With manual disabled the whole section is hidden, though bindBooks still fills its
            // grid.
            myManualLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateSaver.saveInstanceState(this, outState);
    }

    public final void bindBooks(final MyEducationBook response) {
        ArrayList baseList = response.baseBooks;
        baseAdapter = new EducationGridViewAdapter(this, baseList, baseGridView);
        baseGridView.setAdapter(baseAdapter);
        baseGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        baseGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes response.baseBooks directly, which matches the grid because the
                // adapter was built from that same list.
                EducationBookItem item = response.baseBooks.get(position);
                Intent intent = new Intent(EducationMainActivity.this, ManualListActivity.class);
                // The tapped book's id travels under the key category_id.
                intent.putExtra("category_id", item.bookId);
                startActivity(intent);
            }
        });

        ArrayList secondaryList = response.myBooks;
        mainAdapter = new EducationGridViewAdapter(this, secondaryList, mainGridView);
        mainGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mainGridView.setAdapter(mainAdapter);
        mainGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EducationBookItem item = response.myBooks.get(position);
                Intent intent = new Intent(EducationMainActivity.this, ManualListActivity.class);
                intent.putExtra("category_id", item.bookId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adapters are null until bindBooks has run, so a resume before the load finishes changes
        // nothing.
        if (mainAdapter != null) {
            resumed = true;
            mainAdapter.notifyDataSetChanged();
        }
        if (baseAdapter != null) {
            resumed = true;
            baseAdapter.notifyDataSetChanged();
        }
    }
}
