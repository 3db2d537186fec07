/*
 * Runs a second dress-up scene on the view obtained from MyApp, playing clips named videoName plus
 * a suffix. Taps reach onBodyTouch or onRearTouch through DressUpYuZiTouchListener, are tested
 * against zones scaled to the video view, and start the matching clip while hiding controls and
 * setting playing. The static helpers expose the private visibility setters and the flag to the
 * listener classes, and replayed switches the return button between replaying the base clip and
 * returning to GameActivity. Here body taps hide every control while rear taps hide only the panel
 * and help button, the reverse of the other dress-up scene.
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

@SuppressWarnings("deprecation")
public class DressUpYuZiActivity extends BaseActivity {
	/**
	 * Prefix for every clip name, from the "video" extra or "fu1".
	 */
	String videoName;
	VideoSurfaceView videoSurface;
	/**
	 * Set on each zone hit; cleared only through clearPlaying.
	 */
	boolean playing;
	/**
	 * True once the catwalk clip has started; read by the return button.
	 */
	boolean replayed;

	private RelativeLayout touchArea;
	private RelativeLayout panelLayout;
	private VideoStateListener videoListener = new DressUpYuZiActionListener(this);
	private MyButton showButton;
	private MyButton helpButton;
	
	private MyApp app;

	/**
	 * A new listener is created and attached on each call, from onCreate and after a replay.
	 */
	private void setupTouchListener() {
		touchArea.setOnTouchListener(new DressUpYuZiTouchListener(this));
	}
	
	/**
	 * Covers the panel and help button only; setControlsVisibility also hides showButton.
	 */
	private void setPanelVisibility(int visibility) {
		panelLayout.setVisibility(visibility);
		helpButton.setVisibility(visibility);
	}
	
	private void setControlsVisibility(int visibility) {
		showButton.setVisibility(visibility);
		helpButton.setVisibility(visibility);
		panelLayout.setVisibility(visibility);
	}
	
	static void restorePanel(DressUpYuZiActivity activity) {
		activity.setPanelVisibility(View.VISIBLE);
	}
	
	static void restoreControls(DressUpYuZiActivity activity) {
		activity.setControlsVisibility(View.VISIBLE);
	}
	
	static void clearPlaying(DressUpYuZiActivity activity) {
		activity.playing = false;
	}
	
	/**
	 * Zones are rebuilt from the view size on each tap and tested in order with strict bounds, so
	 * only the first match plays and edge pixels miss. On a 1000x1600 view the head is x 400..800,
	 * y 41..278 and the chest is y 312..516. The abs zone starts at y 720, so a tap at (600,600)
	 * lies between chest and abs and plays nothing.
	 */
	public final void onBodyTouch(MotionEvent event) {
		final int touchX = (int)event.getX();
		final int touchY = (int)event.getY();
		final float touchWidth = videoSurface.getWidth();
		final float touchHeight = videoSurface.getHeight();
		
		// touch zones scaled to the view size, each array holds {xmin ymin xmax ymax}
		int headZone[] = {(int)(0.400f*touchWidth), (int)(0.026f*touchHeight)
						, (int)(0.800f*touchWidth), (int)(0.174f*touchHeight)};
		int chestZone[] = {(int)(0.400f*touchWidth), (int)(0.195f*touchHeight)
				, (int)(0.790f*touchWidth), (int)(0.323f*touchHeight)};
		int absZone[] = {(int)(0.400f*touchWidth), (int)(0.450f*touchHeight)
				, (int)(0.790f*touchWidth), (int)(0.800f*touchHeight)};
		// The feet zone is narrower than the others: x 398..688 and y 1312..1528 on a 1000x1600
		// view.
		int feetZone[] = {(int)(0.398f*touchWidth), (int)(0.820f*touchHeight)
				, (int)(0.688f*touchWidth), (int)(0.955f*touchHeight)};
		
		if(touchX > headZone[0] && touchX < headZone[2] && touchY > headZone[1] && touchY < headZone[3]) {
			videoSurface.playExtracted(false,videoName+"+tou.mp4",AppState.cacheDir);
			// Body clips hide all three controls, including showButton.
			setControlsVisibility(View.INVISIBLE);
			playing = true;
		}
		else if(touchX > chestZone[0] && touchX < chestZone[2] && touchY > chestZone[1] && touchY < chestZone[3]) {
			videoSurface.playExtracted(false,videoName+"+xiong.mp4",AppState.cacheDir);
			setControlsVisibility(View.INVISIBLE);
			playing = true;
		}
		else if(touchX > absZone[0] && touchX < absZone[2] && touchY > absZone[1] && touchY < absZone[3]) {
			videoSurface.playExtracted(false,videoName+"+tui.mp4",AppState.cacheDir);
			setControlsVisibility(View.INVISIBLE);
			playing = true;
		}
		else if(touchX > feetZone[0] && touchX < feetZone[2] && touchY > feetZone[1] && touchY < feetZone[3]) {
			videoSurface.playExtracted(false,videoName+"+jiao.mp4",AppState.cacheDir);
			setControlsVisibility(View.INVISIBLE);
			playing = true;
		}
	}
	
	public final void onRearTouch(MotionEvent event) {
		final int touchX = (int)event.getX();
		final int touchY = (int)event.getY();
		final float touchWidth = videoSurface.getWidth();
		final float touchHeight = videoSurface.getHeight();
		
		// x is checked against discZoneX[0]..discZoneX[1] and y against
		// discZoneY[0]..discZoneY[1]. On a 1000x1600 view that is x 387..861 and y 690..896.
		int discZoneX[] = {(int)(0.386f*touchWidth), (int)(0.861f*touchWidth)};
		int discZoneY[] = {(int)(0.431f*touchHeight), (int)(0.560f*touchHeight)};
		
		if(touchX > discZoneX[0] && touchX < discZoneX[1] && touchY > discZoneY[0] && touchY < discZoneY[1]) {
			playing = true;
			// Rear clips hide only the panel and help button, leaving showButton as it was.
			setPanelVisibility(View.INVISIBLE);
			videoSurface.playExtracted(false,videoName+"+pigu.mp4",AppState.cacheDir);
		}
	}
	
	public void onClick(View view) {
		// Clicks are dropped while the shared view blocks input.
		if(!videoSurface.inputBlocked){
			switch(view.getId()) {
	    	case R.id.fanhui_btn:
	    		// After the catwalk, return shows every control, clears replayed, replays the base
	    		// clip and reattaches the touch listener.
	    		if(replayed) {
	    			setControlsVisibility(View.VISIBLE);
	    			replayed = false;
	    			videoSurface.playExtracted(true,videoName+"0.mp4",AppState.cacheDir);
	    			setupTouchListener();
	    		}
	    		else {
	    			// The home clip is started on the shared view even though finish() has just
	    			// been called, since finish only schedules the teardown.
	    			startActivity(new Intent(this, GameActivity.class));
	    			finish();
	    			videoSurface.playExtracted(true,"shouye-kong.mp4",AppState.cacheDir);
	    		}
	    		break;
	    	case R.id.catwalkButton:
	    		// replayed is set before the clip starts, so the next return press replays the
	    		// base clip.
	    		replayed = true;
	    		String clipName = videoName+"+zouxiu.mp4";
	    		if(clipName!=null){
	    			helpButton.setVisibility(View.INVISIBLE);
	    			setControlsVisibility(View.INVISIBLE);
	    			videoSurface.playExtracted(false,clipName,AppState.cacheDir);
	    		}
	    		break;
	    	case R.id.promptButton:
				AppUtils.showToast(this, getResources().getString(R.string.shouzhi)).show();
	    		break;
	    	}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dress_up_activity);
        touchArea = (RelativeLayout)findViewById(R.id.menu_layout);
        panelLayout = (RelativeLayout)findViewById(R.id.headLayout);
        showButton = (MyButton)findViewById(R.id.catwalkButton);
        helpButton = (MyButton)findViewById(R.id.promptButton);
        // Both buttons start hidden and the panel is hidden a few lines below; the restore helpers
        // bring them back.
        showButton.setVisibility(View.INVISIBLE);
        helpButton.setVisibility(View.INVISIBLE);
        
        app = (MyApp)getApplicationContext();
        videoSurface = app.getVideoView();
        
        Intent intent = getIntent();
        // A missing or null extra falls back to "fu1".
        	videoName = intent.getStringExtra("video");
	        if(videoName==null) {
	        	videoName = "fu1";
	        }
	        setPanelVisibility(View.INVISIBLE);
	        // The intro clip starts before the listener is attached on the next line.
	        videoSurface.playExtracted(false,videoName+"+huanzhuang.mp4",AppState.cacheDir);
        videoSurface.setListener(videoListener);
        
        setupTouchListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Keeps the shared player in step with this activity's lifecycle.
		videoSurface.pauseIfPlaying();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		videoSurface.resumeIfPaused();
	}

	/**
	 * Back is always consumed. Unless input is blocked it shows an exit dialog.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		  case KeyEvent.KEYCODE_BACK:
			  if(!videoSurface.inputBlocked)
			  {
				  // Builds a fresh dialog on each Back press and hands it to both button
				  // listeners.
				  View customView = getLayoutInflater().inflate(R.layout.layout_dialog, null);
				  final CenteredDialog customDialog = new CenteredDialog(this, customView, R.style.mydialog);
				  customDialog.show();
				  Button dialogExitButton = (Button)customView.findViewById(R.id.dialog_postbtn);
				  Button dialogDismissButton = (Button)customView.findViewById(R.id.dialog_negabtn);
		    	  TextView dialogTitle = (TextView)customView.findViewById(R.id.dialog_prompt);
		    	  dialogTitle.setText(getResources().getString(R.string.is_fanhui));
		    	  dialogExitButton.setText(getResources().getString(R.string.is_shi));
		    	  dialogDismissButton.setText(getResources().getString(R.string.is_fou));
		    	  dialogExitButton.setOnClickListener(new DressUpYuZiExitListener(this, customDialog));
		    	  dialogDismissButton.setOnClickListener(new DressUpYuZiDismissListener(this, customDialog));
			  }
		      return true;
		  default:
		      return false;
		  }
	}
}
