/*
 * Turns the share result codes sent by ShareCallback into toasts: 101 failure, 102 success, 103
 * cancelled, and any other code is ignored. On 102 it first requests the share reward from the
 * server. It reads AppUtils.appContext, so showShareDialog must have run before any message
 * arrives.
 */
package com.solmelia.grils.chuangsi.brivovia.common;

import android.os.Handler;
import android.os.Message;

import com.solmelia.grils.chuangsi.brivovia.R;

/**
 * 处理分享结果的消息并给出提示
 */
final class MessageHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 101:
			AppUtils.showToast(
					AppUtils.appContext,
					AppUtils.appContext.getResources().getString(
							R.string.share_failure)).show();
			break;
		case 102:
			// 分享成功后调用服务器的分享接口
			AppUtils.requestShareReward(ApiUrls.signShareUrl);

			AppUtils.showToast(
					AppUtils.appContext,
					AppUtils.appContext.getResources().getString(
							R.string.share_complete)).show();
			break;
		case 103:
			AppUtils.showToast(
					AppUtils.appContext,
					AppUtils.appContext.getResources().getString(
							R.string.share_Cancel)).show();
			break;
		default:
			break;
		}
	}
}
