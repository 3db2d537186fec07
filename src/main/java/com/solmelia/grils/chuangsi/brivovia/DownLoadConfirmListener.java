/*
 * Click handler for a confirm button: it closes the dialog it was built with, then asks
 * DownLoadActivity to show download progress for the model id captured at construction.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

/**
 * 弹出框按钮点击：<br>
 * 
 * 1.弹出框消失；<br>
 * 2.以给定模特id重新开始下载；
 * 
 */

final class DownLoadConfirmListener implements View.OnClickListener {
	
	final DownLoadActivity activity;
	private final CenteredDialog dialog;
	private final String moteId;

	DownLoadConfirmListener(DownLoadActivity downLoadActivity,CenteredDialog centeredDialog, String id) {
		activity = downLoadActivity;
		dialog = centeredDialog;
		moteId = id;
	}
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		activity.showDownloadProgress(moteId);
	}
}
