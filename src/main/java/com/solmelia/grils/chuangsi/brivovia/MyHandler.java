/*
 * Runs MyActivity's work by message code on the looper this handler was created on. The codes
 * cover the splash image and timer (1, 2), the update check result (3), user-info retries (101,
 * 102), the arrival of the item list (1001, 1002), product lock state (1005, 1003) and payment
 * follow-up (20003, 20004). Codes 8 and 5 change the layout, and code 7 starts a folder scan
 * thread. All state lives in activity fields and AppState, and unknown codes are ignored.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solmelia.grils.chuangsi.brivovia.common.ApiUrls;
import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import java.util.ArrayList;

final class MyHandler extends Handler {

	final MyActivity activity;

	MyHandler(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Codes 1 and 2 both restart the splash timer. Code 1 shows AppState.adImageUrl, and code
		// 2 shows a fixed image first.
		case 1: {
			activity.cancelSplashTimer();
			MyActivity.loadImage(AppState.adImageUrl, activity.splashImage);
			activity.startSplashTimer();
		}
		break;
		case 2: {
			activity.splashImage.setImageResource(R.drawable.wel_guanggao);
			activity.cancelSplashTimer();
			activity.startSplashTimer();
		}
			break;
		case 3: {
			// The installed version code is compared against latestVersionCode, which must already
			// be set on the activity.
			int versionCode = activity.getVersionCode(activity);

			// msg.obj must be an Integer. 1 and 2 offer an update only when the installed version
			// is below latestVersionCode, 3 asks to exit, and any other value goes straight to
			// showGallery.
			if ((Integer) msg.obj == 1) {
				if (versionCode < activity.latestVersionCode) {
					activity.showDialog(1, activity.getResources().getString(R.string.update_tishi1),
							activity.getResources().getString(R.string.update));
				} else {
					activity.showGallery(AppState.itemList);
				}
			} else if ((Integer) msg.obj == 2) {
				if (versionCode < activity.latestVersionCode) {
					activity.showDialog(2, activity.getResources().getString(R.string.update_tishi2),
							activity.getResources().getString(R.string.update));
				} else {
					activity.showGallery(AppState.itemList);
				}
			} else if ((Integer) msg.obj == 3) {
				// Code 3 shows the exit dialog whatever the installed version is.
				activity.showDialog(3, activity.getResources().getString(R.string.update_tishi3),
						activity.getResources().getString(R.string.tuichu_app));
			} else {
				activity.showGallery(AppState.itemList);
			}
		}
			break;
		case 101: {
			// Elapsed time is measured from activity.startTime. For example, 3200 ms posts code
			// 102 one second later, while 5000 ms or more shows the retry dialog with action 0.
			long endTime = System.currentTimeMillis();
			long useTime = endTime - activity.startTime;
			int sleepTime = 5000;
			if (useTime < sleepTime) { // 5秒内每秒重试一次
				sendEmptyMessageDelayed(102, 1000);
			} else {
				activity.showDialog(0, activity.getResources().getString(R.string.is_netservice),
						activity.getResources().getString(R.string.retry));
			}
			new StringBuilder().append("time===").append(useTime).toString();
		}
			break;
		case 1001: {
			// Stores the item list, then either requests update info (result code 3) or marks the
			// list as arrived.
			AppState.itemList = (ArrayList) msg.obj;
			if (activity.splashOver) {
				activity.sendRequest(ApiUrls.updateUrl, null, 3);
			} else {
				activity.markListArrived();
			}
		}
			break;
		case 1002:
			activity.requestItemList();
			break;
		case 1005: {
			activity.productList = (ArrayList) msg.obj;

			// msg.obj must be a list of BannerItem, and currentIndex must be within it.
			if (((BannerItem) activity.productList.get(activity.currentIndex)).lock
					.equals("1")) {
				// Lock "1" hides the overlay; any other value leaves the overlay's visibility as
				// it was.
				activity.lockView.setVisibility(View.GONE);
			}

			String tag = activity.logTag;
		}
			break;
		case 1003: {
			activity.dismissDialog();
			// msg.obj carries a product id. Each product whose id equals the trimmed id gets lock
			// "1", and the overlay hides when the received id equals the id at currentIndex.
			String productIdTemp = msg.obj.toString();
			for (int i = 0; i < activity.productList.size(); i++) {
				if (((BannerItem) activity.productList.get(i)).id.equals(productIdTemp.trim())) {
					((BannerItem) activity.productList.get(i)).lock = "1";

					if (productIdTemp.equals(((BannerItem) activity.productList
							.get(activity.currentIndex)).id)) {
						activity.lockView.setVisibility(View.GONE);
					}
				}
			}
		}
			break;
		case 102: {
				String id;
				
				// 获取保存的用户id，"0"表示首次使用
				String phoneid = AppUtils.getUserId(activity.context);
				if (phoneid.equals("0")) {
					String char1 = MyActivity.generateRandomLetters();
					long unix = System.currentTimeMillis();
					// For example, letters "ab" and a millisecond value of 123 give the id
					// "ab1237".
					id = char1 + unix + "7";
					
					// 首次使用，保存生成的用户id
					AppUtils.saveUserId(activity.context, id);
				} else {
					id = phoneid;
				}

				RequestParams params = new RequestParams();
				params.put("phoneid", id);
				params.put("qudao_id", "7");
				
				// Result code 0 routes the reply to the user-info handling in sendRequest.
				activity.sendRequest(ApiUrls.userInfoUrl, params, 0);
			}
			break;
		case 20003: {
				String tag = activity.logTag;
				// A payment is resent only within 20000 ms of lastRequestTime and with a stored
				// requestJson. Otherwise the progress dialog closes and the user gets either the
				// after_pay_stop message (when paused) or the buy_network toast.
				if (System.currentTimeMillis() - activity.lastRequestTime < 20000L && activity.requestJson != null) {
					RequestParams params = new RequestParams();
					params.put("shangpin_id", activity.productPayId);
					params.put("str", activity.requestJson);

					tag = activity.logTag;
					StringBuilder sb = new StringBuilder().append("json=").append(activity.requestJson);
					
					activity.sendRequest(ApiUrls.payUrl, params, 2);
				} else {
					if (activity.paused) {
					    tag = activity.logTag;
					    activity.dismissDialog();
						activity.hubHandler.sendMessage(activity.hubHandler.obtainMessage(
							20004, activity.getResources().getString(R.string.after_pay_stop)));
					} else {
					    tag = activity.logTag;
					    activity.dismissDialog();
						AppUtils.showToast(activity.context, activity.getResources().getString(R.string.buy_network)).show();
					}
				}
			}
			break;
		case 20004: {
			// msg.obj holds the text for the info dialog, and the progress dialog is closed before
			// it is shown.
			String sendStr = msg.obj.toString();
			activity.dismissDialog();
			activity.showInfoDialog(sendStr);
		}
			break;
		case 8: {
			String tag = activity.logTag;
			// Swaps the bottom bar for the top bar, hides the version icon and then loads user
			// info.
			activity.bottomLayout.setVisibility(View.GONE);
			activity.topLayout.setVisibility(View.VISIBLE);
			activity.hideVersionIcon();
			activity.initUserInfo();
		}
			break;
		case 7:
			// Each code 7 starts a new scan thread, so two quick 7 messages run two scans.
			new MyFolderScanThread(this).start();
			break;
		case 5:
			activity.topLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
