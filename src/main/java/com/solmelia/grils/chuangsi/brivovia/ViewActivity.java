/*
 * Hosts the shared VideoSurfaceView. onCreate inflates it in a translucent full-screen window,
 * registers this activity and the view with MyApp, keeps itself in the static instance field, and
 * then starts MainActivity on top. MoraActivity and PinchFeetActivity take the view from MyApp, so
 * this activity must be created before them.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.solmelia.grils.chuangsi.brivovia.view.VideoSurfaceView;

public class ViewActivity extends BaseActivity {
    private MyApp app;

    private VideoSurfaceView videoView;

    public static ViewActivity instance = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed, so back never closes this host screen.
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.videoview_activity);
        instance = this;
        this.app = (MyApp)this.getApplicationContext();
        this.videoView = (VideoSurfaceView)this.findViewById(R.id.videoSurfaceView);
        this.app.setActivity(this);
        this.app.setVideoView(this.videoView);
        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
    }
}
