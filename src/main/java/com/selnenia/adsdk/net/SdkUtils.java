/*
 * Static helpers for device, network, preference, hashing and app-launch tasks used across the
 * SDK. getIntPref and putIntPref share the private file named by PrefsNames.PREFS_NAME and store
 * the last handle in the static prefs field. The other methods query system services through a
 * Context or Activity the caller supplies. Some helpers build on each other: getNetworkName uses
 * getNetworkType, getSign uses md5Hex, and getLocalUid uses getDeviceId.
 */
package com.selnenia.adsdk.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.selnenia.adsdk.SdkContext;
import com.selnenia.adsdk.download.PrefsNames;
import com.selnenia.adsdk.model.AppPackage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SdkUtils {
	/**
	 * On Android this resolves to "/system/bin/su".
	 */
	public static final String suBinaryPath = File.separator + "system"
			+ File.separator + "bin" + File.separator + "su";
	/**
	 * This field is reassigned on every getIntPref or putIntPref call rather than being loaded
	 * once.
	 */
	private static SharedPreferences prefs;

	/**
	 * Halves and rounds away from zero. For example, 7 gives 3 + 1 = 4, and -7 gives -3 + (-1) =
	 * -4, because Java's remainder keeps the sign of the dividend. An even value such as 6 gives
	 * exactly 3.
	 */
	public static int halfUp(int value) {
		int result = value / 2;
		// 判断是否有余数
		int remainder = value % 2;
		if (remainder != 0) {
			result = result + remainder;
		}
		return result;
	}
	
	
	/**
	 * Returns the ConnectivityManager type constant of the active network, or -100 when the
	 * service is missing or nothing is connected or connecting.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connManager == null) {
			return -100;
		}

		NetworkInfo net = connManager.getActiveNetworkInfo();
		if (net != null && net.isConnectedOrConnecting()) {
			return net.getType();
		}
		return -100;
	}
	
	/**
	 * Returns 0 for a blank name or a key that was never stored. The assignment inside the
	 * condition caches the preferences handle in prefs.
	 */
	public static int getIntPref(Context context, String name) {
		int result;
		if ((StringUtils.isBlank(name))
				|| ((prefs = context.getSharedPreferences(PrefsNames.PREFS_NAME,
						Context.MODE_PRIVATE)) == null))
			result = 0;
		else {
			result = prefs.getInt(name, 0);
		}
		return result;

	}
	
	public static String getScreenSize(Activity activity) {
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels; // 宽度（PX）
		int height = metric.heightPixels; // 高度（PX）
		// Produces "widthxheight" in pixels, for example "1080x1920".
		return width + "x" + height;
	}
	
	
	
	/**
	 * The fixed prefix, the path and the body are joined with no separator, then hashed with MD5
	 * and upper-cased. The result is 32 hex characters, or a NullPointerException on toUpperCase
	 * if md5Hex returns null.
	 */
	public static String getSign(String path, String body) {
		String sign = "SIGN_SALT_PLACEHOLDER" + path + body;
		return md5Hex(sign.getBytes()).toUpperCase();
	}
	

	/**
	 * Returns null when data is null or MD5 is unavailable, and otherwise a 32-character lowercase
	 * hex string.
	 */
	private static String md5Hex(byte[] data) {
		MessageDigest md;
		if (data != null) {
			try {
				md = MessageDigest.getInstance("MD5");
				md.update(data);
				byte[] b = md.digest();
				StringBuffer buf = new StringBuffer();
				int i = 0;
				// This loop ends only through the return once every digest byte has been appended.
				while (true) {
					if (i < b.length) {
						// toHexString gives a single digit for 0 to 15, so a leading "0" is added
						// here. Negative bytes are masked with 0xFF in the next line, so -1
						// becomes "ff" and needs no padding.
						if (b[i] >= 0 && b[i] < 16) {
							buf.append("0");
						}
						buf.append(Integer.toHexString(b[i] & 0xFF));
						i++;
					} else {
						return buf.toString();
					}
				}
			} catch (NoSuchAlgorithmException e) {
			}
		}
		return null;
	}
	
	
	/**
	 * Does nothing for a null context, a null file or a file that doesn't exist. NEW_TASK is set
	 * so that a non-Activity context can start the installer screen.
	 */
	public static void installApk(Context context, File file) {
		if (null == context || null == file || !file.exists())
			return;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	 /**
	  * Does the same as getIntPref for writing. commit() writes synchronously and discards its
	  * success result.
	  */
	 public static void putIntPref(Context context,
				String name, int value) {
			if ((StringUtils.isBlank(name))
					|| ((prefs = context.getSharedPreferences(PrefsNames.PREFS_NAME,
							Context.MODE_PRIVATE)) == null))
				return;
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(name, value);
			editor.commit();
		}
	
	
	/**
	 * Returns with nothing done when both URLs are blank. createPackageContext throws
	 * NameNotFoundException when the Play Store package is absent, which aborts before any intent
	 * is sent.
	 */
	public static void openMarket(AppPackage appPackage) throws PackageManager.NameNotFoundException{
		if (StringUtils.isBlank(appPackage.getGpUrl())
				&& StringUtils.isBlank(appPackage.getJumpUrl()))
			return;
		SdkContext.context.createPackageContext(
                "com.android.vending",
                Context.CONTEXT_IGNORE_SECURITY);
        Intent intent2 = new Intent(Intent.ACTION_VIEW);
        // jumpUrl takes priority over gpUrl whenever it is not blank.
        if (StringUtils.isBlank(appPackage.getJumpUrl()))
            intent2.setData(Uri.parse(appPackage.getGpUrl()));
        else
            intent2.setData(Uri.parse(appPackage.getJumpUrl()));
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setPackage restricts the VIEW intent to the Play Store, so no other app can claim the
        // URL.
        intent2.setPackage("com.android.vending");
		
        SdkContext.context.startActivity(intent2);
	}
	
	
	/**
	 * Returns true only for MEDIA_MOUNTED. A read-only mount or a removed card returns false.
	 */
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	
	
	public static String getNetworkName(Context context) {

		String str;
		int type = getNetworkType(context);
        switch (type) {
		case ConnectivityManager.TYPE_WIFI:
			str = "WIFI";
			break;

		case ConnectivityManager.TYPE_MOBILE:
			str = "MOBILE";
			break;
		
		default:
			// Any other type is reported as its number, so an offline device yields "-100".
			str = Integer.toString(type);


		}
		return str;
	}
	
	/**
	 * Reads the first two lines of /proc/cpuinfo. Entry 0 is every token of line one from the
	 * third onward, each followed by a space. For example, "Processor : ARMv7 rev 2" gives "ARMv7
	 * rev 2 ". Entry 1 is the third token of line two. An IOException leaves both entries empty.
	 */
	public static String[] getCpuInfo() {
		String line = "";
		String[] cpuInfo = { "", "" };
		String[] arrayOfString;
		try {
			FileReader fr = new FileReader("/proc/cpuinfo");
			BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
			line = localBufferedReader.readLine();
			arrayOfString = line.split("\\s+");
			for (int i = 2; i < arrayOfString.length; i++) {
				cpuInfo[0] = cpuInfo[0] + arrayOfString[i] + " ";
			}
			line = localBufferedReader.readLine();
			arrayOfString = line.split("\\s+");
			cpuInfo[1] += arrayOfString[2];
			localBufferedReader.close();
		} catch (IOException e) {
			
		}
		return cpuInfo;
	}

	/**
	 * Reads a separate "settings" file, and returns true when no value has been stored.
	 */
	public static boolean isAutoInstallEnabled(Context context) {
		SharedPreferences settings = context.getSharedPreferences("settings",
				Context.MODE_PRIVATE);
		return settings.getBoolean("auto_install", true);
	}
	
	
	
	public static String getDeviceId(Context context) {
		TelephonyManager phoneManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return phoneManager.getDeviceId();
	}

	public static String getSubscriberId(Context context) {
		TelephonyManager phoneManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return phoneManager.getSubscriberId();
	}
	
	/**
	 * The ID is generated once as "0000" + device id + current millis, stored under "local_uid" in
	 * the default preferences, and returned unchanged on later calls. A null device id is
	 * concatenated as the text "null".
	 */
	public static String getLocalUid(Context context) {
		String local_uid = PreferenceManager.getDefaultSharedPreferences(
				context).getString("local_uid", "");
		if (StringUtils.isBlank(local_uid)) {
			local_uid = "0000" + getDeviceId(context)
					+ System.currentTimeMillis();
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
					context).edit();
			editor.putString("local_uid", local_uid);
			editor.commit();
		}
		return local_uid;
	}
	
	
	/**
	 * Returns an empty string unless Wi-Fi is currently connected.
	 */
	public static String getWifiMac(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        String macAddress = "";
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            macAddress = wifiinfo.getMacAddress();
        }

        return macAddress;
    }
	
	
}
