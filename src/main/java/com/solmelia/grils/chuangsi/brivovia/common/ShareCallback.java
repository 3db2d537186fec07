/*
 * Forwards ShareSDK results to AppUtils.messageHandler as message codes, 103 for cancel, 102 for
 * complete and 101 for error, so the toasts and the reward request run on the handler's thread.
 */
package com.solmelia.grils.chuangsi.brivovia.common;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareCallback implements PlatformActionListener {
	@Override
	public void onCancel(final Platform platform, final int action) {
		AppUtils.messageHandler.sendMessage(AppUtils.messageHandler.obtainMessage(103));
	}

	@Override
	public void onComplete(final Platform platform, final int action, final HashMap result) {
		AppUtils.messageHandler.sendMessage(AppUtils.messageHandler.obtainMessage(102));
	}

	@Override
	public void onError(final Platform platform, final int action, final Throwable throwable) {
		AppUtils.messageHandler.sendMessage(AppUtils.messageHandler.obtainMessage(101));
	}
}
