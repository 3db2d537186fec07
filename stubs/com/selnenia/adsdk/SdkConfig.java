package com.selnenia.adsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's configuration (the SDK is not served by any registry). The server
 * address is an example address without a trailing '/'.
 */
public final class SdkConfig {
    public static String getServerUrl(Context context) {
        return "http://adsdk.example";
    }
}
