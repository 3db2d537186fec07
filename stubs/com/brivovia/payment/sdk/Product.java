package com.brivovia.payment.sdk;

/**
 * Stand-in for one product of the payment SDK's price list: its price and its currency.
 */
public class Product {
    private final String price;
    private final String currencyId;

    public Product(String price, String currencyId) {
        this.price = price;
        this.currencyId = currencyId;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrencyId() {
        return currencyId;
    }
}
