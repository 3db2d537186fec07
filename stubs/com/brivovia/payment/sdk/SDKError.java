package com.brivovia.payment.sdk;

/**
 * Stand-in for the payment SDK's error answer: a message for the user.
 */
public class SDKError {
    private final String message;

    public SDKError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
