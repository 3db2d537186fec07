/*
 * Keeps images as PNG files in the app image directory. Reading a file refreshes its modified
 * time, saving skips files that already exist, and each new instance trims the directory once,
 * deleting the oldest cache files when they exceed 10 MB or free external storage is under 10 MB.
 * Free space is measured on external storage, through getAvailableSpace.
 */
package com.solmelia.grils.chuangsi.brivovia.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.solmelia.grils.chuangsi.brivovia.common.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Disk cache in AppUtils.getImageDir(). Each url maps to one file named after the url's last path
 * segment plus ".cache", the files that the cleanup counts and deletes.
 */
public final class FileImageCache{
	private int bytesPerMB = 1024 * 1024;

	public FileImageCache() {
		// 清除缓存文件
		cleanCacheDir(getCacheDirectory());
	}

	/**
	 * 从文件缓存中读取图片
	 */
	public static Bitmap loadFromFile(String url) {
		Bitmap bitmap = null;
		String cachePath = getCacheDirectory() + "/"
				+ getFileName(url);
		File cacheFile = new File(cachePath);
		boolean exists = true;
		try {
			exists = cacheFile.exists();
			if (exists) {
				bitmap = BitmapFactory.decodeFile(cachePath);
				if (bitmap != null) {
					// Touching the file makes it newest, so the oldest-first cleanup removes it
					// last.
					new File(cachePath)
							.setLastModified(System.currentTimeMillis());
				} else {
					// A file that fails to decode is removed, so the next load for this url falls
					// through to the network.
					cacheFile.delete();
				}
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	private static String getCacheDirectory() {
		String fileDirectory = AppUtils.getImageDir();
		Log.e("ImageFileCache", "dir ===== " + fileDirectory);
		return fileDirectory;
	}

	/**
	 * 剩余存储空间（MB）
	 */
	private int getAvailableSpace() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
				.getPath());
		// Free available blocks times block size, in whole MB; for example 2,560 blocks of 4,096
		// bytes give 10.
		double sdFreeMB = ((double) stat.getAvailableBlocks() * (double) stat
				.getBlockSize()) / bytesPerMB;
		return (int) sdFreeMB;
	}

	/**
	 * 清理最旧的缓存文件，返回剩余空间是否足够。
	 */
	private boolean cleanCacheDir(String dir) {
		File dirFile = new File(dir);
		File[] files = dirFile.listFiles();
		// listFiles returns null when the directory is absent, which counts as enough space even
		// before storage state is checked.
		if (files == null) {
			return true;
		}
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return false;
		}
		int dirSize = 0;
		for (int i = 0; i < files.length; i++) {
			if (files[i].getName().contains(".cache")) {
				dirSize += files[i].length();
			}
		}
		if (dirSize > bytesPerMB * 10 || getAvailableSpace() < 10) {
			// Forty percent of all entries plus one, rounded down, counted over every file but
			// deleting only cache files: 20 entries give 9, so at most the 9 oldest go.
			int removeFactor = (int) (0.4 * files.length + 1.0);
			Arrays.sort(files, new LastModifiedComparator());
			Log.i("ImageFileCache", "清理缓存文件");
			for (int k = 0; k < removeFactor && k < files.length; k++) {
				if (files[k].getName().contains(".cache")) {
					files[k].delete();
				}
			}
		}
		// Exactly 10 MB free returns false here, though it did not trigger cleanup above.
		if (getAvailableSpace() > 10) {
			return true;
		} else {
			return false;
		}
	}

	private static String getFileName(String url) {
		String file[] =url.split("/");
		
		// split drops trailing empty parts, so "a/b/" yields "b.cache"; urls sharing a last
		// segment share one file.
		return file[file.length-1] + ".cache";
	}

	/**
	 * 保存图片到文件
	 */
	public final void saveBitmap(Bitmap bm, String url) {
		if (bm == null) {
			return;
		}
		if (10 > getAvailableSpace()) {
			return;
		}
		try {
			if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
				String fileDirectory = AppUtils.getImageDir();
				Log.v("", "fileDirectory === " + fileDirectory);
				File categoryPath = new File(fileDirectory);
				// 判断文件夹是否存在，如果不存在则创建文件夹
				if (!categoryPath.exists()) {
					categoryPath.mkdirs();
				}
				Log.v("", "path.exists() === "+ categoryPath.exists());

				
				String filename = getFileName(url);
				File f = new File(fileDirectory + "/" + filename);
				// An existing file is kept as is, so the first saved copy stays.
				if (f.exists()) {
					return;
				}
				try {
					f.createNewFile();
					OutputStream outStream = new FileOutputStream(f);
					try {
						bm.compress(Bitmap.CompressFormat.PNG, 100, outStream);
						outStream.flush();
					} finally {
						outStream.close();
					}
					outStream = null;				 
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	
}
