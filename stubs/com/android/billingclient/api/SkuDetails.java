/*
 * Holds one product's id, title, description and price text, all set at construction.
 */
package com.android.billingclient.api;

/** Stand-in for Play Billing's SkuDetails: one product of the stand-in store's catalogue. */
public final class SkuDetails {
    private final String sku;
    private final String title;
    private final String description;
    private final String price;

    SkuDetails(String sku, String title, String description, String price) {
        this.sku = sku;
        this.title = title;
        this.description = description;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }
}
