/*
 * Runs when a video finishes and picks the next clip from the name of the clip that ended, using
 * activity.videoName as a prefix. It then clears the touched flag so that touches are handled
 * again.
 */
package com.solmelia.grils.chuangsi.brivovia;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.view.VideoStateListener;

/**
 * 视频播放结束时的监听类：<br>
 * 1.根据当前视频切换到下一段视频；<br>
 * 2.重新接受触摸；
 * 
 */

final class DressUpSwitchListener implements VideoStateListener {
	final DressUpActivity activity;
	
	DressUpSwitchListener(DressUpActivity dressUpActivity) {
		activity = dressUpActivity;
	}
	
	@Override
	public final void onVideoFinished() {
		String currentVideo = activity.videoView.currentVideo;
		// The first branch runs only when the clip that ended is the videoName + "0.mp4" loop;
		// every other clip falls through to the hasVideo choice below.
		if (!new StringBuilder(String.valueOf(activity.videoName)).append("+huanzhuang.mp4").toString()
				.equals(currentVideo)
				&& (new StringBuilder(String.valueOf(activity.videoName)).append("0.mp4")).toString()
				.equals(currentVideo)) {
			if ("fu-kaichang.mp4".equals(currentVideo)) {
				activity.videoView.playVideo((new StringBuilder(String.valueOf(activity.videoName)).append("0.mp4")).toString());
			}
		} else if (activity.hasVideo) {
			// Example: videoName "a", clip "a+huanzhuang.mp4" ended and hasVideo is true, so the
			// panel is restored and "a+xiu0.mp4" plays; with hasVideo false the controls return
			// and "a0.mp4" plays.
			activity.restorePanel();
			activity.videoView.playExtracted(true,
					(new StringBuilder(String.valueOf(activity.videoName)).append("+xiu0.mp4")).toString(),
					AppState.cacheDir);
		} else {
			activity.restoreControls();
			activity.videoView.playExtracted(true,
					(new StringBuilder(String.valueOf(activity.videoName)).append("0.mp4")).toString(),
					AppState.cacheDir);
		}
		// 重新接受触摸
		activity.clearTouched();
	}
}
