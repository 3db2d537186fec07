/*
 * On click, closes the dialog, starts GameActivity and finishes the guess-candy activity. It then
 * switches this activity's video view to play "shouye-kong.mp4" from AppState.cacheDir; that call
 * comes after finish.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class GuessCandyHomeListener implements View.OnClickListener {
	final GuessCandyActivity activity;
	private final CenteredDialog dialog;
	
	GuessCandyHomeListener(GuessCandyActivity activity,
			CenteredDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		Intent intent = new Intent(activity, GameActivity.class);
		this.activity.startActivity(intent);
		
		activity.finish();
		activity.videoView.playExtracted(true, "shouye-kong.mp4", AppState.cacheDir);
	}
}
