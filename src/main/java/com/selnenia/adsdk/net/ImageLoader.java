/*
 * Downloads an image over HTTP and decodes it into a Bitmap. loadBitmap calls downloadBytes, which
 * connects and, only on a 200 response, passes the stream to readStream to collect every byte. Any
 * failure along the way gives null bytes and so a null Bitmap. Decoding uses RGB_565 and
 * downsamples large payloads.
 */
package com.selnenia.adsdk.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageLoader {

	public static Bitmap loadBitmap(String url) {
		Bitmap mBitmap = null;
		try {
			byte[] mImageReturn = downloadBytes(url);
			if (mImageReturn != null) {
				int leng = mImageReturn.length;
				BitmapFactory.Options option = new BitmapFactory.Options();
				option.inPreferredConfig = Bitmap.Config.RGB_565;
				option.inPurgeable = true;
				option.inInputShareable = true;
				option.inJustDecodeBounds = false;
				// inSampleSize 2 decodes at half the width and half the height, which is a quarter
				// of the pixels. The 200000 threshold is measured on the compressed byte count,
				// not on the image dimensions.
				if (leng > 200000) {
					option.inSampleSize = 2;
				}
				mBitmap = BitmapFactory.decodeByteArray(mImageReturn, 0, leng, option);
			}
		} catch (Exception e) {
			// Errors are only printed, so callers must treat a null return as "no image".
			e.printStackTrace();
		}
		return mBitmap;
	}

	/**
	 * Reads in 1024-byte chunks until read returns -1, then closes both streams, so the caller's
	 * input stream is already closed on return.
	 */
	private static byte[] readStream(InputStream inputStream) throws IOException {
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outstream = new ByteArrayOutputStream();
		while ((len = inputStream.read(buffer)) != -1) {
			outstream.write(buffer, 0, len);
		}
		outstream.close();
		inputStream.close();
		return outstream.toByteArray();
	}

	private static byte[] downloadBytes(String address) {
		HttpURLConnection conn = null;
		InputStream is = null;
		byte[] picData = null;
		try {
			URL url = new URL(address);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			int statusCode = conn.getResponseCode();
			// Any status other than 200 leaves picData null.
			if (statusCode == HttpURLConnection.HTTP_OK) {
				is = conn.getInputStream();
				picData = readStream(is);
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed again here so it is released even when readStream throws. The
			// connection is always disconnected.
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if (conn != null)
				conn.disconnect();
		}
		return picData;
	}
}
