/*
 * Runs the home screen. onCreate sets AppState.cacheDir, which the other screens pass to
 * playExtracted for their clips. It then takes the application's shared video view, starts
 * shouye-kaichang.mp4 on it and registers MainVideoEndListener. Button taps open the game, feet,
 * fruit and buy screens unless the video view blocks input. onResume refreshes the header from
 * AppState, loading the saved user state when userXin is empty, and uses the current clip to
 * decide whether the bottom bar shows; onPause always hides it.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;
import com.solmelia.grils.chuangsi.brivovia.view.VideoSurfaceView;

public class MainActivity extends BaseActivity {

	VideoSurfaceView videoView;

	RelativeLayout bottomLayout;

	/**
	 * Created with this activity at construction and registered on the shared view in onCreate.
	 */
	private VideoStateListener stateListener = new MainVideoEndListener(this);

	private TextView titleText;
	private TextView subtitleText;
	private MyApp app;
	private Context context;
	private RelativeLayout guideLayout;

	public void onClick(View v) {
		// Taps are ignored while the shared video view blocks input.
		if (videoView.inputBlocked)
			return;
		// gouwucheButton, ming_btn, yaoshi_btn and guangban_ming all open BuyActivity;
		// guangban_ming also hides the guide.
		switch (v.getId()) {
		case R.id.gameButton:
			startActivity(new Intent(this, GameActivity.class));
			break;
		case R.id.niejiaoButton:
			startActivity(new Intent(this, PinchFeetActivity.class));
			break;
		case R.id.songshuiguoButton:
			startActivity(new Intent(this, FruitActivity.class));
			break;
		case R.id.gouwucheButton:
			startActivity(new Intent(this, BuyActivity.class));
			break;
		case R.id.ming_btn:
		case R.id.yaoshi_btn:
			startActivity(new Intent(this, BuyActivity.class));
			break;
		// guideLayout is assigned only in onCreate's first-run branch, and both guide cases depend
		// on it.
		case R.id.guangban_ming:
			guideLayout.setVisibility(View.GONE);
			startActivity(new Intent(this,BuyActivity.class));
			break;
		case R.id.imageView1:
			guideLayout.setVisibility(View.GONE);
			break;
		case R.id.fanhui_btn:
			finish();
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		// Set on every creation of this screen; GuessCandyActivity builds its clip paths from the
		// same static.
		AppState.cacheDir = AppUtils.getDataDir(2)+"/cache";
		
		app = (MyApp) getApplicationContext();
		context = this;
		videoView = app.getVideoView();
		videoView.playExtracted(false, "shouye-kaichang.mp4",
				AppState.cacheDir);
		videoView.setListener(stateListener);
		bottomLayout = (RelativeLayout) findViewById(R.id.functionLayout);

		titleText = (TextView) findViewById(R.id.yaoshishu_tv);
		subtitleText = (TextView) findViewById(R.id.ming_tv);
		
		AppState.debugMode = true;
		
		// The guide is shown when isFirstRun reports false for key "2", which is marked right
		// after; GameActivity uses key "3".
		if (!AppUtils.isFirstRun(context, "2")){
			guideLayout = (RelativeLayout) findViewById(R.id.xinshou_menu);
			guideLayout.setVisibility(View.VISIBLE);
			AppUtils.markFirstRun(context, "2");
		}
		new StringBuilder("isFistLogin=").append(AppUtils.isFirstRun(this, "2"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Finishes the screen held in ViewActivity.instance, which must be non-null at this point.
		ViewActivity.instance.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		videoView.pauseIfPlaying();
		// The bottom bar is hidden on every pause; onResume shows it again only when the intro is
		// no longer current.
		bottomLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// User state is reloaded only when userXin is null or empty, before it is written to the
		// header.
		if(AppState.userXin==null||AppState.userXin.equals("")){
			AppUtils.loadUserState(context);
		}
		subtitleText.setText(AppState.userXin);
		titleText.setText(AppState.userYaoshi);
		// While the intro is current, the bar stays hidden. Any clip other than shouye-kong.mp4,
		// for example cai0.mp4, is replaced by shouye-kong.mp4 and the bar is shown.
		if (videoView.currentVideo.equals("shouye-kaichang.mp4")) {
			bottomLayout.setVisibility(View.GONE);
		} else {
			if (!videoView.currentVideo.equals("shouye-kaichang.mp4")
					&& !videoView.currentVideo.equals("shouye-kong.mp4"))
				videoView.playExtracted(true, "shouye-kong.mp4", AppState.cacheDir);
			bottomLayout.setVisibility(View.VISIBLE);
		}
		// Runs after any clip switch above.
		videoView.resumeIfPaused();

	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		}
}
