package com.selnenia.adsdk.model;

/**
 * Stand-in for the ad SDK's statistics record (the SDK is not served by any registry). The query
 * string holds its fields as name=value pairs, each followed by '`', the separator its callers use.
 */
public final class RequestInfo {
    private String type;
    private int appId;
    private String action;
    private String param1;
    private String param2;
    private String param3;

    public void setType(String type) {
        this.type = type;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String toQueryString() {
        return "type=" + type + "`";
    }
}
