/*
 * Screen that lists sign-in entries loaded from the server. onCreate shows an exit-able loading
 * dialog and requests the list for the device time zone. Every GET goes through requestData, which
 * hands HttpHelper a WageResponseHandler carrying a type code: 0 for the first list, 1 for a paged
 * list, 2 for a user refresh, so responses can be told apart. Dialogs are handled by
 * showLoadingDialog, dismissLoadingDialog and a one-button tip dialog whose button is wired to
 * WageDismissListener.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.common.HttpHelper;
import com.solmelia.grils.chuangsi.brivovia.image.ImageLoader;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

import java.util.TimeZone;

public class WageActivity extends BaseActivity{
	ListView listView ;
	TextView titleView;
	Dialog loadingDialog;
	WageAdapter adapter;
	//时区
	private String timeZoneId;
	private String tag = "tag";
	
	private final int msgLoadSuccess = 101;
	private final int msgLoadFail = 102;
	private final int msgNext = 103;
	private final int msgRetry = 104;
	/**
	 * Created during field initialisation, so it binds to the Looper of the main thread, where
	 * activities are constructed.
	 */
	Handler handler = new WageHandler(this);
	
	// 显示只有一个按钮的提示框
	void showTipDialog(String message) {
		View view = getLayoutInflater().inflate(R.layout.layout_dialog_wage, null);
		CenteredDialog dialog = new CenteredDialog(this, view, R.style.mydialog);
		// Neither the back key nor an outside touch closes it, so the button is the only way out.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Button button = (Button) view.findViewById(R.id.dialog_postbtn);
		((TextView) view.findViewById(R.id.dialog_pro_prompt)).setText(message);
		button.setText(getResources().getString(R.string.queding));
		button.setOnClickListener(new WageDismissListener(this, dialog));
	}
	
	// 把图片载入到给定的ImageView
	static void loadImage(String url, ImageView imageView) {
		ImageLoader task = new ImageLoader();
		task.display(url, imageView);
		task.reloadAll();
	}
	
	final void requestData(String url,RequestParams params,int type) {
		HttpHelper.getWithParams(url,params,new WageResponseHandler(this,type));
	}
	
	private void showLoadingDialog(boolean canExit) {
		View view = getLayoutInflater().inflate(R.layout.loading_dialog, null);
		loadingDialog = new Dialog(this, R.style.MyDialogStyle);
		loadingDialog.setContentView(view);
		// canExit is passed to WageKeyListener, which decides how key presses on the dialog are
		// handled.
		loadingDialog.setOnKeyListener(new WageKeyListener(this, canExit));
		
		loadingDialog.show();
	}
	
	void dismissLoadingDialog() {
		// Setting the field to null after dismissing makes a second call do nothing, and the next
		// showLoadingDialog builds a new dialog.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	void requestRefresh() {
		// Type 2 with no parameters asks flushUserUrl for fresh user data.
		requestData(ApiUrls.flushUserUrl, null, 2);
	}
	
	/**
	 * 发送请求列表
	 * @param url
	 */
	public final void requestPage(String url) {
		// Paged loads use canExit false and the same shiqu time-zone parameter as the first load;
		// url is appended to ApiUrls.hostBase.
		showLoadingDialog(false);
		RequestParams requestParams = new RequestParams();
		requestParams.put("shiqu", timeZoneId);
		requestData(ApiUrls.hostBase + url, requestParams,1);
	}
	
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.fanhui_btn:
			finish();
			break;
		case R.id.wage_btn_share:
			
			AppUtils.showShareDialog(this);
			break;
		default:
			break;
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
		setContentView(R.layout.wage_activity);
		titleView = (TextView) findViewById(R.id.ming_tv);
		
		// The header starts from AppState.userXin before any response arrives.
		titleView.setText(AppState.userXin);
		
		
		// 取得时区
		TimeZone tz = TimeZone.getDefault();
		// A zone id such as "Asia/Shanghai" is what gets sent as shiqu.
		timeZoneId = tz.getID();
		// The first load passes canExit true, unlike requestPage.
		showLoadingDialog(true);
		listView = (ListView) findViewById(R.id.wagelistView);
		
		View footer = getLayoutInflater().inflate(R.layout.listview_footer, null);
		// The footer is added before any adapter is set, which older ListView versions require.
		listView.addFooterView(footer);
		
		//添加签到列表
		final RequestParams requestParams = new RequestParams();
		requestParams.put("shiqu", timeZoneId);
		// Type 0 marks this as the initial list request.
		requestData(ApiUrls.timeSignGetUrl, requestParams,0);
		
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

	@Override
	protected void onStart() {
		super.onStart();
		// 调用广告SDK
		com.selnenia.adsdk.a_2.a();
		com.selnenia.adsdk.a_2.i();
		com.selnenia.adsdk.a_2.a();
		com.selnenia.adsdk.a_2.a();
		com.selnenia.adsdk.a_2.b();
		com.selnenia.adsdk.a_2.a().e();
		com.selnenia.adsdk.a_2.a().d();
		com.selnenia.adsdk.a_2.a().a(this);
		com.selnenia.adsdk.a_2.a().b(this);
		com.selnenia.adsdk.a_2.a().h();
		com.selnenia.adsdk.a_2.a();
	}
	@Override
	protected void onStop() {
		super.onStop();
		com.selnenia.adsdk.a_2.a().c();
	}
}
