/*
 * Runs the hub as a chain of messages. onCreate queues 7 and then 1 or 2 on hubHandler, and
 * registerDevice queues 102. Server replies from sendRequest come back through TextResponseHandler
 * tagged with a mode: 1 model list, 2 paid order, 3 update check. showGallery fills the cover flow
 * and the shared state table AppUtils.itemsList, which onResume rebuilds after model data changes.
 * The splash timer and the list arrival each set a flag, so whichever comes second starts the
 * update check. Payments run through SDKCore, whose callbacks go to the static messageHandler.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivovia.payment.sdk.Product;
import com.brivovia.payment.sdk.Response;
import com.brivovia.payment.sdk.SDKCallbackListener;
import com.brivovia.payment.sdk.SDKCore;
import com.brivovia.payment.sdk.SDKError;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;
import com.solmelia.grils.chuangsi.brivovia.common.HttpHelper;
import com.solmelia.grils.chuangsi.brivovia.image.ImageLoader;
import com.solmelia.grils.chuangsi.brivovia.image.PlainImageLoader;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;
import com.solmelia.grils.chuangsi.brivovia.view.GalleryFlow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The hub: registers the device, loads the model list into the cover-flow gallery, checks for an
 * update, shows the ad picture and unlocks locked models through the payment SDK. Every reply and
 * timer ends up in MyHandler on the main thread.
 */
public class MyActivity extends BaseActivity implements SDKCallbackListener {

	/**
	 * How long the ad picture stays before the update check may run.
	 */
	private static final long splashTime = 3000L;

	/**
	 * The same object as this, set in onCreate.
	 */
	Context context;
	String logTag = "MyActivity";
	/**
	 * Created during field initialization on the main thread, so its messages and posted runnables
	 * run on the UI thread.
	 */
	Handler hubHandler = new MyHandler(this);
	/**
	 * Payment SDK results (20002, 20005, 20006). Static, since reply handlers only borrow it to
	 * build message 20003.
	 */
	static Handler messageHandler;
	/**
	 * Bound to the main looper explicitly, so a message sent from any thread is handled on the UI
	 * thread.
	 */
	Handler looperHandler = new ApkDownloadHandler(this, Looper.getMainLooper(), this);
	/**
	 * Kept in one field because cancelSplashTimer must remove the same instance that
	 * startSplashTimer posted.
	 */
	private StartupRunnable startupRunnable = new StartupRunnable(this);

	/**
	 * Starts empty and is replaced, not copied, by showGallery; onResume compares it by identity
	 * with AppState.itemList.
	 */
	ArrayList<BannerItem> productList = new ArrayList<BannerItem>();
	/**
	 * autoScroll treats galleryPosition as the adapter position of the list index currentIndex: at
	 * position 1000 showing index 3, model 5 sits at 1000 - 3 + 5 = 1002.
	 */
	int currentIndex;
	int galleryPosition;
	boolean autoScroll;
	GalleryFlow gallery;

	View lockView;
	ImageView splashImage;
	ImageView bigImage;
	View topLayout;
	View bottomLayout;
	private View guideView;

	long startTime;
	/** The ad time is over; set by the timer when the list has not arrived yet. */
	boolean splashOver;
	/** The list has arrived; the timer end then starts the update check. */
	boolean listArrived;

	int latestVersionCode;
	/**
	 * A value of 2 makes the download dialog's cancel button use DismissFinishListener; any other
	 * value uses CloseDialogListener.
	 */
	int updateType = 0;
	String downloadUrl;
	private CenteredDialog optionDialog;

	String requestJson;
	/**
	 * Set by startPay and sent as shangpin_id by submitOrder, so a payment must start before its
	 * order is submitted.
	 */
	String productPayId;
	long lastRequestTime;
	boolean paused;
	private Dialog loadingDialog;

	File cacheFile;
	boolean downloadCancelled;
	int reportedProgress;
	Dialog progressDialog;
	ProgressBar progressBar;
	TextView progressText;

	/**
	 * Written by scanImageFiles and read by writeSharePicture; being static, it is shared by every
	 * instance.
	 */
	static int imageCount;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.gallery_2);
		context = this;
		// Reassigned for each new hub, so SDK callbacks reach the newest instance.
		messageHandler = new MessageHandler(this);
		AppUtils.loadUserState(this);
		HttpHelper.getClient().setCookieStore(new PersistentCookieStore(this));
		AppState.screenWidth = getResources().getDisplayMetrics().widthPixels;
		// Rounded down with a floor of 1: a density of 0.75 gives 1, and 2.625 gives 2.
		AppState.density = Math.max(1, (int) getResources().getDisplayMetrics().density);

		topLayout = findViewById(R.id.layout_guangbo);
		bottomLayout = findViewById(R.id.img_ad_layout);
		splashImage = (ImageView) findViewById(R.id.img_ad);
		lockView = findViewById(R.id.iv_jiesuo);
		bigImage = (ImageView) findViewById(R.id.iv_big);
		gallery = (GalleryFlow) findViewById(R.id.gallery);
		guideView = findViewById(R.id.first_login);

		// The activity is handed to the SDK and implements SDKCallbackListener, whose methods
		// forward results to messageHandler.
		SDKCore.init(this, this);

		// Queued messages run only after onCreate returns, in this order: 7, then 1 if an ad url
		// is known or 2 if it is empty, then 102 from registerDevice.
		hubHandler.sendEmptyMessage(7);
		if (AppState.adImageUrl.length() > 0) {
			hubHandler.sendEmptyMessage(1);
		} else {
			hubHandler.sendEmptyMessage(2);
		}
		registerDevice();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A model was downloaded or its data cleared meanwhile, so the frames change.
		if (AppState.modelDataChanged && AppState.itemList == productList) {
			AppState.modelDataChanged = false;
			fillItemsList(productList);
			gallery.invalidate();
			// Each visible child is invalidated so its frame is redrawn from the rebuilt
			// AppUtils.itemsList.
			for (int i = 0; i < gallery.getChildCount(); i++) {
				gallery.getChildAt(i).invalidate();
			}
		}
	}

	@Override
	protected void onDestroy() {
		downloadCancelled = true;
		// Removing the pending StartupRunnable keeps the timer from firing after the activity is
		// destroyed.
		cancelSplashTimer();
		super.onDestroy();
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_my_qiandao:
			startActivity(new Intent(this, SignActivity.class));
			break;
		case R.id.btn_my_news:
			startActivity(new Intent(this, NewsActivity.class));
			break;
		case R.id.btn_my_wage:
		case R.id.btn_my_wageone:
			startActivity(new Intent(this, WageActivity.class));
			break;
		case R.id.btn_my_shezhi:
			startActivity(new Intent(this, SetActivity.class));
			break;
		// Tapping the guide overlay hides it; initUserInfo shows it only on the first run.
		case R.id.first_login:
			guideView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * The registration request itself runs when hubHandler handles 102; startTime records when it
	 * began.
	 */
	final void registerDevice() {
		startTime = System.currentTimeMillis();
		hubHandler.sendEmptyMessage(102);
	}

	/**
	 * Asked after the user info came back (code 1002).
	 */
	final void requestItemList() {
		sendRequest(ApiUrls.moteListUrl, null, 1);
	}

	/**
	 * Each call gets a new TextResponseHandler that carries the mode, so the reply knows what it
	 * answers; params may be null for a plain GET.
	 */
	final void sendRequest(String url, RequestParams params, int mode) {
		HttpHelper.getWithParams(url, params, new TextResponseHandler(this, mode));
	}

	final void startSplashTimer() {
		// Runs StartupRunnable after 3 s on the main thread. A second call before it fires queues
		// a second run, and cancelSplashTimer removes both.
		hubHandler.postDelayed(startupRunnable, splashTime);
	}

	final void cancelSplashTimer() {
		hubHandler.removeCallbacks(startupRunnable);
	}

	final void splashTimeOver() {
		splashOver = true;
	}


	/**
	 * The list has arrived before the ad time was over; the timer end starts the update check.
	 */
	final void markListArrived() {
		listArrived = true;
	}

	/**
	 * Builds the gallery over the list and shows the main part.
	 */
	final void showGallery(ArrayList list) {
		productList = list;
		fillItemsList(list);
		autoScroll = true;
		gallery.setAdapter(new ImageGalleryAdapter(this, this, list));
		gallery.setOnItemSelectedListener(new BannerSelectListener(this));
		// One listener serves both the big image and the gallery items; a gallery click passes the
		// tapped child view to it.
		final ItemClickListener clickListener = new ItemClickListener(this);
		bigImage.setOnClickListener(clickListener);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clickListener.onClick(view);
			}
		});
		// With 5 or more models the selection starts near Integer.MAX_VALUE / 2, rounded down to a
		// multiple of the size so that position modulo size is 0. For 5 models, 1073741823 - 3 =
		// 1073741820. With fewer, the default selection stays.
		if (list.size() >= 5) {
			int middle = Integer.MAX_VALUE / 2;
			gallery.setSelection(middle - middle % list.size());
		}
		// Queued only after the adapter and listeners are in place.
		hubHandler.sendEmptyMessage(8);
	}

	/**
	 * One map per model for the frames of BorderImageView: "ok" unlocked and downloaded, "no"
	 * unlocked without data, "lock" locked.
	 */
	final void fillItemsList(ArrayList list) {
		// The shared table is rebuilt from scratch; each map holds one entry keyed by the list
		// index as a string.
		AppUtils.itemsList.clear();
		for (int i = 0; i < list.size(); i++) {
			BannerItem item = (BannerItem) list.get(i);
			String status;
			// lock "1" means unlocked, so any other value, such as "0", gives "lock"; a null lock
			// throws NullPointerException.
			if (!item.lock.equals("1")) {
				status = "lock";
			} else if (testDownloadFile(item.id)) {
				status = "ok";
			} else {
				status = "no";
			}
			Map<String, String> map = new HashMap<String, String>();
			map.put(String.valueOf(i), status);
			AppUtils.itemsList.add(map);
		}
	}

	/**
	 * Once the first views exist, centres the saved model.
	 */
	final void autoScroll() {
		// Posted so it runs after the gallery has laid out its first views. It moves only when the
		// saved model is not already current, and does nothing if AppState.moteId matches no
		// model.
		hubHandler.post(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < productList.size(); i++) {
					if (productList.get(i).id.equals(AppState.moteId) && i != currentIndex) {
						gallery.setSelection(galleryPosition - currentIndex + i);
						break;
					}
				}
			}
		});
	}

	final boolean testDownloadFile(String moteId) {
		// A model counts as downloaded when the path <data dir 3>/<id>/data exists, whether as a
		// file or a folder.
		return new File(AppUtils.getDataDir(3) + "/" + moteId + "/data").exists();
	}

	final void hideVersionIcon() {
		// The hub has no version icon of its own; the loading look goes with bottomLayout.
	}

	/**
	 * Shows the first-login guide once.
	 */
	final void initUserInfo() {
		// The marker is written before the guide shows, so any later call finds it and does
		// nothing.
		if (!AppUtils.isFirstRun(this, "1")) {
			AppUtils.markFirstRun(this, "1");
			guideView.setVisibility(View.VISIBLE);
		}
	}

	final int getVersionCode(Context c) {
		try {
			// Yields 0 if the package lookup fails.
			return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * Dialog 0 is the network error, 1 the optional update, 2 the forced update, 3 the exit
	 * switch.
	 */
	final void showDialog(int which, String message, String okText) {
		// Both buttons get the which code, so their listeners act per dialog type. The dialog is
		// not cancelable, so only a button closes it, and the latest one is kept for
		// removeDownloadDialog.
		View view = getLayoutInflater().inflate(R.layout.layout_dialog, null);
		CenteredDialog dialog = new CenteredDialog(this, view, R.style.mydialog);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		((TextView) view.findViewById(R.id.dialog_prompt)).setText(message);
		Button okButton = (Button) view.findViewById(R.id.dialog_postbtn);
		okButton.setText(okText);
		okButton.setOnClickListener(new OptionDialogListener(this, dialog, which));
		view.findViewById(R.id.dialog_negabtn).setOnClickListener(new MyDialogClickListener(this, which, dialog));
		optionDialog = dialog;
	}


	/**
	 * With the negative button hidden, the OK button and its DismissListener are the only way out;
	 * this dialog is not kept in optionDialog.
	 */
	final void showInfoDialog(String message) {
		View view = getLayoutInflater().inflate(R.layout.layout_dialog, null);
		CenteredDialog dialog = new CenteredDialog(this, view, R.style.mydialog);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		((TextView) view.findViewById(R.id.dialog_prompt)).setText(message);
		Button okButton = (Button) view.findViewById(R.id.dialog_postbtn);
		okButton.setText(getResources().getString(R.string.queding));
		okButton.setOnClickListener(new DismissListener(this, dialog));
		view.findViewById(R.id.dialog_negabtn).setVisibility(View.GONE);
	}

	/**
	 * Unlike the other dialogs, this one stays cancelable. shangpinId goes to
	 * PurchaseClickListener, and priceText follows the localised prompt after a space.
	 */
	final void showUnlockDialog(String shangpinId, String priceText) {
		View view = getLayoutInflater().inflate(R.layout.layout_suodialog, null);
		CenteredDialog dialog = new CenteredDialog(this, view, R.style.mydialog);
		dialog.show();
		((TextView) view.findViewById(R.id.dialog_prompt)).setText(
				getResources().getString(R.string.is_jiesuo) + " " + priceText);
		view.findViewById(R.id.dialog_postbtn).setOnClickListener(new PurchaseClickListener(this, dialog, shangpinId));
		view.findViewById(R.id.dialog_negabtn).setOnClickListener(new CancelDialogListener(this, dialog));
	}

	final void showLoadingDialog() {
		// Each call makes a new dialog and overwrites loadingDialog, so dismissDialog reaches only
		// the latest one.
		View view = getLayoutInflater().inflate(R.layout.loading_dialog, null);
		loadingDialog = new Dialog(this, R.style.MyDialogStyle);
		loadingDialog.setContentView(view);
		loadingDialog.show();
	}


	final void dismissDialog() {
		// The field is cleared only when a showing dialog was dismissed.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}


	final void removeDownloadDialog() {
		// Closes the last dialog from showDialog if it is still shown; the field keeps its
		// reference.
		if (optionDialog != null && optionDialog.isShowing()) {
			optionDialog.dismiss();
		}
	}

	final void showDownloadProgress() {
		View view = getLayoutInflater().inflate(R.layout.layout_myprogressbar, null);
		CenteredDialog dialog = new CenteredDialog(this, view, R.style.mydialog);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		progressBar = (ProgressBar) view.findViewById(R.id.myProssBarhandle);
		// With a max of 1000, a progress value of 500 shows as 50% in ApkDownloadHandler.
		progressBar.setMax(1000);
		progressText = (TextView) view.findViewById(R.id.myProssBarhandleText);
		if (updateType == 2) {
			view.findViewById(R.id.dialog_cancelbtn).setOnClickListener(new DismissFinishListener(this, dialog));
		} else {
			view.findViewById(R.id.dialog_cancelbtn).setOnClickListener(new CloseDialogListener(this, dialog));
		}
		progressDialog = dialog;
		dialog.show();
		// The flags are reset before the thread starts, so the new download does not inherit the
		// cancel state or progress of an earlier one.
		downloadCancelled = false;
		reportedProgress = 0;
		// downloadUrl must be set before this call, because it is passed to the thread when the
		// thread is built.
		new ApkDownloadThread(this, downloadUrl).start();
	}

	static void installApk(File file, Context c) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// A file uri is used; FLAG_ACTIVITY_NEW_TASK lets c be a context that is not an activity.
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(intent);
	}

	/**
	 * Ten letters, as BuyActivity.generateRandomString.
	 */
	static String generateRandomLetters() {
		String str = "";
		for (int k = 0; k < 10; k++) {
			// The letter is 65 or 97 plus floor(random * 25), so it runs from A to Y or from a to
			// y. k = 0 always gives uppercase. For higher k the remainder is zero only when the
			// random divisor divides k exactly, which a random double almost never does, so in
			// practice only the first letter is uppercase.
			char c = k % (Math.random() * 2.0D + 1.0D) == 0.0D ? (char) (int) (Math.random() * 25.0D + 65.0D)
					: (char) (int) (Math.random() * 25.0D + 97.0D);
			str = str + c;
		}
		return str;
	}

	static void startPay(MyActivity activity, String appName, String productCode, String productId) {
		// Stored before paying, so the later submitOrder can send it. Any exception from pay is
		// only printed.
		activity.productPayId = productId;
		Intent intent = new Intent();
		intent.putExtra("app_name", appName);
		intent.putExtra("product_id", productCode);
		intent.putExtra("notify_url", "http://payment.example/androidpay/u9post");
		try {
			SDKCore.pay(activity, intent, activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Sends the paid order to the server, with ten random letters after its first 50 characters,
	 * as BuyActivity.submitOrder.
	 */
	final void submitOrder(String order) {
		// order must be at least 50 characters, or substring throws. A 60-character order becomes
		// 70: its first 50 characters, ten letters, then its last 10.
		lastRequestTime = System.currentTimeMillis();
		requestJson = order.substring(0, 50) + generateRandomLetters() + order.substring(50);
		RequestParams params = new RequestParams();
		params.put("shangpin_id", productPayId);
		params.put("str", requestJson);
		sendRequest(ApiUrls.payUrl, params, 2);
	}


	/**
	 * Keeps the SDK's currency ids and prices, in the SDK's order, for the unlock price.
	 */
	static void onInitFinished() {
		// The lists are filled only while pendingList is empty, so a second call adds nothing;
		// index i of pendingList and of historyList describe the same product.
		if (SDKCore.getProductList() != null && AppUtils.pendingList.size() == 0) {
			for (int i = 0; i < SDKCore.getProductList().size(); i++) {
				AppUtils.pendingList.add(((Product) SDKCore.getProductList().get(i)).getCurrencyId());
				AppUtils.historyList.add(((Product) SDKCore.getProductList().get(i)).getPrice());
			}
		}
	}

	@Override
	public void onErrorResponse(SDKError error) {
		// Error 20005 carries the SDK's error message as obj.
		messageHandler.sendMessage(messageHandler.obtainMessage(20005, error.getMessage()));
	}

	@Override
	public void onSuccessful(int code, Response response) {
		// Type 100 sends 20002 with no data, type 101 sends 20006 with the response data, and
		// other types are dropped.
		if (response.getType() == 100) {
			messageHandler.sendEmptyMessage(20002);
		} else if (response.getType() == 101) {
			messageHandler.sendMessage(messageHandler.obtainMessage(20006, response.getData()));
		}
	}

	/**
	 * The big picture of the selected model.
	 */
	static void loadImage(String url, ImageView view) {
		// A new loader is made for each call. display only parks the view on a cache miss, so
		// reloadAll must follow it to start the load.
		PlainImageLoader loader = new PlainImageLoader();
		loader.display(url, view);
		loader.reloadAll();
	}


	/**
	 * A gallery thumbnail, with rounded corners.
	 */
	static void loadRoundedCornerBitmap(String url, ImageView view) {
		// The same two-step call as loadImage, on ImageLoader.
		ImageLoader loader = new ImageLoader();
		loader.display(url, view);
		loader.reloadAll();
	}

	/**
	 * Runs on MyFolderScanThread.
	 */
	final void scanImageFiles(String dir) {
		// Counts .jpg, .png and .jpeg files in dir, ignoring case and subfolders. A missing or
		// unreadable dir gives a null listing and a count of 0.
		int count = 0;
		File[] files = new File(dir).listFiles();
		if (files != null) {
			for (File file : files) {
				String name = file.getName().toLowerCase();
				if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg"))) {
					count++;
				}
			}
		}
		imageCount = count;
	}

	/**
	 * Runs on MyFolderScanThread: writes the picture that the share dialog sends, if it is
	 * missing.
	 */
	final void writeSharePicture() {
		File file = new File(AppUtils.getImageDir() + "/1b0c567b5a3825c21411dee6e32352a0.jpg");
		// The file is kept only when it exists and the scan found at least one image; otherwise
		// the launcher icon is written over it as a JPEG at quality 90.
		if (imageCount > 0 && file.exists()) {
			return;
		}
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		// decodeResource can return null, and then nothing is written.
		if (bitmap == null) {
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
