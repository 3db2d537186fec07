/*
 * Runs on PlainImageLoader's pool. It looks in memory, then in the file cache, then on the
 * network, fills the caches it missed, and always sends exactly one message 0. The returned url is
 * the Callable result, which reloadAll discards.
 */
package com.solmelia.grils.chuangsi.brivovia.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.Callable;

 /**
  * Same lookup order as LoadTask, but sends the bitmap unmodified.
  */
 final class PlainLoadTask implements Callable {
		final PlainImageLoader loader;
		private String url;
		private Handler handler;

		public PlainLoadTask(PlainImageLoader loader, Handler handler, String url) {
			this.loader = loader;
			this.url = url;
			this.handler = handler;
		}

		@Override
		public Object call() {

			Bitmap bitmap = loader.memoryCache.getBitmap(url);
			if (bitmap == null) {
				bitmap = loader.fileCache.loadFromFile(url);
				if (bitmap == null) {
					bitmap = ImageDownloader.download(url);
					if (bitmap != null) {
						Log.v("DownloadImage", "getBitmap 网络中图片：" + url);
						loader.memoryCache.putBitmap(url, bitmap);
						// A downloaded bitmap goes into both caches, while a file-cache hit is
						// copied into memory only.
						loader.fileCache.saveBitmap(bitmap, url);
					}
				} else {
					Log.w("DownloadImage 文件缓存中图片：", url);
					loader.memoryCache.putBitmap(url, bitmap);
				}
			}else{
				Log.w("DownloadImage 内存图片：", url);
			}
			// The bitmap is null when every source fails. The handler then leaves the view
			// unchanged.
			Message msg = handler.obtainMessage(0, bitmap);
			handler.sendMessage(msg);
			return url;
		}
	}
