/*
 * Stop-button handler: closes the loading dialog and the activity's dialog, stops the activity's
 * handler and resets AppState.modelDataChanged to false.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;

/**
 * 下载弹出框“终止下载”点击<br>
 * 响应动作：
 * 1.关闭弹出框；
 * 2.停止下载；
 * 
 */

final class DownLoadStopListener implements View.OnClickListener {

	final DownLoadActivity activity;

	DownLoadStopListener(DownLoadActivity downLoadActivity) {
		activity = downLoadActivity;
	}
	@Override
	public final void onClick(View view) {
		activity.dismissLoadingDialog();
		
		activity.dialog.dismiss();
		activity.handler.stop();
		AppState.modelDataChanged = false;
	}
}
