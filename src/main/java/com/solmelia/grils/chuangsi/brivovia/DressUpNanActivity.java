/*
 * Runs one dress-up scene on the video view obtained from MyApp, playing clips whose names are
 * videoName plus a fixed suffix. Taps on the touch layer go through DressUpNanTouchListener to
 * onLimbTouch or onBottomTouch, which test the tap against zones sized as fractions of the video
 * view and start the matching clip. Starting a clip hides some or all of the panel and buttons and
 * sets playing. The static restorePanel, restoreControls and clearPlaying helpers let the listener
 * classes in this package reach that private state. The replayed flag decides whether the return
 * button replays the base clip or leaves for GameActivity.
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
public class DressUpNanActivity extends BaseActivity {
	/**
	 * Prefix of every scene clip name, taken from the "video" extra in onCreate.
	 */
	String videoName;
	VideoSurfaceView videoSurface;
	/**
	 * Set to true whenever a zone clip starts; in this class it is cleared only through
	 * clearPlaying.
	 */
	boolean playing;
	/**
	 * True after the catwalk clip starts, so the next return press replays videoName+"0.mp4"
	 * instead of leaving the scene.
	 */
	boolean replayed;

	private RelativeLayout touchArea;
	private RelativeLayout panelLayout;
	/**
	 * Created at field initialisation with this activity and attached to the shared view in
	 * onCreate.
	 */
	private VideoStateListener videoListener = new DressUpNanActionListener(this);
	private MyButton showButton;
	private MyButton helpButton;
	
	private MyApp app;
	
	/**
	 * Installs a fresh listener each call; it runs from onCreate and again when the return button
	 * replays the base clip.
	 */
	private void setupTouchListener() {
		touchArea.setOnTouchListener(new DressUpNanTouchListener(this));
	}
	
	/**
	 * Hides or shows the panel and help button but leaves showButton as it is;
	 * setControlsVisibility below also covers showButton.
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
	
	/**
	 * The static helpers take the activity as an argument so other classes can reach the private
	 * visibility setters and the playing flag.
	 */
	static void restorePanel(DressUpNanActivity activity) {
		activity.setPanelVisibility(View.VISIBLE);
	}
	
	static void restoreControls(DressUpNanActivity activity) {
		activity.setControlsVisibility(View.VISIBLE);
	}
	
	static void clearPlaying(DressUpNanActivity activity) {
		activity.playing = false;
	}
	
	/**
	 * Zones are recomputed from the current view size on each tap, and the comparisons are strict,
	 * so a tap exactly on an edge misses. The branches are tested in order and only the first
	 * match plays; a tap outside every zone does nothing. On a 1000x1600 view the head zone is x
	 * 303..668, y 20..267, so a tap at (500,100) plays videoName+"+tou.mp4".
	 */
	public final void onLimbTouch(MotionEvent event) {
		final int touchX = (int)event.getX();
		final int touchY = (int)event.getY();
		final float touchWidth = videoSurface.getWidth();
		final float touchHeight = videoSurface.getHeight();
		
		// touch zones scaled to the view size, each array holds {xmin ymin xmax ymax}
		int headZone[] = {(int)(0.303f*touchWidth), (int)(0.013f*touchHeight)
						, (int)(0.668f*touchWidth), (int)(0.167f*touchHeight)};
		// Both arm zones share y 312..668 on a 1600-high view; x is 287..414 for this one and
		// 599..726 for armZone2.
		int armZone[] = {(int)(0.287f*touchWidth), (int)(0.195f*touchHeight)
				, (int)(0.414f*touchWidth), (int)(0.418f*touchHeight)};
		int armZone2[] = {(int)(0.599f*touchWidth), (int)(0.195f*touchHeight)
				, (int)(0.726f*touchWidth), (int)(0.418f*touchHeight)};
		int chestZone[] = {(int)(0.313f*touchWidth), (int)(0.433f*touchHeight)
				, (int)(0.684f*touchWidth), (int)(0.576f*touchHeight)};
		// On a 1000x1600 view the legs span y 960..1392, with x 349..482 and 498..632, so a tap at
		// x 490 falls in the gap and plays nothing.
		int legZone[] = {(int)(0.349f*touchWidth), (int)(0.6f*touchHeight)
				, (int)(0.482f*touchWidth), (int)(0.87f*touchHeight)};
		int legZone2[] = {(int)(0.498f*touchWidth), (int)(0.6f*touchHeight)
				, (int)(0.632f*touchWidth), (int)(0.87f*touchHeight)};
		
		if(touchX > headZone[0] && touchX < headZone[2] && touchY > headZone[1] && touchY < headZone[3]) {
			// Limb clips hide only the panel and help button; showButton keeps whatever visibility
			// it had.
			videoSurface.playExtracted(false,videoName+"+tou.mp4",AppState.cacheDir);
			// The show button keeps its state here.
			setPanelVisibility(View.INVISIBLE);
			playing = true;
		}
		else if(touchX > armZone[0] && touchX < armZone[2] && touchY > armZone[1] && touchY < armZone[3]) {
			videoSurface.playExtracted(false,videoName+"+youbi.mp4",AppState.cacheDir);
			setPanelVisibility(View.INVISIBLE);
			playing = true;
		}
		else if(touchX > armZone2[0] && touchX < armZone2[2] && touchY > armZone2[1] && touchY < armZone2[3]) {
			videoSurface.playExtracted(false,videoName+"+zuobi.mp4",AppState.cacheDir);
			setPanelVisibility(View.INVISIBLE);
			playing = true;
		}
		else if(touchX > chestZone[0] && touchX < chestZone[2] && touchY > chestZone[1] && touchY < chestZone[3]) {
			videoSurface.playExtracted(false,videoName+"+dang.mp4",AppState.cacheDir);
			setPanelVisibility(View.INVISIBLE);
			playing = true;
		}
		else if(touchX > legZone[0] && touchX < legZone[2] && touchY > legZone[1] && touchY < legZone[3]) {
			videoSurface.playExtracted(false,videoName+"+youtui.mp4",AppState.cacheDir);
			playing = true;
			setPanelVisibility(View.INVISIBLE);
		}
		else if(touchX > legZone2[0] && touchX < legZone2[2] && touchY > legZone2[1] && touchY < legZone2[3]) {
			videoSurface.playExtracted(false,videoName+"+zuotui.mp4",AppState.cacheDir);
			setPanelVisibility(View.INVISIBLE);
			playing = true;
		}
	}
	
	/**
	 * x must lie between discZoneX[0] and discZoneX[1], and y between discZoneY[0] and
	 * discZoneY[1]. On a 1000x1600 view that is x 327..678 and y 690..896.
	 */
	public final void onBottomTouch(MotionEvent event) {
		// Unlike a limb tap, a hit here hides all three controls, including showButton.
		final int touchX = (int)event.getX();
		final int touchY = (int)event.getY();
		final float touchWidth = videoSurface.getWidth();
		final float touchHeight = videoSurface.getHeight();
		
		int discZoneX[] = {(int)(0.326f*touchWidth), (int)(0.678f*touchWidth)};
		int discZoneY[] = {(int)(0.431f*touchHeight), (int)(0.560f*touchHeight)};
		
		if(touchX > discZoneX[0] && touchX < discZoneX[1] && touchY > discZoneY[0] && touchY < discZoneY[1]) {
			playing = true;
			setControlsVisibility(View.INVISIBLE);
			videoSurface.playExtracted(false,videoName+"+pigu.mp4",AppState.cacheDir);
		}
	}
	
	/**
	 * Every button is ignored while the video view reports inputBlocked.
	 */
	public void onClick(View view) {
		if(!videoSurface.inputBlocked){
			switch(view.getId()) {
	    	case R.id.fanhui_btn:
	    		// After the catwalk, return restores all controls, clears replayed, replays the
	    		// base clip with true as the first argument, and reinstalls the touch listener.
	    		if(replayed) {
	    			setControlsVisibility(View.VISIBLE);
	    			replayed = false;
	    			videoSurface.playExtracted(true,videoName+"0.mp4",AppState.cacheDir);
	    			setupTouchListener();
	    		}
	    		else {
	    			// playExtracted still runs after finish(), because finish only schedules the
	    			// teardown and the view comes from the application object rather than this
	    			// layout.
	    			startActivity(new Intent(this, GameActivity.class));
	    			finish();
	    			videoSurface.playExtracted(true,"shouye-kong.mp4",AppState.cacheDir);
	    		}
	    		break;
	    	case R.id.catwalkButton:
	    		// Setting replayed first means the next return press takes the replay branch
	    		// above; helpButton is hidden again by setControlsVisibility.
	    		replayed = true;
				helpButton.setVisibility(View.INVISIBLE);
				setControlsVisibility(View.INVISIBLE);
    			videoSurface.playExtracted(false,videoName+"+xiu0.mp4",AppState.cacheDir);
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
		
		// requestWindowFeature has to come before setContentView, or Android throws once the
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dress_up_activity);
        
    	touchArea = (RelativeLayout)findViewById(R.id.menu_layout);
        panelLayout = (RelativeLayout)findViewById(R.id.headLayout);
        showButton = (MyButton)findViewById(R.id.catwalkButton);
        helpButton = (MyButton)findViewById(R.id.promptButton);
        
        // Both buttons start hidden and the panel is hidden below; only the restore helpers show
        // them again.
        showButton.setVisibility(View.INVISIBLE);
        helpButton.setVisibility(View.INVISIBLE);
        
        app = (MyApp)getApplicationContext();
        
        // The same view instance is shared with the other activities that call getVideoView.
        videoSurface = app.getVideoView();
        Intent intent = getIntent();
        // A missing or null extra falls back to "fu1".
        	videoName = intent.getStringExtra("video");
	        if(videoName==null) {
	        	videoName = "fu1";
	        }
	        setPanelVisibility(View.INVISIBLE);
	        // The intro clip is started before the listener is attached on the next line.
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
		// Pausing and resuming the shared view follows this activity's lifecycle, so playback
		// stops while the scene is in the background.
		videoSurface.pauseIfPlaying();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		videoSurface.resumeIfPaused();
	}

	/**
	 * Back is always consumed. While input is blocked it does nothing, otherwise it opens an exit
	 * confirmation. Other keys return false without reaching super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		  case KeyEvent.KEYCODE_BACK:
			  if(!videoSurface.inputBlocked)
			  {
				  // A new dialog is inflated on each Back press; the exit and dismiss listeners
				  // receive it so they can act on this particular instance.
				  View customView = getLayoutInflater().inflate(R.layout.layout_dialog, null);
				  final CenteredDialog customDialog = new CenteredDialog(this, customView, R.style.mydialog);
				  customDialog.show();
				  Button dialogExitButton = (Button)customView.findViewById(R.id.dialog_postbtn);
				  Button dialogDismissButton = (Button)customView.findViewById(R.id.dialog_negabtn);
		    	  TextView dialogTitle = (TextView)customView.findViewById(R.id.dialog_prompt);
		    	  dialogTitle.setText(getResources().getString(R.string.is_fanhui));
		    	  dialogExitButton.setText(getResources().getString(R.string.is_shi));
		    	  dialogDismissButton.setText(getResources().getString(R.string.is_fou));
		    	  dialogExitButton.setOnClickListener(new DressUpNanExitListener(this, customDialog));
		    	  dialogDismissButton.setOnClickListener(new DressUpNanDismissListener(this, customDialog));
			  }
		      return true;
		  default:
		      return false;
		  }
	}
}
