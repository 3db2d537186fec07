/*
 * Plays a touch-driven clip sequence on MyApp's shared video view. onCreate starts the opening
 * clip, hides the overlay panel and attaches VideoTouchListener to the start layout. handleTouch
 * accepts touches inside a box scaled to the video view's size and alternates between two clips,
 * hiding the overlay each time; showOverlay brings it back. While the video view's inputBlocked
 * flag is set, taps and back are ignored.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;
import com.solmelia.grils.chuangsi.brivovia.view.VideoSurfaceView;

public class PinchFeetActivity extends BaseActivity {
    private MyApp app;

    /**
     * Picks the clip for the next accepted touch. It is always 1 or 2 and cycles 1, 2, 1, and so
     * on.
     */
    private int clipIndex = 1;

    VideoSurfaceView videoView;

    private VideoStateListener videoListener = new VideoEndCallback(this);
    private RelativeLayout startLayout;
    private RelativeLayout overlayPanel;

    public void onClick(View view) {
        if(!this.videoView.inputBlocked) {
            switch(view.getId()) {
                case R.id.fanhui_btn:
                    this.finish();
                    return;
                // A tap on the start layout moves on only while the opening clip is playing;
                // otherwise it falls out of the switch with no action.
                case R.id.menu_layout:
                    if(this.videoView.isPlayingVideo("jiao-kaichang.mp4")) {
                        this.videoView.playExtracted(true, "jiao0.mp4", AppState.cacheDir);
                        return;
                    }
            }
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.pinch_feet_activity);
        this.startLayout = (RelativeLayout)this.findViewById(R.id.menu_layout);
        this.app = (MyApp)this.getApplicationContext();
        this.videoView = this.app.getVideoView();
        this.videoView.playExtracted(false, "jiao-kaichang.mp4", AppState.cacheDir);
        this.videoView.setListener(this.videoListener);
        this.overlayPanel = (RelativeLayout)this.findViewById(R.id.headLayout);
        VideoTouchListener touchListener = new VideoTouchListener(this);
        this.startLayout.setOnTouchListener(touchListener);
        this.overlayPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is swallowed while the video view blocks input. Other keys are left unhandled.
                return !this.videoView.inputBlocked?super.onKeyDown(keyCode, event):true;
            default:
                return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.videoView.pauseIfPlaying();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.videoView.resumeIfPaused();
    }

    private void setOverlayVisibility(int v) {
        overlayPanel.setVisibility(v);
    }

    static void showOverlay(PinchFeetActivity activity) {
        activity.setOverlayVisibility(View.VISIBLE);
    }

    public final void handleTouch(MotionEvent touch) {
        int x = ((int) touch.getX());
        int y = ((int) touch.getY());
        float w = this.videoView.getWidth();
        float h = this.videoView.getHeight();

        int boxWidth, boxStartX;
        int boxEndY;

        // touch area: horizontally centred 84.5% of the width, vertically from 30.6% of the height down
        boxWidth = (int)(0.845F * w);
        // For w = 1000, boxWidth is 845 and boxStartX is 77, so x must fall strictly between 77 and
        // 922.
        boxStartX = (int)((w - boxWidth) / 2.0F);
        boolean hitStart = x > boxStartX;
        boolean hitEnd = x < boxWidth + boxStartX;
        boxEndY = (int) h;
        // h - (int)(h - 0.306h) keeps about 30.6% of h. For h = 1000 it is 1000 - 694 = 306, so y
        // must lie strictly between 306 and 1000.
        boolean hitTopBound = y > (int) (h - (int) (h - 0.306F * h));
        boolean hitBottomBound = y < boxEndY;

        // A touch outside the box changes nothing: the overlay stays as it is and clipIndex does
        // not advance.
        if (hitStart && hitEnd && hitTopBound && hitBottomBound) {
            String clipName = null;
            setOverlayVisibility(View.INVISIBLE);
            switch (this.clipIndex) {
                case 1:
                    clipName = "jiao1.mp4";
                    break;
                case 2:
                    // Case 2 has no break but falls only into the empty default, so clipName stays
                    // jiao2.mp4.
                    clipName = "jiao2.mp4";
                default:
            }

            this.videoView.playExtracted(false, clipName, AppState.cacheDir);
            if (this.clipIndex >= 2) {
                this.clipIndex = 1;
            } else {
                this.clipIndex++;
            }
        }
    }
}
