/*
 * Stops current playback, points the view at getFilesDir()/currentVideo with currentVideo read at
 * run time, and clears started before calling start.
 */
package com.solmelia.grils.chuangsi.brivovia.view;

/**
 * Deferred start of an asset clip: plays the copy of currentVideo in the files dir.
 */
final class AssetPlayRunnable implements Runnable {
	final VideoSurfaceView view;

	AssetPlayRunnable(VideoSurfaceView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.stopPlayback();
		view.setVideoPath(new StringBuilder().append(view.context.getFilesDir().getAbsolutePath()).append("/")
				.append(view.currentVideo).toString());
		view.started = false;
		view.start();
	}
}
