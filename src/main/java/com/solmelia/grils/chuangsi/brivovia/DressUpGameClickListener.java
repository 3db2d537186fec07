/*
 * Click handler that dismisses its dialog, opens GameActivity, finishes the dress-up activity and
 * starts shouye-kong.mp4 from the cache directory.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

/**
 * 弹出框按钮点击<br>
 * 响应动作：
 * 1.关闭弹出框，进入GameActivity；<br>
 * 2.播放 shouye-kong.mp4；
 * 
 */

final class DressUpGameClickListener implements View.OnClickListener {
	
	final DressUpActivity activity;
	private final CenteredDialog dialog;

	DressUpGameClickListener(DressUpActivity dressUpActivity, CenteredDialog centeredDialog) {
		activity = dressUpActivity;
		dialog = centeredDialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, GameActivity.class));
		activity.finish();
		// This is the same playExtracted(true, ...) call that WaterGunActivity makes when its
		// return button goes back to GameActivity.
		activity.videoView.playExtracted(true, "shouye-kong.mp4",
				AppState.cacheDir);
	}
}
