package com.selnenia.adsdk.download;

/**
 * Stand-in for the ad SDK's preference file name (the SDK is not served by any registry).
 */
public final class PrefsNames {
    public static final String PREFS_NAME = "adsdk_prefs";
}
