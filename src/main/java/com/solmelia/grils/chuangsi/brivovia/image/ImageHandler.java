/*
 * Delivers a loaded bitmap to the view it was requested for, on the thread that built the handler,
 * which is the one calling ImageLoader.reloadAll. In either tag branch it then drops the view from
 * the loader's waiting map under the same hashCode key that display uses.
 */
package com.solmelia.grils.chuangsi.brivovia.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

 final class ImageHandler extends Handler {
		final ImageLoader loader;
		
		private String url;
		private View view;
		private ImageCallback callback = null;

		public ImageHandler(ImageLoader loader, String url, View view) {
			this.loader = loader;
			this.url = url;
			this.view = view;
			callback = null;
		}

		@Override
		public final void handleMessage(Message msg) {


			Object tag = view.getTag();

			// A view tagged with an ImageTag only leaves the waiting map; no bitmap is set.
			if (tag instanceof ImageTag) {
				// 从等待列表中移除该视图
				if (loader.viewMap != null) {
					loader.viewMap.remove(Integer.toString(view.hashCode()));
				}
			} else if (tag instanceof String) {
				// 回调

				if (callback != null) {
					Log.v("DownloadImage", "图片下载横向滑动回调。。。。。。");
				} else {
					// The tag check skips views that were given another url while the load ran.
					if (tag.equals(url)) {
						if (msg.obj != null) {
							final Bitmap bitmap = (Bitmap) msg.obj;
							if (bitmap != null && view instanceof ImageView) {
								((ImageView) view).setImageBitmap(bitmap);
							}
						}
					}
				}

				// 从等待列表中移除该视图
				if (loader.viewMap != null) {
					loader.viewMap.remove(Integer.toString(view.hashCode()));
				}
			}

		}

	}
