/*
 * Runs a dice betting round on the shared video view. The player bets on one of two sides.
 * rollDice draws 18 dice faces with the last one weighted by difficulty, and reports a win or loss
 * through DiceInfoHandler when nowQinmidu differs from needQinmidu and userXin is not "0". It then
 * plays a one-shot animation that posts DiceHideRunnable when it ends. onCreate must run first: it
 * takes the video view from the application object, attaches DiceVideoListener, binds the layouts
 * and reads the intent strings that onClick and rollDice compare. Back and the return button both
 * lead to GameActivity.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.common.HttpHelper;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;
import com.solmelia.grils.chuangsi.brivovia.view.VideoSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DiceActivity extends BaseActivity {
	private ImageView diceImage; // 骰子
	RelativeLayout hintLayout;
	private RelativeLayout buttonLayout;
	TextView levelText, countText;
	/**
	 * videoName is set by rollDice to the result clip: "shai2.mp4" on a win, "shai1.mp4" on a
	 * loss. videoPath holds the "video" extra.
	 */
	String videoName, videoPath;
	private Integer[] diceFaces = { R.drawable.shaizi1, R.drawable.shaizi2, R.drawable.shaizi3, R.drawable.shaizi4, R.drawable.shaizi5,
			R.drawable.shaizi6 };
	private MyApp app;
	private LinearLayout controlLayout;
	VideoSurfaceView videoView;
	private String guankaId;
	/**
	 * These strings are only compared with equals. When nowQinmidu equals needQinmidu, rolls still
	 * run but send no report. lastQinmidu keeps the value read in onCreate.
	 */
	String nowQinmidu = "", needQinmidu = "", lastQinmidu = "", leixing;
	ImageView frameImage;
	/**
	 * Set to plus_qinmixu only when a win is reported.
	 */
	int frameResId;
	RelativeLayout diceLayout;
	private VideoStateListener videoListener = new DiceVideoListener(this);

	/**
	 * control the visibility of both top bar and bottom bar.
	 * 
	 * @param state
	 */
	void setControlsVisibility(int state) {
		// Both bars change together. rollDice hides them with INVISIBLE, so they keep their space,
		// and updateStatus shows them again.
		controlLayout.setVisibility(state);
		buttonLayout.setVisibility(state);
	}

	/**
	 * show the top and bottom bars again after a round
	 */
	void updateStatus() {
		setControlsVisibility(View.VISIBLE);
	}

	/**
	 * the delayed end of a round is done
	 */
	void resetRound() {
		resetPending = false;
	}

	
	/**
	 * roll the dice, report the result and play the dice animation
	 * 
	 * @param code 1 or 2, the side the player bets on
	 */
	private void rollDice(int code) {
		int res = 0;
		// If the opening clip is still current, switch to shai0 before the roll.
		if ("shai-kaichang.mp4".equals(videoView.currentVideo)) {
			videoView.playExtracted(true, "shai0.mp4",
					AppState.cacheDir);
		}
		
		setControlsVisibility(View.INVISIBLE);

		int number = 0;
		int nandu = difficulty;
		// Entries are indices 0..5 into diceFaces. faces[0] is never drawn; it only constrains
		// faces[1].
		int[] faces = new int[18];

		for (int i = 0; i < faces.length; i++) {
			List num = new ArrayList();
			num.add(0);
			num.add(1);
			num.add(2);
			num.add(3);
			num.add(4);
			num.add(5);
			if (i != 0) {
				//不会出现连续重复数字
				for (int j = 0; j < num.size(); j++) {
					if (((Integer) num.get(j)) == faces[i - 1]) {
						num.remove(j);
					}
				}
			}
			int k = new Random().nextInt(num.size());
			faces[i] = (Integer) num.get(k);
		}
		// nextInt(99) already yields 0..98, so the %100 changes nothing. With the default
		// difficulty of 30, a win comes up 30 times out of 99.
		number = (new Random().nextInt(99))%100;
		
		// Either side wins exactly when number < nandu. Example with nandu 30 and code 1: number
		// 17 gives faces[17] = 2 and res 3, a win. Number 50 gives 50%3+3 = 5 and res 6, a loss.
		if (code ==1) {
			if (number >= nandu) {
				faces[17] = number%3 + 3;
			} else {
				faces[17] = number%3;
			}
		} else if (code == 2) {
			if (number < nandu) {
				faces[17] = number%3 + 3;
			} else {
				faces[17] = number%3;
			}
		} else {
			// Any code other than 1 or 2 forces res 1, which falls into the loss branch below.
			faces[17] = 0;
		}
		res = faces[17] + 1;
		videoName = null;
		rewardPending = false;
		// Side 1 wins on 1..3 and side 2 on 4..6, matching the faces chosen above.
		if (code ==1 && res == 1 || code ==1 && res == 2 || code ==1 && res == 3 || code ==2 && res == 4 || code ==2 && res == 5 || code ==2 && res == 6) {
			// 成功
			videoName = "shai2.mp4";
			// No report is sent when the level strings match or userXin is "0". In those cases
			// rewardPending stays false.
			if (!nowQinmidu.equals(needQinmidu)&&!AppState.userXin.equals("0")) {
				frameResId = R.drawable.plus_qinmixu;
				RequestParams params = new RequestParams();
				params.put("mote_id", AppState.moteId);
				params.put("guanka", guankaId);
				postRequest(ApiUrls.userWinUrl,params);
				rewardPending = true;
			}
		} else {
			// 失败
			videoName = "shai1.mp4";
			if (!nowQinmidu.equals(needQinmidu) && !AppState.userXin.equals("0")) {
				
				RequestParams params = new RequestParams();
				params.put("mote_id", AppState.moteId);
				params.put("guanka", guankaId);
				postRequest(ApiUrls.userLoseUrl,params);
				rewardPending = false;

			}
		}
		
		// resetPending is cleared again by resetRound.
		if (AppState.userXin.equals("1")) {
			resetPending = true;

		}
		
		/*** 播放骰子动画 ***/
		AnimationDrawable anim = new AnimationDrawable();
		int duration = 0;
		// Frames 1..17 run at 117 ms each, 1989 ms in all. The hide runnable is posted for that
		// same delay, so it fires as the last face appears.
		for (int i = 1; i < 18; i++) {
			anim.addFrame(getResources().getDrawable(diceFaces[faces[i]]), 117);
			duration += 117;
		}
		Handler handler = new Handler();
		handler.postDelayed(new DiceHideRunnable(this), duration);
		// One-shot, so the animation stops on faces[17], the face that decided the result.
		anim.setOneShot(true);
		diceImage.setImageDrawable(anim);
		anim.start();

	}

	/**
	 * extract the downloaded data of the current model and check the given file
	 * 
	 * @param fileName
	 */
	boolean extractFile(String fileName) {
		// Unpacks <data dir 3>/<moteId>/data into <data dir 3>/<moteId> and returns AppUtils'
		// result for fileName.
		return AppUtils.extractTextZip(this,
				new File(AppUtils.getDataDir(3) + "/" + AppState.moteId + "/data"),
				AppUtils.getDataDir(3) + "/" + AppState.moteId, AppState.moteId, fileName);
	}

	/**
	 * dialog shown when the round is over
	 */
	void showRoundEndDialog() {
		View layout = getLayoutInflater().inflate(R.layout.layout_dialog, null);
		final CenteredDialog dialog = new CenteredDialog(this,
				layout, R.style.mydialog);
		// The dialog cannot be cancelled, so one of its two buttons must be pressed to close it.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Button ok = (Button)layout.findViewById(R.id.dialog_postbtn);
		Button no = (Button)layout.findViewById(R.id.dialog_negabtn);
		TextView text = (TextView)layout.findViewById(R.id.dialog_prompt);
		text.setText(getResources().getString(R.string.isshiping_title));
		ok.setText(getResources().getString(R.string.yes_shiping));
		no.setText(getResources().getString(R.string.no_shiping));
		ok.setOnClickListener(new DiceDressListener(this, dialog));
		no.setOnClickListener(new DiceCloseListener(this, dialog));
	}

	/**
	 * on click
	 */
	public void onClick(View v) {
		// Taps are ignored while the video view blocks input.
		if( (!videoView.inputBlocked)) {
			switch (v.getId()) {
			case R.id.largeButton:
				// With userXin "0" and unmatched level strings, the buy dialog replaces the roll.
				// The large button bets on side 2.
				if (AppState.userXin.equals("0") && !nowQinmidu.equals(needQinmidu)) {
					AppUtils.showBuyDialog(this);
					break;
				}
				rollDice(2); 
			
				break;
			case R.id.fanhui_btn:
				// Leaves for GameActivity and switches the shared video to the home clip. The clip
				// is started after finish() because the view belongs to the application.
				startActivity(new Intent(this, GameActivity.class));
				this.finish();
				videoView.playExtracted(true, "shouye-kong.mp4", AppState.cacheDir);
				break;
			case R.id.menu_layout:
				// Tapping the hint area skips the opening clip.
				if(videoView.isPlayingVideo("shai-kaichang.mp4")) {
				videoView.playExtracted(true, "shai0.mp4",
						AppState.cacheDir);
				}
			break;		
			case R.id.smallButton:
				if (AppState.userXin.equals("0") && !nowQinmidu.equals(needQinmidu)) {
					AppUtils.showBuyDialog(this);
					break;
				}
				rollDice(1);
				break;
			}
		}

	}

	/**
	 * report the round result
	 * 
	 * @param url
	 * @param params
	 */
	private void postRequest(String url, RequestParams params) {
		// The request is sent with HttpHelper.getWithParams, and DiceInfoHandler receives the
		// reply.
		HttpHelper.getWithParams(url, params, new DiceInfoHandler(DiceActivity.this));
	}
	
	
	/**
	 * 初始化界面
	 * @param savedInstanceState
	 * 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dice_activity);
		app = (MyApp) this.getApplicationContext();
		videoView = app.getVideoView();
		// The opening clip starts before the listener is attached.
		videoView.playExtracted(false, "shai-kaichang.mp4",
				AppState.cacheDir);
		videoView.setListener(videoListener);
		controlLayout = (LinearLayout) this
				.findViewById(R.id.gameLayout);
		diceImage = (ImageView) this.findViewById(R.id.diceImageView);
		frameImage = (ImageView) this.findViewById(R.id.imageView);
		diceLayout = (RelativeLayout) this.findViewById(R.id.diceLayout);
		buttonLayout = (RelativeLayout) this.findViewById(R.id.headLayout);
		hintLayout = (RelativeLayout) findViewById(R.id.menu_layout);
		Intent intent = getIntent();
		// Without the nandu extra, difficulty stays 30, the level fields stay null and the
		// intimacy fields empty. parseInt throws NumberFormatException on a non-numeric value.
		if (intent.hasExtra("nandu")) {
			// The extra arrives as a string and becomes the win threshold compared in rollDice.
			difficulty = Integer.parseInt(intent.getStringExtra("nandu"));
			guankaId = intent.getStringExtra("guankai_id");
			nowQinmidu = intent.getStringExtra("now_qinmidu");
			needQinmidu = intent.getStringExtra("need_qinmidu");
			leixing = intent.getStringExtra("leixing");
			videoPath = intent.getStringExtra("video");
			lastQinmidu = nowQinmidu;
			
		}
		
		levelText = (TextView) this.findViewById(R.id.yaoshishu_tv);
		countText = (TextView) this.findViewById(R.id.ming_tv);
		// userXin is shown as-is, and nowQinmidu is shown in the level text.
		countText.setText(AppState.userXin);
		levelText.setText(nowQinmidu);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	
	}

	/**
	 * Default threshold when the intent carries no "nandu".
	 */
	private int difficulty = 30;
	/**
	 * rewardPending is true only after a win report is sent in rollDice. resetPending is set when
	 * userXin is "1".
	 */
	boolean rewardPending, resetPending;
    /**
     * onKeyDown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
                      
          switch (keyCode) {            
          case KeyEvent.KEYCODE_BACK: 
               // Back is always consumed. The leave dialog appears only when the video is not
               // blocking input, and unlike the round-end dialog it can be cancelled.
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
                     ok.setOnClickListener(new DiceGameListener(this, dialog));
                     no.setOnClickListener(new DiceDismissListener(this, dialog));     
                } 
               return true;                         
          default: 
               return false;
          }                    
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		// The video view outlives this activity, so playback is paused here and resumed in
		// onResume.
		videoView.pauseIfPlaying();
	}

	@Override
	protected void onResume() {
		super.onResume();	
		// While the opening clip is current, the hint layout is hidden.
		if(videoView.currentVideo.equals("shai-kaichang.mp4")) {
			hintLayout.setVisibility(View.GONE);
		}
		videoView.resumeIfPaused();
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
