/*
 * Shows a full-screen, JavaScript-enabled WebView that loads ApiUrls.activityUrl, with back,
 * refresh, forward and close buttons handled in onClick. onCreate also clears AppState.isLocked
 * and attaches NewsWebViewClient after the load has been started.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;

public class NewsActivity extends BaseActivity {
    private WebView webView;

    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.fanhui_btn:
                this.finish();
                break;
            case R.id.btn_front_page:
                // Back, refresh and forward act on the WebView's own history, not on the activity
                // stack; only fanhui_btn finishes the screen.
                this.webView.goBack();
                break;
            case R.id.btn_refresh_page:
                this.webView.reload();
                break;
            // There is no break here, but it falls only into the empty default, so the button
            // simply goes forward.
            case R.id.btn_next_page:
                this.webView.goForward();
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.new_activity);
        this.webView = (WebView)this.findViewById(R.id.webView_news);
        AppState.isLocked = false;
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        this.webView.loadUrl(ApiUrls.activityUrl);
        NewsWebViewClient client = new NewsWebViewClient(this);
        this.webView.setWebViewClient(client);
    }
}
