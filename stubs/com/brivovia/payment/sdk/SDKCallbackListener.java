package com.brivovia.payment.sdk;

/**
 * Stand-in for the payment SDK's callback: every answer of the SDK comes through here.
 */
public interface SDKCallbackListener {
    void onSuccessful(int code, Response response);

    void onErrorResponse(SDKError error);
}
