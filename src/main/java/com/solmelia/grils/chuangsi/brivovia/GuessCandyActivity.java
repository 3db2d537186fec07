/*
 * Runs a guessing round on three coloured candies for the current model. onCreate takes the video
 * surface held by the application, starts the intro clip, loads the three button images from the
 * model's data package with bundled drawables as fallback, and reads the level values from the
 * intent. A colour tap either opens the buy dialog or calls playGuess. playGuess draws a random
 * win or loss against difficulty, picks the matching clip, reports the outcome to the server while
 * the intimacy goal is unmet, and plays the clip. Static helpers let the listener, task and
 * response-handler classes show the choice buttons, clear isPlaying and open the result dialog.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
import com.solmelia.grils.chuangsi.brivovia.view.MyButton;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;
import com.solmelia.grils.chuangsi.brivovia.view.VideoSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GuessCandyActivity extends BaseActivity{


	TextView qinmiduText;
	
		
	
	VideoSurfaceView videoView;


	
	/**
	 * Created with this activity at construction; registered on the shared video view in onCreate.
	 */
	private VideoStateListener stateListener = new GuessCandyVideoEndListener(
			this);

	private LinearLayout buttonLayout;
	private RelativeLayout candyLayout;

	// 从上一级菜单传来的参数
	private int difficulty = 20;
	private String guankaId;
	/**
	 * These values are compared only as strings. When nowQinmidu equals needQinmidu, rounds post
	 * nothing to the server and the buy-dialog gate in onClick never triggers.
	 */
	String nowQinmidu = "";
	String needQinmidu = "";
	String originalQinmidu = "";
	String gameType;
	String videoName;

	/**
	 * Set to true only in playGuess when userXin is "1"; cleared through clearPlaying.
	 */
	boolean isPlaying;
	/**
	 * True only after a win was posted in the current round; it decides whether GuessCandyShowTask
	 * is scheduled.
	 */
	private boolean waitingResult = false;
	/**
	 * Set to plus_qinmixu only when a win is posted.
	 */
	int iconResId;
	ImageView candyImage;

	private MyButton redButton;
	private MyButton yellowButton;
	private MyButton greenButton;
	TextView titleText;
	RelativeLayout startLayout;
	private MyApp app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.guess_candy_activity);
		app = (MyApp)getApplicationContext();
		// The video surface is shared through the application, so currentVideo and inputBlocked carry
		// over from other screens.
		videoView = app.getVideoView();
		videoView.playExtracted(false, "cai-kaichang.mp4",
				AppState.cacheDir);
		videoView.setListener(stateListener);
		buttonLayout = (LinearLayout) findViewById(R.id.gameLayout);
		candyLayout = (RelativeLayout) findViewById(R.id.headLayout);
		startLayout = (RelativeLayout) findViewById(R.id.menu_layout);
		candyImage = (ImageView) findViewById(R.id.imageView);
		redButton = (MyButton) findViewById(R.id.redButton);
		yellowButton = (MyButton) findViewById(R.id.yelloButton);
		greenButton = (MyButton) findViewById(R.id.greenButton);
		// Each button falls back to its bundled drawable when loadBitmap returns null.
		setButtonBackground(redButton, "hong.png");
		setButtonBackground(yellowButton, "huang.png");
		setButtonBackground(greenButton, "lv.png");
		Intent intent = getIntent();

		// Without "nandu" no extras are read: difficulty stays 20, the level fields stay null and
		// the intimacy fields empty, so rounds post nothing.
		if (intent.hasExtra("nandu")) {
			String nandu = intent.getStringExtra("nandu");
			// parseInt is not guarded, so "nandu" must be an integer string. For "35", a round is
			// won when nextInt(99) is below 35, i.e. 35 of its 99 outcomes.
			difficulty = Integer.parseInt(nandu);
			guankaId = intent.getStringExtra("guankai_id");
			nowQinmidu = intent.getStringExtra("now_qinmidu");
			needQinmidu = intent.getStringExtra("need_qinmidu");
			gameType = intent.getStringExtra("leixing");
			videoName = intent.getStringExtra("video");
			// Keeps the starting value, while nowQinmidu is the one compared against needQinmidu.
			originalQinmidu = nowQinmidu;

		}
		qinmiduText = (TextView) findViewById(R.id.yaoshishu_tv);
		titleText = (TextView) findViewById(R.id.ming_tv);
		titleText.setText(AppState.userXin);
		qinmiduText.setText(nowQinmidu);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onClick(View v) {
		// All taps are ignored while the video view blocks input.
		if (videoView.inputBlocked)
			return;
		switch (v.getId()) {
		case R.id.fanhui_btn:
			// The shared view is switched to shouye-kong.mp4 on the way out, so the next screen
			// does not start on this screen's clip.
			startActivity(new Intent(this, GameActivity.class));
			finish();
			videoView.playExtracted(true, "shouye-kong.mp4", AppState.cacheDir);
			break;
		case R.id.menu_layout:
			// Only acts while the intro is the current clip; the tap then replaces it with
			// cai0.mp4.
			if (!videoView.isPlayingVideo("cai-kaichang.mp4"))
				break;
			videoView.playExtracted(true, "cai0.mp4",
					AppState.cacheDir);
			break;
		case R.id.redButton:
			// A user whose userXin is "0" and who has not reached needQinmidu gets the buy dialog
			// instead of a round. For example, userXin "0", now "3", need "5" opens the dialog,
			// while now "5", need "5" plays.
			if (AppState.userXin.equals("0")&&!nowQinmidu.equals(needQinmidu)) {
				AppUtils.showBuyDialog(this);
				break;
			}
			playGuess(1, difficulty);
			break;
		case R.id.yelloButton:
			if (AppState.userXin.equals("0")&&!nowQinmidu.equals(needQinmidu)) {
				AppUtils.showBuyDialog(this);
				break;
			}
			playGuess(2, difficulty);
			break;
		case R.id.greenButton:
			if (AppState.userXin.equals("0")&&!nowQinmidu.equals(needQinmidu)) {
				AppUtils.showBuyDialog(this);
				break;
			}
			playGuess(3, difficulty);
			break;
		}
	}



	/**
	 * Decodes getDataDir(3)/<moteId>/image/<name>. When that file is absent it extracts the images
	 * from the model's data package and decodes again. It returns null when extraction fails,
	 * decoding fails or anything throws.
	 */
	private static Bitmap loadBitmap(String name) {
		Bitmap bitmap = null;
		String dir = AppUtils.getDataDir(3);
		String path = dir + "/" + AppState.moteId + "/image/"
				+ name;
		try {
			File file = new File(path);
			if (file.exists()) {
				// 本地缓存存在直接读取
				bitmap = BitmapFactory.decodeFile(path);
			} else{
				String zipPath = dir+ "/" + AppState.moteId + "/data";
				File zipFile = new File(zipPath);
				String destDir = dir+ "/" + AppState.moteId;
				if(AppUtils.extractImages(zipFile, destDir,AppState.moteId))
					bitmap = BitmapFactory.decodeFile(path);
			}

		} catch (Exception e) {
		}
		return bitmap;
	}

	/**
	 * 设置按钮的背景图片
	 * @param btn 按钮实例
	 * @param name　图片名
	 */
	private void setButtonBackground(final MyButton btn, final String name) {
		// On a null bitmap the name picks the resource; any name other than hong.png or huang.png
		// falls through to lv.
		Bitmap bitmap = loadBitmap(name);
		if(bitmap!=null){
			btn.setBackgroundDrawable(new BitmapDrawable(getResources(),bitmap));
		}else{
			if (name.equals("hong.png")) {
				btn.setBackgroundResource(R.drawable.hong);
			} else if (name.equals("huang.png")) {
				btn.setBackgroundResource(R.drawable.huang);
			} else {
				btn.setBackgroundResource(R.drawable.lv);
			}
		}
	}
	
	/**
	 * The choice buttons and candy area are always toggled together.
	 */
	private void setLayoutVisibility(int visibility){
		buttonLayout.setVisibility(visibility);
		candyLayout.setVisibility(visibility);
	}

	/**
	 * Same extraction as GameActivity.extractLevelFile, but the activity itself is passed as the
	 * context.
	 */
	static boolean extractCandyFile(GuessCandyActivity activity, String name) {
		return AppUtils.extractTextZip(activity,
				new File(AppUtils.getDataDir(3) + "/" + AppState.moteId + "/data"),
				AppUtils.getDataDir(3) + "/" + AppState.moteId,
				AppState.moteId, name);
	}

	static void showChoiceLayout(GuessCandyActivity activity) {
		activity.setLayoutVisibility(View.VISIBLE);
	}

	static void clearPlaying(GuessCandyActivity activity) {
		activity.isPlaying = false;
	}

	/**
	 * Cannot be cancelled by back or an outside touch, so the user must choose: confirm goes to
	 * GuessCandyDressStartListener and cancel to GuessCandyDismissListener.
	 */
	static void showResultDialog(GuessCandyActivity activity) {
		View alertView = activity.getLayoutInflater().inflate(
				R.layout.layout_dialog, null);
		final CenteredDialog alertDialog = new CenteredDialog(activity, alertView, R.style.mydialog);
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
		Button confirmButton = (Button) alertView.findViewById(R.id.dialog_postbtn);
		Button cancelButton = (Button) alertView.findViewById(R.id.dialog_negabtn);
		((TextView) alertView.findViewById(R.id.dialog_prompt)).setText(activity.getResources().getString(R.string.isshiping_title));
		confirmButton.setText(activity.getResources().getString(R.string.yes_shiping));
		cancelButton.setText(activity.getResources().getString(R.string.no_shiping));
		confirmButton.setOnClickListener(new GuessCandyDressStartListener(activity, alertDialog));
		cancelButton.setOnClickListener(new GuessCandyDismissListener(activity, alertDialog));
	}

	/**
	 * 
	 * @param choice
	 *            用户选择的糖果
	 * @param win
	 *            设置输赢的概率
	 */
	private void playGuess(int choice, int win) {
		// 设置不可视，并显示结果
		setLayoutVisibility(View.INVISIBLE);
		// nextInt(99) yields 0 to 98, so the win chance is win/99. The default 20 gives 20/99,
		// about 20%; any win of 99 or more always wins and 0 or less never does.
		int result = 1;
		int number;
		Random r = new Random();
		number = r.nextInt(99);// 获取随机数
		if (number < win)// 随机数小于设置值，则获胜
			result = 1;
		else
			// 否则失败
			result = 2;

		// nextInt(2) is already 0 or 1, so wrong is 1 or 2 and indexes one of the two clips left
		// after removing the chosen colour.
		int wrong = (r.nextInt(2)) % 2 + 1;// 猜错时随机选一种结果
		String name = null;
		List<String> list = new ArrayList<String>();
		list.add("cai-hong2.mp4");
		list.add("cai-huang2.mp4");
		list.add("cai-lv2.mp4");
		// A win plays the chosen colour's "1" clip. A loss removes the chosen colour's "2" clip
		// from the three and picks one of the other two; choice 2 with wrong 2 leaves [hong2, lv2]
		// and plays cai-lv2.mp4.
		if (choice == 1 && result == 1)
			name ="cai-hong1.mp4";
		else if (choice == 2 && result == 1)
			name = "cai-huang1.mp4";
		else if (choice == 3 && result == 1)
			name  = "cai-lv1.mp4";
		else if (result == 2) {
			// 猜错了，去掉用户选择的项
			list.remove(choice - 1);
			name = list.get(wrong - 1);
		}

		// Reset at the start of every round so a previous win does not schedule the show task
		// again.
		waitingResult = false;
		if (result == 1) {
			// Both outcomes send mote_id and guanka, and only while the goal is unmet; they differ
			// only in the URL, userWinUrl or userLoseUrl.
			if(!nowQinmidu.equals(needQinmidu)){
				iconResId = R.drawable.plus_qinmixu;
				RequestParams params = new RequestParams();
				params.put("mote_id",AppState.moteId);
				params.put("guanka", guankaId);
				requestData(ApiUrls.userWinUrl, params);
				waitingResult = true;
			}
		} else {
			if(!nowQinmidu.equals(needQinmidu)){
				waitingResult = false;
				RequestParams params = new RequestParams();
				params.put("mote_id",AppState.moteId);
				params.put("guanka", guankaId);
				requestData(ApiUrls.userLoseUrl, params);
			}
		}
		// Any other userXin value leaves isPlaying unchanged.
		if (AppState.userXin.equals("1"))
			isPlaying = true;
		if (waitingResult) {
			// Runs GuessCandyShowTask 3000 ms after a posted win, on a Handler for the calling
			// thread; onClick calls playGuess on the UI thread.
			new Handler().postDelayed(new GuessCandyShowTask(this),3000);
		}
		// The clip starts right after the request is sent, without waiting for the server's reply.
		videoView.playExtracted(false, name, AppState.cacheDir);
	}

	/**
	 * 接收服务器数据
	 */
	private void requestData(String url, RequestParams params) {
		// Win and loss replies both go to one GuessCandyResponseHandler with no action ID, unlike
		// GameActivity's requests.
		HttpHelper.getWithParams(url, params, new GuessCandyResponseHandler(
				this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 暂停播放
		videoView.pauseIfPlaying();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If the intro is still the current clip, the start overlay is hidden; currentVideo must
		// be non-null here.
		if (videoView.currentVideo.equals("cai-kaichang.mp4")) {
			startLayout.setVisibility(View.GONE);
		}
		// 恢复播放
		videoView.resumeIfPaused();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is consumed while input is blocked. Otherwise it asks for confirmation in a dialog that,
			// unlike the result dialog, stays cancelable.
			if(videoView.inputBlocked)
				return true;
    		// Back opens a yes/no dialog: yes goes to GuessCandyHomeListener and no to
    		// GuessCandyCancelListener.
    		View alertView = getLayoutInflater().inflate(
					R.layout.layout_dialog, null);
			// 初始化Dialog
			final CenteredDialog alertDialog = new CenteredDialog(this, alertView,R.style.mydialog);
			alertDialog.show();
			Button goHome = (Button) alertView.findViewById(R.id.dialog_postbtn);
			Button returnCur = (Button) alertView.findViewById(R.id.dialog_negabtn);
			TextView alertText = (TextView) alertView.findViewById(R.id.dialog_prompt );
			alertText.setText(getResources().getString(R.string.is_fanhui));
			goHome.setText(getResources()
					.getString(R.string.is_shi));
			returnCur.setText(getResources()
					.getString(R.string.is_fou));
			goHome.setOnClickListener(new GuessCandyHomeListener(
							this, alertDialog));
			returnCur.setOnClickListener(new GuessCandyCancelListener(
							this, alertDialog));
			return true;
		default:
			break;
		}
		// Keys other than back return false without calling super.onKeyDown, so they are reported
		// as unhandled.
		return false;
	}
}
