/*
 * display sets the url as the view's tag and either shows a memory-cached bitmap at once or parks
 * the view in viewMap. reloadAll then submits a PlainLoadTask per parked view to a fixed pool, and
 * each result comes back through its own PlainImageHandler, which unparks the view. So display
 * must come before reloadAll. Every instance has its own caches, pool and map.
 */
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
 * Same flow as ImageLoader, but uses PlainImageTag, PlainImageHandler and PlainLoadTask, so
 * bitmaps arrive without rounding.
 */
public final class PlainImageLoader {
		private int threadCount = 5;
		/**
		 * Five threads per available processor, e.g. 20 threads on a four-core device.
		 */
		private ExecutorService executor = Executors.newFixedThreadPool(threadCount * Runtime.getRuntime().availableProcessors());
		
		/**
		 * Read by display on the calling thread and written by PlainLoadTask on pool threads.
		 */
		BitmapCache memoryCache;
		FileImageCache fileCache;
		private PlainImageTag imageTag;
		/**
		 * Parked views, keyed by the decimal string of view.hashCode().
		 */
		Map viewMap;
		public PlainImageLoader() {
			memoryCache = new BitmapCache();
			fileCache = new FileImageCache();
			imageTag = new PlainImageTag();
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
		            // Every parked view is resubmitted on each call, so two calls before results
		            // arrive load the same url twice.
		            for (Object v : viewMap.values()) {
		                View view = (View) v;
		                String url;
		                if (view == null) {
		                    continue;
		                }
		                Object tag = view.getTag();
		                // handle tag
		                if (tag instanceof PlainImageTag) {
		                    url = ((PlainImageTag) tag).getUrl();
		                } else {
		                    // A tag that is neither a PlainImageTag nor a String throws
		                    // ClassCastException here; display always sets a String.
		                    url = (String) tag;
		                }
		                if (!TextUtils.isEmpty(url)) {
		                    // The handler binds to the Looper of the thread that calls reloadAll.
		                    PlainImageHandler handler = new PlainImageHandler(this, url, view);
		                    executor.submit(new PlainLoadTask(this, handler, url));
		                }
		            }
		        }
		    }
		public final void display(String url, ImageView view){
			if (view == null) {
				return;
			}
			// An empty url returns before the tag is touched, so the view keeps its old tag and an
			// older load can still land on it.
			if (TextUtils.isEmpty(url)) {
	            return;
	        }
			// The tag holds the latest url, so a stale result is dropped by the handler.
			view.setTag(url);
			final Bitmap bm = memoryCache.getBitmap(url);
			// A cache hit is never parked, so reloadAll will not load that view.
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
