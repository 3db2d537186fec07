/*
 * Process-wide mutable static state read and written directly by other classes:
 * AppUtils.loadUserState fills userXin, userYaoshi, moteId, cacheKey and cacheDir, SignInfoHandler
 * updates userXin and userYaoshi, and the share dialog reads shareUrl.
 */
package com.solmelia.grils.chuangsi.brivovia.common;

import java.util.ArrayList;

/**
 * App状态的全局类
 */
public final class AppState {
	public static boolean debugMode = false;
	public static String cacheKey;
	public static int screenWidth;
	public static boolean modelDataChanged;
	public static String userXin, userYaoshi;
	public static int stateCode;
	public static String cacheDir;
	public static String shareUrl = "https://store.example/app/id0000000";
	public static String gameName = "QUEEN";
	public static String keyOne = "YOUR_KEY_ONE", keyTwo = "YOUR_KEY_TWO";
	public static boolean isLocked = false;
	public static String adImageUrl = "";
	public static int density = 2;
	public static String moteId;
	public static ArrayList itemList;
}
