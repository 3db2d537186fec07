/*
 * Holds process-wide shared state: the Activity and VideoSurfaceView that ViewActivity registers,
 * which other screens reach through getApplicationContext. onCreate starts JPush with debug output
 * off before making one more library call.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.solmelia.grils.chuangsi.brivovia.view.VideoSurfaceView;

public class MyApp extends Application {
    private android.app.Activity activity;
    private VideoSurfaceView videoView;

    public static void exitProcess() {
        // Kills this app's own process at once, without running activity lifecycle callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public final VideoSurfaceView getVideoView() {
        return this.videoView;
    }

    public final void setActivity(android.app.Activity activity) {
        this.activity = activity;
    }

    public final void setVideoView(VideoSurfaceView videoView) {
        this.videoView = videoView;
    }

    public final void finishActivity() {
        // Does nothing until setActivity has stored an activity.
        if(this.activity != null) {
            this.activity.finish();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        com.selnenia.adsdk.a_2.a().a(this);
    }
}
