/*
 * One water-gun game level: the player fires left or right, a random roll checked against the
 * difficulty percentage decides win or loss, and a matching clip plays on the app-wide
 * VideoSurfaceView. While the current intimacy differs from the level's required value, each
 * result is reported through WaterGunInfoHandler, and a reported win also schedules
 * WaterGunShowTask after 3 s. The level data arrives as Intent extras in onCreate. The control and
 * header layouts are hidden during a shot until showLayout makes them visible, and clicks and the
 * back key do nothing while videoView.inputBlocked is set.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import java.util.Random;

public class WaterGunActivity extends BaseActivity {
	
	/**
	 * Win chance in percent; it stays 20 when the intent carries no nandu extra.
	 */
	private int difficulty = 20;// 游戏难度值（百分比）
	private String  guankaId;// 关卡ID
	// 游戏视频
	VideoSurfaceView videoView;
	ImageView imageView;
	
	/**
	 * Drawable for the result image, set to plus_qinmixu when a win is reported.
	 */
	int imageResId;
	// 玩家挑战关卡之前的亲密度
	String originalQinmidu = "";
	// 当前亲密度
	String nowQinmidu = "";
	// 关卡所需要的亲密度
	String needQinmidu = "";
	// Title部分：亲密度/信
	TextView titleView;
	TextView subtitleView;
	
	/**
	 * True only for a shot whose win was reported; it decides whether the delayed WaterGunShowTask
	 * is posted.
	 */
	private boolean requestSent = false;// 是否已提交获胜请求
	/**
	 * Set in handleShot when AppState.userXin is "1" and cleared by resetUnlocked.
	 */
	boolean unlocked;
	String type;// 关卡类型
	String videoName;
	private RelativeLayout overlayLayout;
	private LinearLayout controlLayout;
	
	private MyApp app;
	
	// 视频监听
	private VideoStateListener videoListener = new WaterGunCallback(this);
	/**
	 * Shows or hides the control row and the header overlay together.
	 */
	final void setLayoutVisibility(int visibility){
		controlLayout.setVisibility(visibility);
		overlayLayout.setVisibility(visibility);
	}
	/**
	 * pos is 1 for the left button and 2 for the right; difficulty is compared with a roll from 0
	 * to 98.
	 */
	private void handleShot(int pos, int difficulty) {
		// 视频播放过程中隐藏控制布局
		setLayoutVisibility(View.INVISIBLE);
		// 随机一个0~98的数
		int result = (new Random().nextInt(99));  
		int results;
		// 根据随机数的结果来获得胜利或失败的状态
		if (result < difficulty) {
			results = 1;
		} else {
			results = 2;
		}
		// 根据攻击方向（左/右）和结果选择视频
		String videoName = null;
		// Side and outcome map to four clips: a win plays the "2" clip and a loss the "1" clip;
		// any other pos leaves videoName null.
		if (pos == 1 && results == 1) {
			videoName = "qiang-zuo2.mp4";
		} else if (pos == 2 && results == 1) {
			videoName = "qiang-you2.mp4";
		} else if (pos == 1 && results == 2) {
			videoName = "qiang-zuo1.mp4";
		} else if (pos == 2 && results == 2) {
			videoName = "qiang-you1.mp4";
		} 
		
		// Reset on every shot so that only this shot's reported win can post the delayed task.
		requestSent = false;
		if (results == 1) {
			// 亲密度未达到关卡所需值时提交获胜请求
			if (!nowQinmidu.equals(needQinmidu)) {
				// The check is an exact string comparison, so when the now and need values are
				// equal no result is sent.
				imageResId = R.drawable.plus_qinmixu;
				RequestParams params = new RequestParams();
				params.put("mote_id", AppState.moteId);
				params.put("guanka", guankaId);
				Log.e("tag", "mote_id=" + AppState.moteId + 
						",guanka_id=" + guankaId);
				sendRequest(ApiUrls.userWinUrl, params);
				requestSent = true;
			}
		} else if (results == 2) {
			if (!nowQinmidu.equals(needQinmidu)) {
				RequestParams params = new RequestParams();
				params.put("mote_id", AppState.moteId);
				params.put("guanka", guankaId);
				sendRequest(ApiUrls.userLoseUrl, params);
				requestSent = false;
			}
		}
		// The unlock flag follows the global userXin at the time of the shot, not the server's
		// reply.
		if(AppState.userXin.equals("1")){
			unlocked = true;
		}
		if (requestSent){
			// new Handler() binds to the calling thread's Looper, which is the main thread because
			// handleShot is called from onClick.
			new Handler().postDelayed(new WaterGunShowTask(this), 3000L);
		}
		// Shot clips play with false, while the idle clips in this activity use true.
		videoView.playExtracted(false, videoName, AppState.cacheDir);
	}
	
	
	// 发送请求，并根据请求的结果采取行动
	private void sendRequest(String url, RequestParams params) {
		// The same handler class serves both the win and the loss URL.
		HttpHelper.getWithParams(url, params, new WaterGunInfoHandler(this));
	}
	
	void showLayout() {
		setLayoutVisibility(View.VISIBLE);
	}
	
	// 检查当前模特目录下的数据文件
	boolean checkModelData(String name) {
		// Passes the model's data file and its folder under data dir 3, the model id and name to
		// AppUtils.extractTextZip and returns that result.
		return AppUtils.extractTextZip(this,
				new File(AppUtils.getDataDir(3) + "/" + AppState.moteId + "/data"),
				AppUtils.getDataDir(3) + "/" + AppState.moteId, AppState.moteId, name);
	}
	
	void resetUnlocked() {
		unlocked = false;
	}
	
	void showResultDialog() {
		View layout = getLayoutInflater().inflate(R.layout.layout_dialog, null);
		CenteredDialog dialog = new CenteredDialog(this, layout, R.style.mydialog);
		// Neither back nor an outside touch closes it; one of the two buttons must be pressed.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Button btnLeft = (Button) layout.findViewById(R.id.dialog_postbtn);
		Button btnRight = (Button) layout.findViewById(R.id.dialog_negabtn);
		((TextView) layout.findViewById(R.id.dialog_prompt)).setText(getResources().getString(R.string.isshiping_title));
		btnLeft.setText(getResources().getString(R.string.yes_shiping));
		btnRight.setText(getResources().getString(R.string.no_shiping));
		btnLeft.setOnClickListener(new WaterGunStartListener(this, dialog));
		btnRight.setOnClickListener(new WaterGunDismissListener(this, dialog));
	}
	
	// 监听Buttons click 然后返回信息给后台
	public void onClick(View view) {
		// inputBlocked belongs to the shared video view; while it is set every button here is
		// ignored.
		if (!videoView.inputBlocked) {
			switch (view.getId()) {
			case R.id.fanhui_btn:
				startActivity(new Intent(this, GameActivity.class));
				finish();
				// The video view is app-wide, so the home clip is started here even after
				// finish().
				videoView.playExtracted(true, "shouye-kong.mp4", AppState.cacheDir);
				break;
			case R.id.leftButton:
				// A user whose userXin is "0" and whose intimacy is still below the requirement
				// gets the buy dialog instead of a shot.
				if (AppState.userXin.equals("0")&&!nowQinmidu.equals(needQinmidu)) {
					AppUtils.showBuyDialog(this);
				} else {
					handleShot(1, difficulty);
				}
				break;
			case R.id.rightButton:
				if (AppState.userXin.equals("0")&&!nowQinmidu.equals(needQinmidu)) {
					AppUtils.showBuyDialog(this);
				} else {
					handleShot(2, difficulty);
				}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.water_gun_activity);
		// The cast requires the application class to be MyApp.
		app = (MyApp)getApplicationContext();
		videoView = app.getVideoView();
		videoView.playExtracted(true, "qiang0.mp4",AppState.cacheDir);
		// 设置视频监听
		videoView.setListener(videoListener);

		controlLayout = (LinearLayout) findViewById(R.id.gameLayout);
		imageView = (ImageView) findViewById(R.id.imageView);
		overlayLayout = (RelativeLayout) findViewById(R.id.headLayout);
		

		// 接收传入参数
		Intent intent = getIntent();
		// Level values are read only when nandu is present; without it the intimacy strings stay
		// empty and guankaId stays null.
		if (intent.hasExtra("nandu")) {
			// parseInt throws NumberFormatException on a non-numeric nandu.
			difficulty = Integer.parseInt(intent.getStringExtra("nandu"));
			guankaId = intent.getStringExtra("guankai_id");
			nowQinmidu = intent.getStringExtra("now_qinmidu");
			needQinmidu = intent.getStringExtra("need_qinmidu");
			type = intent.getStringExtra("leixing");
			videoName = intent.getStringExtra("video");
			// Intimacy before any shot, kept apart from nowQinmidu.
			originalQinmidu = nowQinmidu;
		}
		// 显示亲密度
		titleView = (TextView) findViewById(R.id.yaoshishu_tv);
		subtitleView = (TextView) findViewById(R.id.ming_tv);
		subtitleView.setText(AppState.userXin);
		titleView.setText(nowQinmidu);
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	// 监听某个keycode被按下时的事件回调
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean processed = false;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is always consumed: when input is free it opens a confirm dialog, otherwise it
			// is swallowed so that the playing clip cannot be left.
			if (!videoView.inputBlocked) {
				View layout = getLayoutInflater().inflate(
						R.layout.layout_dialog, null);
				final CenteredDialog dialog = new CenteredDialog(this,
						layout, R.style.mydialog);
				// Unlike the result dialog, this one stays cancelable.
				dialog.show();
				
				Button btnLeft = (Button) layout.findViewById(R.id.dialog_postbtn);
				Button btnRight = (Button) layout.findViewById(R.id.dialog_negabtn);
				TextView textView = (TextView) layout.findViewById(R.id.dialog_prompt);
				
				textView.setText(getResources().getString(
						R.string.is_fanhui));
				btnLeft.setText(getResources().getString(R.string.is_shi));
				btnRight.setText(getResources().getString(
						R.string.is_fou));
				btnLeft.setOnClickListener(new WaterGunGameListener(this, dialog));
				btnRight.setOnClickListener(new WaterGunCloseListener(this, dialog));
				processed = true;
			} else {
				processed = true;
			}
			break;
		}
		// Keys other than back return false, so they are not handled here.
		return processed;
	}
	// 视频部分
	@Override
	protected void onPause() {
		super.onPause();
		// The shared view is paused with this activity and resumed in onResume.
		videoView.pauseIfPlaying();
	}

	@Override
	protected void onResume() {
		super.onResume();
		videoView.resumeIfPaused();
	}
}
