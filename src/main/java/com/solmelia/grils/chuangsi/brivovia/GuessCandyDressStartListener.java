/*
 * On click, closes the dialog, opens the next screen for the activity's gameType with videoName as
 * the "video" extra, then finishes the guess-candy activity. Type "1" goes to DanceActivity, with
 * "re1" as the default video; any other type goes to a dress-up screen, with "fu1" as the default.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class GuessCandyDressStartListener implements View.OnClickListener {
	
	final GuessCandyActivity activity;
	private final CenteredDialog dialog;
	
	GuessCandyDressStartListener(GuessCandyActivity activity, CenteredDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();

		if (activity.gameType.equals("1")) {
			Intent intent = new Intent(activity, DanceActivity.class);
			if (activity.videoName == null) {
				activity.videoName = "re1";
			}
			intent.putExtra("video", activity.videoName);
			activity.startActivity(intent);
		} else {
			if (activity.videoName == null) {
				activity.videoName = "fu1";
			}
			Intent intent = new Intent();
			// isyuzi.txt is checked first, then isnv.txt; if neither check returns true,
			// DressUpNanActivity is the target.
			if (GuessCandyActivity.extractCandyFile(activity, "isyuzi.txt")) {
				intent.setClass(activity, DressUpYuZiActivity.class);
			} else {
				if (GuessCandyActivity.extractCandyFile(activity, "isnv.txt")) {
					intent.setClass(activity, DressUpActivity.class);
				} else {
					intent.setClass(activity, DressUpNanActivity.class);
				}
			}
			intent.putExtra("video", activity.videoName);
			activity.startActivity(intent);
		}

		// Finishing after the start means that going back from the new screen does not return to
		// this guess-candy screen.
		activity.finish();
	}
}
