/*
 * Plays "shui0.mp4" on the video view obtained from MyApp and shows three buttons whose
 * backgrounds are PNG files read from the data directory of the current AppState.moteId. If the
 * images are missing, they are first extracted from that directory's data folder, and a button
 * whose image cannot be loaded is removed from the layout. Clicking a button hides the panel and
 * plays "shui1.mp4", "shui2.mp4" or "shui3.mp4". The static restorePanel lets FruitActionListener
 * show the panel again.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.view.MyButton;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;
import com.solmelia.grils.chuangsi.brivovia.view.VideoSurfaceView;

import java.io.File;

@SuppressWarnings("deprecation")
public class FruitActivity extends BaseActivity {
	
	private MyApp app;
	VideoSurfaceView videoSurface;
	
	private LinearLayout fruitPanel;
	private RelativeLayout controlsLayout;
	private MyButton firstFruitButton;
	private MyButton secondFruitButton;
	private MyButton thirdFruitButton;
	
	/**
	 * Created with this activity and attached to the shared view in onCreate, right after the
	 * first clip starts.
	 */
	private VideoStateListener videoListener = new FruitActionListener(this);

	/**
	 * Reads from getDataDir(3)/moteId/image/. Returns null on any exception or when the file
	 * can't be decoded.
	 */
	private static Bitmap loadFruitBitmap(String fileName) {
		// For example, "putao.png" resolves to getDataDir(3)/moteId/image/putao.png.
		String pathToImages = AppUtils.getDataDir(3) + "/" + AppState.moteId + "/image/";
		String completePath = pathToImages + fileName;
		Bitmap bitmap = null;
		try {
			// When the file is missing, the data folder is extracted and decoding is retried only
			// if extraction reports success; otherwise bitmap stays null.
			if(new File(completePath).exists())
				bitmap = BitmapFactory.decodeFile(completePath);
			else {
				// images missing: extract the data folder first, then retry
				if(ensureDataFolder())
					bitmap = BitmapFactory.decodeFile(completePath);
			}
		} catch (Exception e) {
			// Any failure during extraction or decoding is turned into a null result, which the
			// caller handles by hiding the button.
			bitmap = null;
		}
		return bitmap;
	}
	
	private void setPanelVisibility(int visibility) {
		fruitPanel.setVisibility(visibility);
		controlsLayout.setVisibility(visibility);
	}
	
	private void setButtonImage(MyButton button, String fileName) {
		Bitmap bitmap = loadFruitBitmap(fileName);
		// A null bitmap sets the button to GONE, so it takes no space in the layout.
		if(bitmap!=null)
			button.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
		else
			button.setVisibility(View.GONE);
	}
	
	/**
	 * Extracts from moteId/data into the moteId directory and returns what AppUtils.extractImages
	 * reports. It runs once in onCreate and again from loadFruitBitmap for each missing image.
	 */
	private static boolean ensureDataFolder() {
		String dstFolder = AppUtils.getDataDir(3) + "/" + AppState.moteId + "/data";
		String dstTarget = AppUtils.getDataDir(3) + "/" + AppState.moteId;
		return AppUtils.extractImages(new File(dstFolder), dstTarget, AppState.moteId);
	}
	
	static void restorePanel(FruitActivity activity) {
		activity.setPanelVisibility(View.VISIBLE);
	}
	
	/**
	 * Ignored while the shared view blocks input.
	 */
	public void onClick(View view) {
		// Clicks are dropped while the shared view blocks input.
		if(!videoSurface.inputBlocked){
			switch(view.getId()) {
	    	case R.id.fanhui_btn:
	    		finish();
	    		break;
		    case R.id.grapesButton:
		    	playFruitVideo(1);
		    	break;
		    case R.id.strawberryButton:
		    	playFruitVideo(2);
		    	break;
		    case R.id.durianButton:
		    	playFruitVideo(3);
		    	break;
	    	}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fruit_activity);
        // Extraction runs before the buttons load their images further down.
        ensureDataFolder();
        
        app = (MyApp)getApplicationContext();
        
        videoSurface = app.getVideoView();
        
		// The shui0 clip is started before any button image is loaded.
		videoSurface.playExtracted(true,"shui0.mp4",AppState.cacheDir);
		videoSurface.setListener(videoListener);
        
        fruitPanel = (LinearLayout)findViewById(R.id.gameLayout);
        firstFruitButton = (MyButton)findViewById(R.id.grapesButton);
        secondFruitButton = (MyButton)findViewById(R.id.strawberryButton);
        thirdFruitButton = (MyButton)findViewById(R.id.durianButton);
        controlsLayout = (RelativeLayout)findViewById(R.id.headLayout);
        
        // Each button loads its image independently, so one missing file hides only that button.
        setButtonImage(firstFruitButton, "putao.png");
        setButtonImage(secondFruitButton, "caomei.png");
        setButtonImage(thirdFruitButton, "liulian.png");
        
	}
	
	/**
	 * The panel is hidden before playback starts. The callers here pass only 1, 2 or 3, which map
	 * to shui1, shui2 and shui3.
	 */
	private void playFruitVideo(int order) {
		setPanelVisibility(View.INVISIBLE);
		String vid = null;
		if(order==1)
			vid = "shui1.mp4";
		else if(order==2)
			vid = "shui2.mp4";
		else if(order==3)
			vid = "shui3.mp4";
		
		videoSurface.playExtracted(false,vid,AppState.cacheDir);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pausing and resuming the shared view follows this activity's lifecycle.
		videoSurface.pauseIfPlaying();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		videoSurface.resumeIfPaused();
	}

	/**
	 * Back while input is blocked is swallowed, otherwise it gets default handling. Other keys return
	 * false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		  case KeyEvent.KEYCODE_BACK:
			  if(!videoSurface.inputBlocked)
		      return super.onKeyDown(keyCode, event);
			  else return true;
		  default:
		      return false;
		  }
	}
}
