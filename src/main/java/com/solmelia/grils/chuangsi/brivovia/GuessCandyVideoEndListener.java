/*
 * Reacts to the end of each video on the guess-candy screen. When the opening video ends, it loops
 * cai0.mp4 and shows startLayout. When any other named video ends, except cai0.mp4, it also
 * returns to cai0.mp4. If isPlaying is set, it then defers the choice layout and result check by
 * 150 ms; otherwise it runs them at once.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.os.Handler;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;

final class GuessCandyVideoEndListener implements VideoStateListener {

	final GuessCandyActivity activity;

	GuessCandyVideoEndListener(GuessCandyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onVideoFinished() {

		if ("cai-kaichang.mp4".equals(this.activity.videoView.currentVideo)) {
			this.activity.videoView.playExtracted(true, "cai0.mp4", AppState.cacheDir);
			this.activity.startLayout.setVisibility(View.VISIBLE);
		} else if (this.activity.videoView.currentVideo != null && !"cai0.mp4".equals(this.activity.videoView.currentVideo)) {
			this.activity.videoView.playExtracted(true, "cai0.mp4", AppState.cacheDir);			
		
			if (this.activity.isPlaying) {
				new Handler().postDelayed(new GuessCandyDelayedTask(this), 150);
			} else {
				// This branch checks the result before showing the choice layout, which is the
				// reverse of the order used by the delayed task.
				if (this.activity.nowQinmidu.equals(this.activity.needQinmidu) && !this.activity.originalQinmidu.equals(this.activity.needQinmidu)) {
					GuessCandyActivity.showResultDialog(activity);
					this.activity.originalQinmidu = this.activity.needQinmidu;
				}

				GuessCandyActivity.showChoiceLayout(activity);
			}
		}

	}
}
