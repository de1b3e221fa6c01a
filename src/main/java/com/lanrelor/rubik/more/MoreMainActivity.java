/*
 * Shows the "more" screen. onCreate inflates the layout, makes this activity the click listener of
 * four views, sets a header with no back button and shows AppContext.versionName. onClick
 * dispatches on the view id. Service terms open WebClientActivity. Update shows a toast or runs
 * UpdateUitl.checkUpdate, depending on AppConfig.isDemo. Feedback opens FeedBackActivity.
 * btn_weixin hands weixinUrl to whatever app handles ACTION_VIEW.
 */
package com.lanrelor.rubik.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.umed.rubik.more.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.UpdateUitl;
import zj.health.patient.activitys.WebClientActivity;
import zj.health.patient.activitys.base.BaseActivity;

public class MoreMainActivity extends BaseActivity implements
        View.OnClickListener {
    TextView versionNameView;
    /**
     * Parsed into a Uri only when btn_weixin is clicked.
     */
    private final String weixinUrl = "http://mp.weixin.qq.com/s?__biz=WEIXIN_BIZ_ID&mid=WEIXIN_MSG_ID&idx=5&sn=WEIXIN_SIGNATURE&scene=4#wechat_redirect";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_more);
        versionNameView = ButterKnife.findById(this, R.id.more_version_name);
        ButterKnife.findById(this, R.id.more_service_role).setOnClickListener(this);
        ButterKnife.findById(this, R.id.more_update).setOnClickListener(this);
        ButterKnife.findById(this, R.id.more_feedback).setOnClickListener(this);
        ButterKnife.findById(this, R.id.btn_weixin).setOnClickListener(this);
        HeaderView header = new HeaderView(this);
        // hideBack is used because this is a top-level screen with no back arrow.
        header.hideBack().setTitle(R.string.more_title);
        versionNameView.setText(getString(R.string.version_info, AppContext.versionName));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.more_service_role) {
            this.startActivity(new Intent(this, WebClientActivity.class));
        } else if (id == R.id.more_update) {
            // In demo builds the update check never runs; only a long toast appears.
            if (AppConfig.isDemo) {
                Toast.makeText(this, "当前版本是Demo演示版", Toast.LENGTH_LONG).show();
            } else {
                UpdateUitl.checkUpdate(this);
            }
        } else if (id == R.id.more_feedback) {
            this.startActivity(new Intent(this, FeedBackActivity.class));
        } else if (id == R.id.btn_weixin) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.weixinUrl)));
        }
    }
}
