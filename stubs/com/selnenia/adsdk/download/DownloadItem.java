package com.selnenia.adsdk.download;

/**
 * Stand-in for the ad SDK's download record (the SDK is not served by any registry).
 */
public class DownloadItem {
    public String packageName;
}
