package com.selnenia.adsdk.model;

/**
 * Stand-in for the ad SDK's answer base type (the SDK is not served by any registry).
 */
public class BaseResponse {
    private int code;

    public BaseResponse() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public Object getContext() {
        return null;
    }
}
