/*
 * Click handler that only dismisses the CenteredDialog given to its constructor, leaving the
 * activity and any running download untouched.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

/**
 * CenteredDialog按钮点击监听器类的实现<br>
 * 1.仅关闭弹出的对话框
 * 
 */

final class DownLoadDismissListener implements View.OnClickListener {
	
	final DownLoadActivity activity;
	private final CenteredDialog dialog;

	DownLoadDismissListener(DownLoadActivity downLoadActivity,
			CenteredDialog centeredDialog) {
		activity = downLoadActivity;
		dialog = centeredDialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
