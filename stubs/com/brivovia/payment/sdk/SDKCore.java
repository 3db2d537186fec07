package com.brivovia.payment.sdk;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the payment (billing) SDK, which is not served by any registry and is not rebuilt.
 * It lists nine products and answers every payment as unpaid (ORDER_STATUS "01"). Only a test's own
 * call to answerPaidForTest may make it answer paid (ORDER_STATUS "00").
 */
public class SDKCore {
    private static final List<Product> PRODUCTS = new ArrayList<Product>();
    private static boolean answerPaid;
    private static int orderCount;

    static {
        String[] prices = {"0.99", "1.99", "2.99", "4.99", "6.99", "9.99", "14.99", "19.99", "3.99"};
        for (String price : prices) {
            PRODUCTS.add(new Product(price, "USD"));
        }
    }

    public static void init(Activity activity, SDKCallbackListener listener) {
        listener.onSuccessful(0, new Response(Response.TYPE_INIT, null, 0));
    }

    public static List<Product> getProductList() {
        return PRODUCTS;
    }

    /** For tests only: makes the next payments answer paid (true) or unpaid (false). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("PRO_TYPE", "1");
            result.put("ORDER_ID", "order" + (++orderCount));
            result.put("PRODUCT_ID", intent.getStringExtra("product_id"));
            result.put("PAY_TYPE", answerPaid ? "1" : "0");
            result.put("ORDER_STATUS", answerPaid ? "00" : "01");
        } catch (JSONException e) {
            listener.onErrorResponse(new SDKError(e.getMessage()));
            return;
        }
        listener.onSuccessful(0, new Response(Response.TYPE_PAY, result.toString(), answerPaid ? 1 : 0));
    }
}
