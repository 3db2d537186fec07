/*
 * Reacts to the end of each video on the mora screen. When jian-kaichang.mp4 ends, it loops
 * jian0.mp4 and shows startLayout. When any other named video ends, except jian0.mp4, it also
 * returns to jian0.mp4. If unlocked is set, it then defers showPanels and the result check by 150
 * ms; otherwise it runs them at once.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Handler;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;

final class MoraVideoEndListener implements VideoStateListener {
	
	final MoraActivity activity;
	
	MoraVideoEndListener(MoraActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onVideoFinished() {
		if ("jian-kaichang.mp4".equals(this.activity.videoView.currentVideo)) {
			this.activity.videoView.playExtracted(true, "jian0.mp4", AppState.cacheDir);
			this.activity.startLayout.setVisibility(View.VISIBLE);
		} else if (this.activity.videoView.currentVideo != null && !"jian0.mp4".equals(this.activity.videoView.currentVideo)) {
			this.activity.videoView.playExtracted(true, "jian0.mp4", AppState.cacheDir);			
		
			if (this.activity.unlocked) {
				new Handler().postDelayed(new MoraDelayedTask(this), 150);
			} else {
				// The result dialog is shown once per new requiredIntimacy value, and
				// previousIntimacy records that value so the dialog is not shown again for it.
				if (this.activity.currentIntimacy.equals(this.activity.requiredIntimacy) && !this.activity.previousIntimacy.equals(this.activity.requiredIntimacy)) {
					MoraActivity.showResultDialog(activity);
					this.activity.previousIntimacy = this.activity.requiredIntimacy;
				}

				MoraActivity.showPanels(activity);
			}
		}
	}
}
