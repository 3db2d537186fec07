/*
 * When the home opening video "shouye-kaichang.mp4" ends, shows bottomLayout and switches playback
 * to "shouye-kong.mp4" from the cache directory; the end of any other video is ignored.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;

final class MainVideoEndListener implements VideoStateListener {

	final MainActivity activity;

	MainVideoEndListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onVideoFinished() {

		if ("shouye-kaichang.mp4"
				.equals(this.activity.videoView.currentVideo)) {
			this.activity.bottomLayout.setVisibility(View.VISIBLE);
			activity.videoView.playExtracted(true,
					"shouye-kong.mp4", AppState.cacheDir);
		}
	}
}
