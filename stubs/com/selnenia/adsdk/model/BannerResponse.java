package com.selnenia.adsdk.model;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's banner list answer (the SDK is not served by any registry). It keeps
 * no groups.
 */
public final class BannerResponse {
    private static final Map<Integer, BannerGroup> groups = new HashMap<Integer, BannerGroup>();

    public static void parseFromJson(String json) throws JSONException {
    }

    public static Map<Integer, BannerGroup> getGroups() {
        return groups;
    }
}
