/*
 * On click, closes the dialog, opens the next screen for the activity's category with videoName as
 * the "video" extra, then finishes the mora activity. Category "1" goes to DanceActivity, with
 * "re1" as the default video; any other category goes to a dress-up screen, with "fu1" as the
 * default.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.content.Intent;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.view.CenteredDialog;

final class MoraDressStartListener implements View.OnClickListener {
	final MoraActivity activity;
	private final CenteredDialog dialog;
	
	MoraDressStartListener(MoraActivity activity, CenteredDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();

		if (activity.category.equals("1")) {
			if (activity.videoName == null) {
				activity.videoName = "re1";
			}
			Intent intent = new Intent(activity, DanceActivity.class);
			intent.putExtra("video", activity.videoName);
			activity.startActivity(intent);
		} else {
			if (activity.videoName == null) {
				activity.videoName = "fu1";
			}
			Intent intent = new Intent();
			// isyuzi.txt is checked first, then isnv.txt; if neither check returns true,
			// DressUpNanActivity is the target.
			if (MoraActivity.extractModelFile(activity, "isyuzi.txt")) {
				intent.setClass(activity, DressUpYuZiActivity.class);
			} else {
				if (MoraActivity.extractModelFile(activity, "isnv.txt")) {
					intent.setClass(activity, DressUpActivity.class);
				} else {
					intent.setClass(activity, DressUpNanActivity.class);
				}
			}
			intent.putExtra("video", activity.videoName);
			activity.startActivity(intent);
		}

		// Finishing here means that going back from the new screen skips the mora screen.
		activity.finish();
	}
}
