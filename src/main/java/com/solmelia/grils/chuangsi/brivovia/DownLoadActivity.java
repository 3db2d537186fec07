/*
 * Shows a model's cover picture and downloads that model's data archive. onCreate uses the cached
 * picture file if it exists. Otherwise it shows a loading dialog and fetches the picture through
 * ImageDownloadHandler. Any of four views opens a dialog worded by Wi-Fi state; its confirm button
 * goes to DownLoadConfirmListener with the model id. showDownloadProgress prepares <data dir
 * 3>/<moteId>/data, and startDownload streams the archive there with FileDownloadCallback, sending
 * the stored cookies. The flags, progress views and dialogs are fields on this activity, and the
 * activity is passed to each listener and handler.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.PersistentCookieStore;
import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.common.HttpHelper;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.HttpHandler;

import org.apache.http.cookie.Cookie;

public class DownLoadActivity extends BaseActivity	 {

	private String motoId;
	private String fmPicUrl;
	private ImageView imageView;
	/**
	 * Path is <image dir>/<keyOne><moteId>. It is the cache checked in onCreate and read by
	 * showLocalPic.
	 */
	String localPicPath;
	File picFile;
	Handler progressHandler = new DownLoadProgressHandler(this);
	Context context = this;
	String version;
	/**
	 * downloadStarted is set by startDownload and never cleared here. downloading is set by
	 * startDownload and cleared when a progress dialog opens.
	 */
	boolean downloading = false, downloadStarted = false;
	/**
	 * Holds the running download returned by FinalHttp.
	 */
	HttpHandler handler;
	ProgressBar progressBar;
	TextView progressText;
	Dialog loadingDialog;
	CenteredDialog dialog;

	
	/**
	 * 显示本地图片
	 */
	final void showLocalPic() {
			try {
				// decodeFile returns null for an unreadable file, which leaves the image empty.
				// Any exception is swallowed, so a bad cache shows nothing instead of crashing.
				Bitmap  bitmap = BitmapFactory.decodeFile(localPicPath);
				imageView.setImageBitmap(bitmap);
			} catch (Exception e) {
			}
	}

	/**
	 * 展示下载进度对话框并开始下载
	 * @param moteId
	 */
	void showDownloadProgress(String moteId) {
		// The flag is reset before the dialog opens, and startDownload sets it again at the end of
		// this method.
		downloading = false;
		View layout = getLayoutInflater().inflate(R.layout.layout_myprogressbar, null);
		dialog = new CenteredDialog(this, layout, R.style.mydialog);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		progressBar = (ProgressBar) layout.findViewById(R.id.myProssBarhandle);
		progressText = (TextView) layout.findViewById(R.id.myProssBarhandleText);
		// The bar uses a 0..1000 scale, and the progress updates must use the same scale.
		progressBar.setMax(1000);
		((Button) layout.findViewById(R.id.dialog_cancelbtn)).setOnClickListener(new DownLoadStopListener(this));
		String url = ApiUrls.dataDownloadUrl + moteId;
		File baseDir = new File(AppUtils.getDataDir(3));
		File moteDir = new File(baseDir.toString(), moteId);
		// mkdir creates only the last level, so the data directory from getDataDir(3) must already
		// exist.
		if (!moteDir.exists()) {
			moteDir.mkdir();
		}
		File dataFile = new File(moteDir.toString(), "data");
		if (!dataFile.exists()) {
			// A creation failure is only printed; the download is still started on that path.
			try {
				dataFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The archive is written to the same <moteId>/data file that extractData later unpacks.
		startDownload(url, dataFile.getAbsolutePath());
	}

	/**
	 * 展示重试对话框
	 * @param version
	 */
	private void showRetryDialog(String version) {
		View layout = getLayoutInflater().inflate(R.layout.layout_dialog, null);
		final CenteredDialog dialog = new CenteredDialog(this, layout, R.style.mydialog);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Button ok = (Button) layout.findViewById(R.id.dialog_postbtn);
		Button no = (Button) layout.findViewById(R.id.dialog_negabtn);
		TextView text = (TextView) layout.findViewById(R.id.dialog_prompt);
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// wifiConnected selects the yes_wifi text; otherwise no_wifi is shown.
		boolean wifiConnected = netInfo != null && netInfo.isConnected(); 
		if(wifiConnected) {
			text.setText(getResources().getString(R.string.yes_wifi));	
		} else {
			text.setText(getResources().getString(R.string.no_wifi));
		}
		// The confirm listener receives the value passed in; onClick always passes
		// AppState.moteId.
		ok.setOnClickListener(new DownLoadConfirmListener(this,dialog,version));
		no.setOnClickListener(new DownLoadDismissListener(this,dialog));
	}

	/**
	 * 展示下载失败对话框：确定重新下载，取消关闭
	 * @param msg
	 */
	void showDownloadDialog(String msg) {
		View layout = getLayoutInflater().inflate(R.layout.layout_dialog, null);
		final CenteredDialog dialog = new CenteredDialog(this, layout, R.style.mydialog);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Button ok = (Button) layout.findViewById(R.id.dialog_postbtn);
		Button no = (Button) layout.findViewById(R.id.dialog_negabtn);
		TextView text = (TextView) layout.findViewById(R.id.dialog_prompt);
		text.setText(msg);
		// The confirm button is relabelled "retry" and restarts with AppState.moteId. The negative
		// button keeps its layout text.
		ok.setText(R.string.retry);
		ok.setOnClickListener(new DownLoadConfirmListener(this,dialog,AppState.moteId));
		no.setOnClickListener(new DownLoadDismissListener(this,dialog));
	}

	/**
	 * 开始下载
	 * @param url
	 * @param target
	 */
	final void startDownload(String url, String target) {
		FinalHttp finalHttp = new FinalHttp();
		downloadStarted  = true;
		downloading = true;
		String cookieStr = "";
		// Each stored cookie is appended as name=value;. For example, cookies a=1 and b=2 give
		// "a=1;b=2;".
		PersistentCookieStore cookieStore = new PersistentCookieStore(this.context);
		List<Cookie> cookies = cookieStore.getCookies();
		for (int i = 0; i < cookies.size(); i++) {
			cookieStr += cookies.get(i).getName() + "=" + cookies.get(i).getValue() + ";";
		}
		// cookieStr is never null, so the check passes whenever at least one cookie was added.
		if (cookieStr != null && cookieStr.length() > 1) {
			finalHttp.addHeader("Cookie", cookieStr);
			finalHttp.addHeader("Cookie2", "$Version=1");
		}
		handler = finalHttp.download(url, target, true, new FileDownloadCallback(this));
	}

	void showToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 关闭加载对话框
	 */
	void dismissLoadingDialog() {
		// The field is nulled after dismissing, so a second call does nothing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * 解压下载的数据
	 */
	boolean extractData() {
		// Same unpacking as in DiceActivity, but it checks for "isdata.txt".
		return AppUtils.extractTextZip(context,
				new File(AppUtils.getDataDir(3) + "/" + AppState.moteId + "/data"),
				AppUtils.getDataDir(3) + "/" + AppState.moteId, AppState.moteId, "isdata.txt");
	}
	
	
	/**
	 * on click method
	 */
	public void onClick(View v) {
			switch (v.getId()) {
			case R.id.fanhui_btn:
				finish();
				break; 
			case R.id.download_hint_word:
				// All four views open the same dialog for the current model.
				showRetryDialog(AppState.moteId);
				break;
			case R.id.down_load_picture:
				showRetryDialog(AppState.moteId);
				break;
			case R.id.download_edition:
				showRetryDialog(AppState.moteId);
				break;
			case R.id.download_personal:
				showRetryDialog(AppState.moteId);
				break;		
			}
	}

	/**
	 * 初始化界面
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.download_activity);
		localPicPath = AppUtils.getImageDir() + "/" + AppState.keyOne +AppState.moteId;
		imageView = (ImageView) this.findViewById(R.id.down_load_picoure);	
		Intent intent = getIntent();
		if (intent.hasExtra("mote_id")) {
			motoId = intent.getStringExtra("mote_id");
			// Without the "mote_id" extra, fmPicUrl stays null and is still used for the picture
			// request below.
			fmPicUrl = intent.getStringExtra("fm_pic");
			version = intent.getStringExtra("version");
		}
		picFile = new File(localPicPath);
		if(picFile.exists()) {
			showLocalPic();
		} else {
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.loading_dialog,null);	
			// DownLoadKeyListener handles key presses while this dialog is up.
			loadingDialog = new Dialog(this, R.style.MyDialogStyle);
			loadingDialog.setContentView(layout);	
			loadingDialog.setOnKeyListener(new DownLoadKeyListener(this));	
			loadingDialog.show();		
			// Only PNG and JPEG responses are passed to ImageDownloadHandler.
			String[] contentTypes = { "image/png", "image/jpeg" };
			HttpHelper.getBinary(fmPicUrl, new ImageDownloadHandler(this,contentTypes));
			}
		// debugMode is global state, and it is switched on whenever this screen is created.
		AppState.debugMode =true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are added, so the options menu is empty.
		return true;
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
