package com.solmelia.grils.chuangsi.brivovia;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;

/**
 * Shows ApiUrls.activityUrl in a WebView with back, reload and forward buttons. It shares its
 * layout and button ids with SetitemActivity.
 */
public class NewsActivity extends BaseActivity {
    private WebView webView;

    public void onClick(View view) {
        switch(view.getId()) {
            case 2131558403:
                this.finish();
                break;
            case 2131558538:
                this.webView.goBack();
                break;
            case 2131558539:
                this.webView.reload();
                break;
            case 2131558540:
                this.webView.goForward();
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(2130903069);
        this.webView = (WebView)this.findViewById(2131558536);
        // Opening this screen clears AppState.isLocked.
        AppState.isLocked = false;
        WebSettings settings = this.webView.getSettings();
        // Pages loaded here run JavaScript.
        settings.setJavaScriptEnabled(true);
        String url = ApiUrls.activityUrl;
        this.webView.loadUrl(url);
        NewsWebViewClient client = new NewsWebViewClient(this);
        this.webView.setWebViewClient(client);
    }
}
