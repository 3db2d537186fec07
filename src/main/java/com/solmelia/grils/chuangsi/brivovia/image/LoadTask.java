/*
 * Runs on the loader's executor and finds a bitmap by trying the memory cache, then the file
 * cache, then the network; a file hit is copied into memory and a download is stored in both
 * caches. Rounding is applied after caching, just before the result goes to the handler, and a
 * null result is still sent so the handler can drop the view from the waiting map.
 */
package com.solmelia.grils.chuangsi.brivovia.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solmelia.grils.chuangsi.brivovia.view.BorderImageView;

import java.util.concurrent.Callable;

 final class LoadTask implements Callable {
		final ImageLoader loader;
		private String url;
		private Handler handler;

		public LoadTask(ImageLoader loader, Handler handler, String url) {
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
						loader.fileCache.saveBitmap(bitmap, url);
					}
				} else {
					Log.w("DownloadImage 文件缓存中图片：", url);
					loader.memoryCache.putBitmap(url, bitmap);
				}
			}else{
				Log.w("DownloadImage 内存图片：", url);
			}
			if (bitmap != null)
			bitmap = BorderImageView.toRoundedBitmap(bitmap);
			Message msg = handler.obtainMessage(0, bitmap);
			handler.sendMessage(msg);
			return url;
		}
	}
