/*
 * Shows images in views by url in two steps. display sets the url as the view's tag and shows a
 * memory-cache hit at once; on a miss it only records the view in viewMap, keyed by its hashCode
 * string. reloadAll later submits a LoadTask with a fresh ImageHandler for every recorded view,
 * and for a String or ImageTag tag the handler removes the view once the result arrives. Both
 * methods lock viewMap while using it.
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

public final class ImageLoader {
		private int threadCount = 5;
		/**
		 * Five threads per available processor, for example 40 on an eight-core device.
		 */
		private ExecutorService executor = Executors.newFixedThreadPool(threadCount * Runtime.getRuntime().availableProcessors());
		
		BitmapCache memoryCache;
		FileImageCache fileCache;
		private ImageTag imageTag;
		Map viewMap;
		public ImageLoader() {
			memoryCache = new BitmapCache();
			fileCache = new FileImageCache();
			imageTag = new ImageTag();
			viewMap = new HashMap();
		}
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
		                if (tag instanceof ImageTag) {
		                    url = ((ImageTag) tag).getUrl();
		                } else {
		                    url = (String) tag;
		                }
		                if (!TextUtils.isEmpty(url)) {
		                    ImageHandler handler = new ImageHandler(this, url, view);
		                    // A view still waiting is submitted again on every call.
		                    executor.submit(new LoadTask(this, handler, url));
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
			view.setTag(url);
			final Bitmap bm = memoryCache.getBitmap(url);
			if(bm == null){
				if (viewMap != null) {
					synchronized (viewMap) {
						String key = Integer.toString(view.hashCode());
						// The key comes from the view itself, so registering the same view twice
						// keeps one entry.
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
