package com.selnenia.adsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

/**
 * Stand-in for the ad SDK's context holder (the SDK is not served by any registry). Nothing sets
 * these fields, because the stand-in facade never starts the SDK.
 */
public final class SdkContext {
    public static Context context;
    public static ApplicationInfo appInfo;

    public static File getCacheFile(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }
}
