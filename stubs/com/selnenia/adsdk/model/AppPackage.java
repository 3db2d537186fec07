package com.selnenia.adsdk.model;

import java.io.Serializable;

/**
 * Stand-in for the ad SDK's recommended app entry (the SDK is not served by any registry).
 */
public class AppPackage implements Serializable {
    private String packageName;
    private String downloadUrl;
    private String gpUrl;
    private String jumpUrl;

    public String getPackageName() {
        return packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getGpUrl() {
        return gpUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
