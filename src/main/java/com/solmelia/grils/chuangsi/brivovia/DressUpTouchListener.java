/*
 * Routes touches on the dress-up view. Before a touch has been handled, events go to the tail or
 * clothing handler depending on hasVideo; afterwards they only switch the fu-kaichang.mp4 intro
 * clip to fu0.mp4.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.view.MotionEvent;
import android.view.View;

/**
 * 配饰更换中触摸事件监听类：<br>
 * 1.未触摸过时，根据hasVideo交给相应的触摸处理；<br>
 * 2.已触摸过且正在播放开场视频时，改为播放fu0.mp4；
 * 
 */

final class DressUpTouchListener implements View.OnTouchListener {
	
	final DressUpActivity activity;
	
	DressUpTouchListener(DressUpActivity dressUpActivity) {
		activity = dressUpActivity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (!activity.touched) {
			if (activity.hasVideo) {
				activity.handleTailTouch(motionEvent);
			} else {
				activity.handleClothingTouch(motionEvent);
			}
		} else if (activity.videoView.isPlayingVideo("fu-kaichang.mp4")) {
			activity.videoView.playVideo("fu0.mp4");
		}
		// Returning true consumes every event, so the rest of the gesture keeps arriving here.
		return true;
	}
}
