/*
 * Reports offline for any context.
 */
package com.selnenia.adsdk.net;

import android.content.Context;

/**
 * Stand-in for the ad SDK's network check (the SDK is not served by any registry). It reports
 * offline, so the SDK sends nothing.
 */
public final class NetworkStatus {
    public static boolean isOnline(Context context) {
        return false;
    }
}
