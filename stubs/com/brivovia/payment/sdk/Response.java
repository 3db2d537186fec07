package com.brivovia.payment.sdk;

/**
 * Stand-in for the payment SDK's answer: its type (TYPE_INIT when the SDK is ready, TYPE_PAY for
 * a payment's result), the result as JSON text, and a status.
 */
public class Response {
    public static final int TYPE_INIT = 100;
    public static final int TYPE_PAY = 101;

    private final int type;
    private final String data;
    private final int status;
    private String message;

    public Response(int type, String data, int status) {
        this.type = type;
        this.data = data;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
