/*
 * Handles a finished clip on the pinch screen by returning to the idle loop jiao0.mp4, extracted
 * to AppState.cacheDir, and showing the overlay. After the intro jiao-kaichang.mp4 the overlay
 * shows first, and after any other non-idle clip the loop starts first. Nothing happens when the
 * idle loop itself ends or no clip is set.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;

final class VideoEndCallback implements VideoStateListener
{
	final PinchFeetActivity activity;

	VideoEndCallback(PinchFeetActivity activity)
	{
		this.activity = activity;
	}

	public final void onVideoFinished()
	{
		if (("jiao-kaichang.mp4").equals(activity.videoView.currentVideo))
		{
			PinchFeetActivity.showOverlay(activity);
			activity.videoView.playExtracted(true, "jiao0.mp4", AppState.cacheDir);
		}
		else if (activity.videoView.currentVideo != null && !("jiao0.mp4").equals(activity.videoView.currentVideo))
		{
			activity.videoView.playExtracted(true, "jiao0.mp4", AppState.cacheDir);
			PinchFeetActivity.showOverlay(activity);
		}
	}
}
