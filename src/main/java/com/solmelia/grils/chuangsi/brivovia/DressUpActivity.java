/*
 * Plays the clips of one outfit on the shared video view and turns taps into body-part clips.
 * onCreate reads the outfit prefix from the "video" extra, plays its changing clip and attaches
 * DressUpSwitchListener and DressUpTouchListener. handleClothingTouch and handleTailTouch map a
 * tap, scaled to the view size, to a clip named videoName plus a part suffix, and hide the buttons
 * while it plays. restorePanel, restoreControls and clearTouched bring the buttons back and clear
 * touched. The catwalk button sets hasVideo, which makes the return button replay the outfit's "0"
 * clip instead of leaving.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;
import com.solmelia.grils.chuangsi.brivovia.view.MyButton;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;
import com.solmelia.grils.chuangsi.brivovia.view.VideoSurfaceView;

public class DressUpActivity extends BaseActivity {

	private RelativeLayout controlLayout, touchLayout;
	private MyButton zouxiuButton;
	private MyButton actionButton;
	private MyApp app;
	VideoSurfaceView videoView;
	/**
	 * Attached to the shared video view in onCreate, replacing whichever listener the previous
	 * screen set.
	 */
	VideoStateListener videoListener = new DressUpSwitchListener(this);
	String videoName;
	/**
	 * touched is set by every tap that starts a body-part clip and cleared by clearTouched.
	 * hasVideo marks that the catwalk clip was started.
	 */
	boolean touched, hasVideo;

	/**
	 * touchListener
	 */
	private void setTouchListener() {
		// Installed once in onCreate and again when returning from the catwalk clip.
		touchLayout.setOnTouchListener(new DressUpTouchListener(this));
	}

	/**
	 * bottom bar control both bottom buttons
	 * 
	 * @param state
	 */
	private void setLayoutVisibility(int state) {
		// Changes the bar and the prompt button but not the catwalk button, which is why
		// restorePanel leaves the catwalk button hidden.
		controlLayout.setVisibility(state);
		actionButton.setVisibility(state);
	}

	/**
	 * 换装界面放置的按钮
	 * 
	 * @param st
	 */
	private void setAllVisibility(int st) {
		zouxiuButton.setVisibility(st);
		actionButton.setVisibility(st);
		controlLayout.setVisibility(st);
	}

	/**
	 * 走秀片段结束：恢复底部按钮（走秀按钮保持隐藏）
	 */
	final void restorePanel() {
		setLayoutVisibility(View.VISIBLE);
	}

	/**
	 * 换装片段结束：恢复全部按钮
	 */
	final void restoreControls() {
		setAllVisibility(View.VISIBLE);
	}

	/**
	 * 片段结束：重新接受触摸
	 */
	final void clearTouched() {
		touched = false;
	}

	/**
	 * handle clothes touch
	 */
	public final void handleClothingTouch(MotionEvent event) {
		String fullPath;
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		float screenWidth = videoView.getWidth();
		float screenHeight = videoView.getHeight();
		// The *MinX and *MaxX bounds are fractions of the view width, and the *MinY and *MaxY bounds
		// fractions of the height. On a 1080×1920 view the chest area is x 374..763, y 374..620.
		final int chestMinX = (int) (0.347F * screenWidth);
		final int chestMaxX = (int) (0.707F * screenWidth);
		final int chestMinY = (int) (0.195F * screenHeight);
		final int chestMaxY = (int) (0.323F * screenHeight);

		final int legMinX = (int) (0.347F * screenWidth);
		final int legMaxX = (int) (0.729F * screenWidth);
		final int legMinY = (int) (0.45F * screenHeight);
		final int legMaxY = (int) (0.745F * screenHeight);

		final int feetMinX = (int) (0.398F * screenWidth);
		final int feetMaxX = (int) (0.688F * screenWidth);
		final int feetMinY = (int) (0.75F * screenHeight);
		final int feetMaxY = (int) (0.941F * screenHeight);

		// Checks run head, chest, leg, feet, and the first match wins. On 1080×1920 the y
		// bands (49..334, 374..620, 864..1430, 1440..1806) do not overlap. Bounds are strict, so a
		// tap exactly on an edge plays nothing.
		if (touchX > legMinX && touchX < (int) (0.691F * screenWidth)
				&& touchY > (int) (0.026F * screenHeight)
				&& touchY < (int) (0.174F * screenHeight)) {
			// The head box reuses legMinX as its left bound, with 0.691 of the width on the right.
			// On 1080×1920 that is x 374..746.
			fullPath = videoName + "+tou.mp4";
			videoView.playExtracted(false, fullPath,
					AppState.cacheDir);
			setAllVisibility(View.INVISIBLE);
			touched = true;
		} else if (touchX > chestMinX && touchX < chestMaxX
				&& touchY > chestMinY && touchY < chestMaxY) {
			// Each hit hides all three controls and marks touched. For example, with videoName
			// "fu1" a chest tap plays "fu1+xiong.mp4".
			fullPath = videoName + "+xiong.mp4";
			videoView.playExtracted(false, fullPath,
					AppState.cacheDir);
			setAllVisibility(View.INVISIBLE);
			touched = true;
		} else if (touchX > legMinX && touchX < legMaxX
				&& touchY > legMinY && touchY < legMaxY) {
			// Example on 1080×1920: a tap at (500, 1000) misses the head and chest bands, lies
			// within x 374..787 and y 864..1430, and plays videoName+"+tui.mp4".
			fullPath = videoName + "+tui.mp4";
			videoView.playExtracted(false, fullPath,
					AppState.cacheDir);
			setAllVisibility(View.INVISIBLE);
			touched = true;
		} else if (touchX > feetMinX && touchX < feetMaxX
				&& touchY > feetMinY && touchY < feetMaxY) {
			fullPath = videoName + "+jiao.mp4";
			videoView.playExtracted(false, fullPath,
					AppState.cacheDir);
			setAllVisibility(View.INVISIBLE);
			touched = true;
		}
	}

	public final void handleTailTouch(MotionEvent event) {
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		float screenWidth = videoView.getWidth();
		float screenHeight = videoView.getHeight();

		// Here x runs from 0.33 to 0.715 of the width, and y from 0.4 to 0.56 of the height. On
		// 1080×1920 that is x 356..772, y 768..1075.
		final int tailLeftPercent = (int) (0.33F * screenWidth);
		final int tailRightPercent = (int) (0.715F * screenWidth);
		final int tailTopPercent = (int) (0.4F * screenHeight);
		final int tailBottomPercent = (int) (0.56F * screenHeight);
		if (touchX > tailLeftPercent && touchX < tailRightPercent
				&& touchY > tailTopPercent && touchY < tailBottomPercent) {
			// Unlike the body-part taps, this hides only the bar and prompt button, leaving the
			// catwalk button as it was.
			touched = true;
			setLayoutVisibility(View.INVISIBLE);
			String fullPath = videoName + "+pigu.mp4";
			videoView.playExtracted(false, fullPath,
					AppState.cacheDir);
		}
	}

	/**
	 * on click
	 */
	public void onClick(View v) {
		String fullPath;
		// Taps are ignored while the video view blocks input.
		if(videoView.inputBlocked == false) {
		switch (v.getId()) {
		case R.id.fanhui_btn:
			// After the catwalk clip, return plays videoName+"0.mp4" and restores the controls and
			// touch listener instead of leaving the screen.
			if(hasVideo) {
				setAllVisibility(View.VISIBLE);
				hasVideo = false;
				fullPath = videoName+ "0.mp4";
				videoView.playExtracted(true, fullPath,
						AppState.cacheDir);
				setTouchListener();
			} else {
			startActivity(new Intent(this, GameActivity.class));
			this.finish();
			// The home clip is started after finish() because the video view belongs to the
			// application.
			videoView.playExtracted(true, "shouye-kong.mp4",AppState.cacheDir);
			}		
			break;
		case R.id.catwalkButton: {
			// hasVideo is set here, so the next return press goes back to the outfit clip.
			hasVideo=true;
			fullPath = videoName+ "+zouxiu.mp4";
			if (fullPath != null) {
				actionButton.setVisibility(View.INVISIBLE);
				setAllVisibility(View.INVISIBLE);
				videoView.playExtracted(false, fullPath,
						AppState.cacheDir);
			}	
			break;
		}
		case R.id.promptButton:
			AppUtils.showToast(this,
					getResources().getString(R.string.shouzhi)).show();
			break;
		}
		}
	}

	/**
	 * init views
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dress_up_activity);
		touchLayout = (RelativeLayout) this
				.findViewById(R.id.menu_layout);
		controlLayout = (RelativeLayout) this
				.findViewById(R.id.headLayout);
		zouxiuButton = (MyButton) this
				.findViewById(R.id.catwalkButton);
		actionButton = (MyButton) this
				.findViewById(R.id.promptButton);
		// Both buttons start hidden while the changing clip plays.
		zouxiuButton.setVisibility(View.INVISIBLE);
		actionButton.setVisibility(View.INVISIBLE);
		app = (MyApp) this.getApplicationContext();
		videoView = app.getVideoView();
		Intent intent = getIntent();
			videoName = intent.getStringExtra("video");
			// A missing or null extra falls back to "fu1".
			if(videoName == null) videoName = "fu1";
			// The bottom bar also stays hidden until the changing clip ends.
			setLayoutVisibility(View.INVISIBLE);
			String fullPath = videoName+"+huanzhuang.mp4";
			videoView.playExtracted(false, fullPath,
					AppState.cacheDir);
		videoView.setListener(videoListener);	
		setTouchListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


    /**
     * onKeyDown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
                      
          switch (keyCode) {            
          case KeyEvent.KEYCODE_BACK: 
               // Back is always consumed; the leave dialog appears only when the video is not
               // blocking input.
               if(videoView.inputBlocked == false) {
                     View layout = getLayoutInflater().inflate(R.layout.layout_dialog, null); 
                     final CenteredDialog dialog = new CenteredDialog(this,
       						layout, R.style.mydialog);    
                     dialog.show();
                     Button ok = (Button)layout.findViewById(R.id.dialog_postbtn);
                     Button no = (Button)layout.findViewById(R.id.dialog_negabtn);
                     TextView text = (TextView)layout.findViewById(R.id.dialog_prompt);
                     text.setText(getResources().getString(R.string.is_fanhui));
                     ok.setText(getResources().getString(R.string.is_shi));
                     no.setText(getResources().getString(R.string.is_fou));
                     ok.setOnClickListener(new DressUpGameClickListener(this, dialog));
                     no.setOnClickListener(new DressUpDismissListener(this, dialog));     
                } 
               return true;                         
          default: 
               return false;
          }                    
    }

	@Override
	protected void onPause() {
		super.onPause();
		// The video view is shared, so playback is paused here and resumed in onResume.
		videoView.pauseIfPlaying();
	}

	@Override
	protected void onResume() {
		super.onResume();
		videoView.resumeIfPaused();
	}

}
