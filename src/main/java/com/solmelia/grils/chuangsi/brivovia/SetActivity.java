/*
 * Shows the settings screen and routes taps by view id. Back finishes the screen, two items open
 * their own screens, and the two about items open SetitemActivity with a different url in the
 * "seturl" extra.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;

/**
 * Settings, opened from the hub: clear the cache, send feedback, and the two about pages.
 */
public class SetActivity extends BaseActivity {

    /**
     * Any id without a case falls to default and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui_btn:
                finish();
                break;
            case R.id.layout_setitem1:
                startActivity(new Intent(this, ClearcacheActivity.class));
                break;
            case R.id.layout_setitem2:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.layout_setitem4:
                startActivity(new Intent(this, SetitemActivity.class).putExtra("seturl", ApiUrls.aboutGameUrl));
                break;
            case R.id.layout_setitem5:
                startActivity(new Intent(this, SetitemActivity.class).putExtra("seturl", ApiUrls.aboutUsUrl));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature is called before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.set_activity);
    }
}
