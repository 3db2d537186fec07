/*
 * Plays one named video at a time from one of two sources. playVideo copies the video from assets
 * into the app files directory. playExtracted unpacks it with AppUtils.extractDataZip and plays
 * the file named dataFileName under the given path. Both pause first and record the current
 * position. On SDK levels below ICE_CREAM_SANDWICH, when a video was already played, they set a
 * still frame as background and defer playback to a runnable posted 50 ms later plus a
 * PlaybackThread. Otherwise they reset and start the player directly. CompletionListener reads
 * autoPlay, useCache, currentVideo and videoPath to replay or report the end.
 */
package com.solmelia.grils.chuangsi.brivovia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import com.solmelia.grils.chuangsi.brivovia.common.AppState;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

public class VideoSurfaceView extends VideoView {
	public String logTag = "videoS";

	/**
	 * 是否准备就绪
	 */
	private boolean prepared;
	/**
	 * 自动播放
	 */
	boolean autoPlay;
	/**
	 * 播放器是否已经开启
	 */
	boolean started;
	/**
	 * 是否屏蔽输入：为 true 时各界面忽略点击与返回键
	 */
	public boolean inputBlocked;
	/**
	 * 播放本地数据
	 */
	boolean useCache;
	/**
	 * File name appended to videoPath when playExtracted builds the path to play.
	 */
	String dataFileName = "data";
	Context context;
	/**
	 * Parsed from the string Build.VERSION.SDK; stays 0 if parsing fails, which routes playback
	 * through the pre-ICE_CREAM_SANDWICH branches.
	 */
	private int sdkVersion;
	/**当前播放的视频**/
	public String currentVideo;
	/**视频路径**/
	String videoPath;
	/**保存断点**/
	private int savedPosition = 0;
	/**视频播放状态回调监听器**/
	VideoStateListener listener;

	public VideoSurfaceView(Context context) {
		super(context, null);
		readSdkVersion();
		this.context = context;
		initCompletionListener();
	}

	public VideoSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readSdkVersion();
		this.context = context;
		initCompletionListener();
	}

	/**
	 * 复制assets文件夹中的视频到 file
	 * 
	 * @param context
	 * @param video
	 */
	private boolean copyAssetVideo(Context context, String video) {
		File filesDir = new File(this.context.getFilesDir().getAbsolutePath());
		File[] files = filesDir.listFiles();
		System.out.println("报错了哈=" + files);
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				File f = files[i];
				String fname = f.getName();
				// Every file whose name ends in "mp4" is deleted from the files directory before
				// the copy. The suffix check has no dot.
				if (fname.endsWith("mp4")) {
					System.out.println(files[i].getAbsolutePath());
					f.delete();

				}
			}
		}
		// The asset is written under its own name, so video must be a plain file name.
		// MODE_PRIVATE replaces any existing file of that name. On any exception the trace is
		// printed and false is returned.
		try (InputStream in = getResources().getAssets().open(video);
				FileOutputStream out = context.openFileOutput(video, Context.MODE_PRIVATE)) {
			byte[] buffer = new byte[1024];
			int len;

			while ((len = in.read(buffer)) >= 0) {
				out.write(buffer, 0, len);
			}

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * 初始化播放器监听完成事件
	 */
	private void initCompletionListener() {
		// Registered in both constructors, so completion handling is in place before any play
		// call.
		setOnCompletionListener(new CompletionListener(this));
	}

	/***
	 * 获取SDK版本
	 */
	private void readSdkVersion() {
		sdkVersion = 0;
		try {
			sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 如果是播放状态让视频暂停
	 */
	public final void pauseIfPlaying() {
		if (isPlaying()) {
			pause();
		}
	}

	/**
	 * 设置播放状态回调接口
	 */
	public final void setListener(VideoStateListener callBack) {
		this.listener = callBack;
	}

	/**
	 * 是否自动播放
	 * 
	 * @param auto
	 */
	public final void setAutoPlay(boolean auto) {
		this.autoPlay = auto;
	}

	/**
	 * 解压并播放本地视频
	 * 
	 * @param auto
	 * @param video
	 * @param videoPath
	 */
	public final void playExtracted(boolean auto, String video, String videoPath) {

		pause();
		savedPosition = getCurrentPosition();
		File dataZip = new File(new StringBuilder().append(AppUtils.getDataDir(3)).append("/").append(AppState.moteId)
				.append("/data").toString());
		// The extraction result is only logged; playback is set up whether or not it succeeded.
		boolean extracted = AppUtils.extractDataZip(context, dataZip, AppUtils.getDataDir(2), AppState.moteId, video);
		if (extracted) {
			Log.e(logTag, "解压文件是否成功=" + extracted);
		}
		boolean isAction = false;
		useCache = true;
		// Applies only when a video has already been played on these older levels: it shows a
		// still frame from the new file as the background and defers the actual start.
		if (this.currentVideo != null && sdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			isAction = true;
			Bitmap bitmap = null;
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			retriever.setDataSource(new StringBuilder().append(videoPath).append("/").append(dataFileName).toString());
			// GINGERBREAD is 9, GINGERBREAD_MR1 is 10 and ICE_CREAM_SANDWICH is 14. So levels
			// 10–13 take the closest sync frame at time 0, and levels below 10 use the default
			// getFrameAtTime. API 12, for example, takes the first branch.
			if (sdkVersion > Build.VERSION_CODES.GINGERBREAD
					&& sdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
			} else if (sdkVersion < Build.VERSION_CODES.GINGERBREAD_MR1) {
				bitmap = retriever.getFrameAtTime();
			}

			setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
		}
		this.videoPath = videoPath;
		currentVideo = video;
		prepared = false;
		// Auto-replay follows the caller here, while playVideo always turns it on.
		autoPlay = auto;
		Log.e(logTag, "videoPath2=" + videoPath + ",videoPath=" + video);
		if (isAction) {
			new Handler().postDelayed(new ExtractedPlayRunnable(this, videoPath), 50);
		} else {
			stopPlayback();
			setVideoPath(new StringBuilder().append(videoPath).append("/").append(dataFileName).toString());
			Log.e(logTag, "是否播放>14=true");
			started = false;
			start();
		}
		// Set on both paths once playback has been requested; the direct path clears it just
		// before start() and sets it again here.
		started = true;
		if (isAction) {
			new PlaybackThread(this).start();
		}

	}

	/**
	 * True only when the name matches currentVideo and the player is playing; a null argument
	 * throws.
	 */
	public final boolean isPlayingVideo(String video) {
		if (video.equals(currentVideo)) {
			if (isPlaying()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 如果暂停，重新开始播放视频
	 */
	public final void resumeIfPaused() {
		if (!isPlaying()) {
			start();
		}
	}

	/**
	 * 播放assets中的视频
	 * 
	 * @param video
	 */
	public final void playVideo(String video) {

		pause();
		savedPosition = getCurrentPosition();
		boolean isAction = false;
		// Clearing useCache makes CompletionListener replay through playVideo instead of
		// playExtracted.
		useCache = false;
		// Runs on every call, including auto-replay from CompletionListener, so the asset is
		// copied again each time the same video loops.
		copyAssetVideo(context, video);
		if (this.currentVideo != null && sdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			isAction = true;
			Bitmap bitmap = null;
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			retriever.setDataSource(
					new StringBuilder().append(context.getFilesDir().getAbsolutePath()).append("/").append(video).toString());
			if (sdkVersion > Build.VERSION_CODES.GINGERBREAD
					&& sdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
			} else if (sdkVersion < Build.VERSION_CODES.GINGERBREAD_MR1) {
				bitmap = retriever.getFrameAtTime();
			}

			setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
		}
		currentVideo = video;
		prepared = false;
		autoPlay = true;
		System.out.println("isAction=" + isAction);
		if (isAction) {
			new Handler().postDelayed(new AssetPlayRunnable(this), 50);
		} else {
			stopPlayback();
			setVideoPath(new StringBuilder().append(context.getFilesDir().getAbsolutePath()).append("/").append(currentVideo).toString());
			Log.e(logTag, "是否播放<14=true");
			started = false;
			start();
		}
		started = true;
		if (isAction) {
			new PlaybackThread(this).start();
		}
	}

}
