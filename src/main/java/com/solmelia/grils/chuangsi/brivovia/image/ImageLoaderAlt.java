package com.solmelia.grils.chuangsi.brivovia.image;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Same flow as ImageLoader, but uses ImageTagAlt, ImageHandlerAlt and LoadTaskAlt, so bitmaps
 * arrive without rounding.
 */
public final class ImageLoaderAlt {
		private int threadCount = 5;
		/**
		 * Five threads per available processor, e.g. 20 threads on a four-core device.
		 */
		private ExecutorService executor = Executors.newFixedThreadPool(threadCount * Runtime.getRuntime().availableProcessors());
		
		BitmapCache memoryCache;
		FileImageCache fileCache;
		private ImageTagAlt tagFactory;
		Map viewMap;
		public ImageLoaderAlt() {
			memoryCache = new BitmapCache();
			fileCache = new FileImageCache();
			tagFactory = new ImageTagAlt();
			viewMap = new HashMap();
		}
		 /**
		  * Submits one load per parked view whose tag yields a non-empty url. Views stay parked
		  * until their handler runs.
		  */
		 public final void reloadAll() {
		        // 为所有等待中的视图重新提交加载任务
		        if (viewMap == null) {
		            return;
		        }
		        synchronized (viewMap) {
		            for (Object v : viewMap.values()) {
		                View view = (View) v;
		                String url;
		                if (view == null) {
		                    continue;
		                }
		                Object tag = view.getTag();
		                // handle tag
		                if (tag instanceof ImageTagAlt) {
		                    url = ((ImageTagAlt) tag).getUrl();
		                } else {
		                    url = (String) tag;
		                }
		                if (!TextUtils.isEmpty(url)) {
		                    // The handler binds to the Looper of the thread that calls reloadAll.
		                    ImageHandlerAlt handler = new ImageHandlerAlt(this, url, view);
		                    executor.submit(new LoadTaskAlt(this, handler, url));
		                }
		            }
		        }
		    }
		public final void display(String url, ImageView view){
			if (view == null) {
				return;
			}
			if (TextUtils.isEmpty(url)) {
	            return;
	        }
			// The tag holds the latest url, so a stale result is dropped by the handler.
			view.setTag(url);
			final Bitmap bm = memoryCache.getBitmap(url);
			if(bm == null){
				if (viewMap != null) {
					synchronized (viewMap) {
						// Keyed by identity hash, so each view is parked at most once.
						String key = Integer.toString(view.hashCode());
						if (!viewMap.containsKey(key)) {
							viewMap.put(key, view);
						}
					}
				}
				return;
			}else{
			Log.w("内存中图片",url);
			if(view instanceof ImageView)
			((ImageView) view).setImageBitmap(bm);
			}
		}

	
	
	
}
