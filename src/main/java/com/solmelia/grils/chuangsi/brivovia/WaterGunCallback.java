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
	
	public final void onVideoFinished()
	{
		if (activity.videoView.currentVideo != null && !("qiang0.mp4").equals(activity.videoView.currentVideo))
		{
			activity.videoView.playExtracted(true, "qiang0.mp4",AppState.cacheDir);
			
			// With unlocked, items come back 150 ms later through WaterGunRunnable. Otherwise they
			// come back at once.
			if(activity.unlocked)
			{
				// The Handler is tied to the calling thread's looper.
				new Handler().postDelayed(new WaterGunRunnable(this), 150);
			}
			else
			{
				// Runs showResultDialog once when the level is reached. Updating originalQinmidu stops a
				// repeat.
				if(activity.nowQinmidu.equals(activity.needQinmidu) && activity.originalQinmidu.equals(activity.needQinmidu)==false)
				{
					activity.showResultDialog();
					activity.originalQinmidu = activity.needQinmidu;
				}
				
				activity.showLayout();
			}
		}
	}
}
