/*
 * Both calls send nothing and always return null.
 */
package com.selnenia.adsdk.request;

import android.content.Context;

import com.selnenia.adsdk.stat.StatusMode;

/**
 * Stand-in for the ad SDK's server calls (the SDK is not served by any registry). It sends
 * nothing and answers null, which the callers treat as "no answer".
 */
public final class SdkApi {
    public SdkApi() {
    }

    public static Object fetchRemoteConfig(Context context) {
        return null;
    }

    public static StatusMode uploadAccessLogs(Context context, String stat, int count) {
        return null;
    }
}
