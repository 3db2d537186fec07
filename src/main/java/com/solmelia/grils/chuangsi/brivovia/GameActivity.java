/*
 * Shows the level list for the model in AppState.moteId. onCreate goes fullscreen, fills the
 * header from AppState, shows a loading dialog and requests the model info, handing the reply to
 * GameResponseHandler with action ID 0. Package-level static helpers take the activity as an
 * argument instead of using this. They give the separate handler and listener classes access to
 * its state: dismissing the loading dialog, clearing previousLevelsPassed, opening the level
 * dialog, requesting level data with action ID 1, loading images and extracting entries from the
 * model's data package.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.common.HttpHelper;
import com.solmelia.grils.chuangsi.brivovia.image.ImageLoader;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;
import com.solmelia.grils.chuangsi.brivovia.view.XListView;

import java.io.File;

public class GameActivity extends BaseActivity{

	
	private String leixing;
	private String video = null;

	GameListAdapter listAdapter;
	/**
	 * The actionID is handed to GameResponseHandler, so one handler class serves both requests:
	 * onCreate passes 0 for the model info and requestLevelData passes 1.
	 */
	final void requestData(String url, RequestParams params, int actionID) {
		HttpHelper.getWithParams(url, params, new GameResponseHandler(this,
				actionID));
	}

	/**
	 * Set by showLoadingDialog and reset to null when dismissed, so a second dismissLoadingDialog
	 * call does nothing.
	 */
	Dialog loadingDialog = null;
	/**
	 * Starts true and is cleared only through clearPreviousLevelsPassed.
	 */
	boolean previousLevelsPassed = true;

	/**
	 * Each call builds a new dialog and stores it in loadingDialog; key events on it go to
	 * GameKeyListener, which is given this activity.
	 */
	final void showLoadingDialog() {
		View loadingView = getLayoutInflater().inflate(R.layout.loading_dialog,
				null);

		loadingDialog = new Dialog(this, R.style.MyDialogStyle);
		loadingDialog.setContentView(loadingView);
		loadingDialog.setOnKeyListener(new GameKeyListener(this));
		loadingDialog.show();

	}

	/**
	 * Dismisses only when a dialog exists and is showing; a dialog that exists but is hidden keeps
	 * its reference.
	 */
	static void dismissLoadingDialog(GameActivity activity) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
	}

	static void clearPreviousLevelsPassed(GameActivity activity) {
		activity.previousLevelsPassed = false;
	}

	// Non-cancelable dialog asking the user what to do with the given level
	static void showLevelDialog(GameActivity activity, GameItem item) {
		// The buttons and prompt are looked up in the inflated dialogView after show(). Confirm
		// passes the item on to GameLevelClickListener; cancel hands the dialog to
		// GameDismissListener.
		View dialogView = activity.getLayoutInflater().inflate(
				R.layout.layout_dialog, null);
		final CenteredDialog dialog = new CenteredDialog(activity, dialogView, R.style.mydialog);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Button confirmButton = (Button) dialogView.findViewById(R.id.dialog_postbtn);
		Button cancelButton = (Button) dialogView.findViewById(R.id.dialog_negabtn);
		TextView tipText = (TextView) dialogView.findViewById(R.id.dialog_prompt);
		cancelButton.setText(activity.getResources().getString(R.string.is_fou));
		confirmButton.setText(activity.getResources().getString(R.string.is_shi));
		tipText.setText(activity.getResources().getString(R.string.is_jiesuo));
		confirmButton.setOnClickListener(new GameLevelClickListener(activity, dialog, item));
		cancelButton.setOnClickListener(new GameDismissListener(activity, dialog));
	}

	static void requestLevelData(GameActivity activity, String url, RequestParams params) {
		// Action ID 1 lets GameResponseHandler tell level replies apart from the model-info reply
		// requested with 0 in onCreate.
		activity.requestData(url, params, 1);
	}

	/**
	 * Each call creates its own ImageLoader, so reloadAll applies to that loader only.
	 */
	static void loadImage(String url, ImageView view) {
		ImageLoader loader = new ImageLoader();
		loader.display(url, view);
		loader.reloadAll();
	}

	// Extracts the named entry from the model's data package
	static boolean extractLevelFile(GameActivity activity, String name) {
		// The package is read from getDataDir(3)/<moteId>/data and extracted into
		// getDataDir(3)/<moteId>; for moteId "7" that is .../7/data into .../7.
		return AppUtils.extractTextZip(activity.context,
				new File(AppUtils.getDataDir(3) + "/" + AppState.moteId + "/data"),
				AppUtils.getDataDir(3) + "/" + AppState.moteId,
				AppState.moteId, name);
	}

	public final String getLeixing() {
		return leixing;
	}

	public final void setLeixing(String leixing) {
		this.leixing = leixing;
	}

	public final String getVideo() {
		return video;
	}

	public final void setVideo(String video) {
		this.video = video;
	}
	
	/**
	 * Assigned only in onCreate, so it is null before then.
	 */
	Context context;
	private TextView titleView;
	private TextView subtitleView;
	 XListView listView;
	/**
	 * Built when the activity is constructed and holds a reference to it.
	 */
	Handler handler = new GameHandler(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}
	/**
	 * Assigned only in onCreate's first-run branch; the imageView4 and guangban_ka_iv taps in
	 * onClick rely on that branch having run.
	 */
	private RelativeLayout guideLayout;
	ImageView guideImage;
	boolean isFirstLogin;

	/**
	 * ming_btn and yaoshi_btn share the BuyActivity case; guangban_ka_iv shows the first_tishi
	 * toast before hiding the guide.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ming_btn:
		case R.id.yaoshi_btn:
			startActivity(new Intent(this,BuyActivity.class));
			break;
		case R.id.fanhui_btn:
			finish();
			break;
		case R.id.imageView4:
			guideLayout.setVisibility(View.GONE);
			break;
		case R.id.guangban_ka_iv:
			AppUtils.showToast(context, getResources().getString(R.string.first_tishi)).show();
			guideLayout.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game_activity);
		context = this;
		
		titleView = (TextView) findViewById(R.id.yaoshishu_tv);
		subtitleView = (TextView) findViewById(R.id.ming_tv);
		subtitleView.setText(AppState.userXin);
		titleView.setText(AppState.userYaoshi);
		// The dialog is shown before the request is sent, so the response path can close it
		// through dismissLoadingDialog.
		showLoadingDialog();
		listView = (XListView) findViewById(R.id.game_listView);

		String url = ApiUrls.moteInfoUrl;
		
		// The URL is moteInfoUrl with moteId appended, with no params; for moteId "12" it is
		// moteInfoUrl + "12".
		requestData(url + AppState.moteId, null,0);
		// The guide is shown when isFirstRun reports false for key "3", and that key is then
		// marked; MainActivity uses key "2" for its own guide.
		if (!AppUtils.isFirstRun(this, "3")){
			guideLayout = (RelativeLayout) findViewById(R.id.xinshou_menu);
			guideImage = (ImageView) findViewById(R.id.guangban_ka_iv);
			guideLayout.setVisibility(View.VISIBLE);
			AppUtils.markFirstRun(context, "3");
			isFirstLogin = true;
		}
		new StringBuilder("isFistLogin=").append(AppUtils.isFirstRun(this, "3"));
		new StringBuilder("Constants.mote_id=").append(AppState.moteId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

}
