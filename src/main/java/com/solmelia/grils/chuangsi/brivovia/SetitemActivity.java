/*
 * Shows a full-screen, JavaScript-enabled WebView that loads the URL passed in the "seturl" Intent
 * extra. It reuses the news layout and its back, refresh, forward and close buttons.
 * SetitemWebViewClient is attached after the load starts.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class SetitemActivity extends BaseActivity {
    /**
     * Set to this in onCreate; the class reads it nowhere else.
     */
    private Context context;

    private WebView webView;

    private String url;

    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.fanhui_btn:
                this.finish();
                break;
            case R.id.btn_front_page:
                this.webView.goBack();
                break;
            case R.id.btn_refresh_page:
                this.webView.reload();
                break;
            case R.id.btn_next_page:
                // There is no break here, but it falls only into the empty default, so the button
                // simply goes forward.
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
        this.context = this;
        this.webView = (WebView)this.findViewById(R.id.webView_news);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        Intent intent = this.getIntent();
        // The URL comes only from the launching Intent; this screen has no fixed default address.
        this.url = intent.getStringExtra("seturl");
        this.webView.loadUrl(this.url);
        SetitemWebViewClient client = new SetitemWebViewClient(this);
        this.webView.setWebViewClient(client);
    }
}
