package com.solmelia.grils.chuangsi.brivovia;

import android.view.MotionEvent;
import android.view.View;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;

/**
 * Touches reach handleTouch only while jiao0.mp4 plays. A touch during jiao-kaichang.mp4 skips
 * straight to jiao0.mp4.
 */
final class VideoTouchListener implements View.OnTouchListener
{
	final PinchFeetActivity activity;

	VideoTouchListener(PinchFeetActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		// Only the press acts, so one tap does not both skip the intro and start a clip.
		if (event.getAction() != MotionEvent.ACTION_DOWN)
		{
			return true;
		}
		if (("jiao0.mp4").equals(activity.videoView.currentVideo))
		{
			activity.handleTouch(event);
		}
		else if (activity.videoView.isPlayingVideo("jiao-kaichang.mp4"))
		{
			activity.videoView.playExtracted(true, "jiao0.mp4", AppState.cacheDir);
			PinchFeetActivity.showOverlay(activity);
		}
		// Always consumes the event, including in states where nothing happens.
		return true;
	}
}
