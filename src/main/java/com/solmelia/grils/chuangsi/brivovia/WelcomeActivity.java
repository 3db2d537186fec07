/*
 * In onCreate, two things start in parallel: an async request to adUrl answered by
 * WelcomeInfoHandler, and WelcomeAnimRunnable posted 1.5 s later on the handler.
 * WelcomeAnimListener receives the splash animation's events.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.common.HttpHelper;

/**
 * The launcher: asks the server for the ad picture while the loading view shows, then plays the
 * splash animation, whose end opens the hub.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Built during field initialization on the main thread, so posted runnables run on the UI
     * thread.
     */
    Handler handler = new WelcomeHandler(this);
    View loadingView;
    View splashView;
    Animation splashAnimation;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.welcome_activity);
        // AppUtils must first load on the main thread (its handler needs this looper).
        AppUtils.loadUserState(this);
        loadingView = findViewById(R.id.imageView_icon);
        splashView = findViewById(R.id.img_wel);
        splashAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_wel);
        // The listener is set before any runnable can start the animation, so its end event is
        // never missed.
        splashAnimation.setAnimationListener(new WelcomeAnimListener(this));
        HttpHelper.getAsync(ApiUrls.adUrl, new WelcomeInfoHandler(this));
        // The delay is a fixed 1500 ms, whether or not the ad reply has arrived.
        handler.postDelayed(new WelcomeAnimRunnable(this), 1500);
    }
}
