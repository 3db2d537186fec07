/*
 * Runs when a VideoSurfaceView finishes a video. With autoPlay on, it replays the current video
 * through the same path it came from: extracted cache when useCache is set, assets otherwise.
 * Otherwise it reports the end to the view's listener.
 */
package com.solmelia.grils.chuangsi.brivovia.view;

import android.media.MediaPlayer;
import android.util.Log;

final class CompletionListener implements MediaPlayer.OnCompletionListener{
	final VideoSurfaceView view;
	
	CompletionListener(VideoSurfaceView view){
		this.view = view;
	}
	
	@Override
	public final void onCompletion(MediaPlayer mp) {
		Log.e(view.logTag, new StringBuilder().append("完成=").append(view.autoPlay).append("-").append(view.currentVideo).toString());
		if (view.autoPlay) {
			if (view.useCache) {
				view.playExtracted(true, view.currentVideo, view.videoPath);
			} else {
				view.playVideo(view.currentVideo);
			}

		} else {
			// listener must have been set through setListener before a video ends with autoPlay
			// off, or this call throws.
			view.listener.onVideoFinished();
		}
	}

}
