package com.selnenia.adsdk.model;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the ad SDK's banner group (the SDK is not served by any registry).
 */
public class BannerGroup implements Serializable {
    private List<AppPackage> apps;
    private boolean enabled;
    private boolean refreshable;

    public List<AppPackage> getApps() {
        return apps;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }
}
