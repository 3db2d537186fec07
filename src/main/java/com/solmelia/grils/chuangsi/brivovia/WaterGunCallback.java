package com.solmelia.grils.chuangsi.brivovia;

import android.os.Handler;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;

/**
 * On the end of any clip but qiang0.mp4, playback returns to that loop clip.
 */
final class WaterGunCallback implements VideoStateListener
{
	final WaterGunActivity activity;

	WaterGunCallback(WaterGunActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onVideoEnd()
	{
		if (activity.videoView.currentVideo != null && !("qiang0.mp4").equals(activity.videoView.currentVideo))
		{
			activity.videoView.playVideo(true, "qiang0.mp4",AppState.cacheDir);
			
			// With useDelay, items come back 150 ms later through WaterGunRunnable. Otherwise they
			// come back at once.
			if(activity.useDelay)
			{
				// The Handler is tied to the calling thread's looper.
				new Handler().postDelayed(new WaterGunRunnable(this), 150);
			}
			else
			{
				// Runs cleanGunFengmian once per new action. Updating lastAction stops a repeat
				// for the same action.
				if(activity.currentAction.equals(activity.newAction) && activity.lastAction.equals(activity.newAction)==false)
				{
					activity.cleanGunFengmian();
					activity.lastAction = activity.newAction;
				}
				
				activity.enableItems();
			}
		}
	}
}
