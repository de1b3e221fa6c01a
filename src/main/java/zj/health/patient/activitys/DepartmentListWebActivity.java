/*
 * Shows a fixed department list web page inside a WebView with JavaScript enabled, and drives the
 * loading view through ViewUtils.setGone as the page reports progress. Back first walks the
 * WebView's history and only then closes the activity. The activity is registered on the shared
 * bus only while it is resumed.
 */
package zj.health.patient.activitys;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrelor.gcrm.R;
import com.yaming.utils.ViewUtils;

import zj.health.patient.BusProvider;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DepartmentListWebActivity extends BaseFragmentActivity {
	private WebView webView;
    View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview_1);
        webView = (WebView) findViewById(R.id.dc_webview);
        loadingView=findViewById(R.id.webview_loading);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true); //启用js

        // links keep loading inside this WebView
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself instead of handing it to
                // another app.
                return false;
            }

        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Passes true only at 100, so the loading view's state changes once the page has
                // fully loaded.
                ViewUtils.setGone(loadingView, newProgress == 100);
            }
        });

        webView.loadUrl("http://cms.hospital.example/ksjsqyks/index.jhtml?action=appview");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is history, back goes to the previous page and the key is consumed.
        if (KeyEvent.KEYCODE_BACK == keyCode && webView.canGoBack()) {
            webView.goBack();
            return true;
        }else if (KeyEvent.KEYCODE_BACK == keyCode) {
            // With no history left, back closes the activity.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Registering in onResume and unregistering in onPause keeps the two bus calls paired.
		BusProvider.getInstance().register(this);
	}

	@Override
	protected void onPause() {

		super.onPause();
		BusProvider.getInstance().unregister(this);
	}

}
