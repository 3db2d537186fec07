/*
 * Handles a binary picture download: the bytes are decoded to a bitmap, written as JPEG to
 * activity.picFile and shown. Any failure removes the local file and hides the loading dialog.
 */
package com.solmelia.grils.chuangsi.brivovia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.loopj.android.http.BinaryHttpResponseHandler;
import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.Header;

final class ImageDownloadHandler extends BinaryHttpResponseHandler {
	final DownLoadActivity activity;
	
	ImageDownloadHandler(DownLoadActivity preLoadActivity, String[] strings) {
		// The string array is passed to BinaryHttpResponseHandler as the allowed content types.
		super(strings);
		activity = preLoadActivity;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] binaryData,
			Throwable error) {
		// onFailure is also called for bytes that fail to decode, and then error is null, so it
		// must not depend on error.
		File file = new File(activity.localPicPath);
		if (file.exists()) {
			file.delete();
		}
		
		activity.dismissLoadingDialog();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		Bitmap picBitmap = BitmapFactory.decodeByteArray(binaryData, 0,
				binaryData.length);
		if (picBitmap == null) {
			onFailure(statusCode, headers, binaryData, null);
			return;
		}
		
		Bitmap.CompressFormat picType = Bitmap.CompressFormat.JPEG;
		try {
			// 将图片写入文件
			
			OutputStream stream = new FileOutputStream(activity.picFile);
			
			// The file holds a re-encoded JPEG at quality 100, not the downloaded bytes as
			// received.
			picBitmap.compress(picType, 100, stream);
			
			stream.close();
			activity.showLocalPic();
			activity.dismissLoadingDialog();
		} catch (IOException e) {
			// On a write error the picture is not shown, and localPicPath is removed through
			// AppUtils.deleteFolder.
			e.printStackTrace();
			new StringBuilder("下载图片失败 删除-path=").append(activity.localPicPath);
			AppUtils
					.deleteFolder(activity.localPicPath);
			activity.dismissLoadingDialog();
		}
	}
}
