package com.solmelia.grils.chuangsi.brivovia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Opens the URL from the "seturl" extra in a WebView with JavaScript enabled. It uses the same
 * layout and button ids as NewsActivity.
 */
public class SetitemActivity extends BaseActivity {
    private Context context;

    private WebView webView;

    private String url;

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
        this.context = this;
        this.webView = (WebView)this.findViewById(2131558536);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        Intent intent = this.getIntent();
        // Read once at creation. A missing extra leaves url null.
        this.url = intent.getStringExtra("seturl");
        String pageUrl = this.url;
        this.webView.loadUrl(pageUrl);
        SetitemWebViewClient client = new SetitemWebViewClient(this);
        this.webView.setWebViewClient(client);
    }
}
