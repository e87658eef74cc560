package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play Billing's BillingClient (the library and the store are not served). It connects at once, lists
 * the products of its own catalogue, holds no purchases and takes no payment: every user is unpaid. Answers come on
 * the main thread, as the real client's do.
 */
public final class BillingClient {
    static final int OK = 0;
    static final int BILLING_UNAVAILABLE = 3;
    static final int DEVELOPER_ERROR = 5;

    /** The store's catalogue: product id, then its price in euro. */
    private static final Map<String, String> CATALOGUE = new LinkedHashMap<>();

    static {
        CATALOGUE.put("green_remove_ads", "1.99");
        CATALOGUE.put("green_pro_one", "3.99");
        CATALOGUE.put("green_pro_3_month", "9.99");
        CATALOGUE.put("green_pro_6_month", "17.99");
        CATALOGUE.put("green_pro_1_year", "29.99");
        CATALOGUE.put("green_pro_1_month_offer", "2.99");
        CATALOGUE.put("green_pro_6_month_offer", "14.99");
        CATALOGUE.put("green_pro_1_year_offer", "24.99");
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient() {
    }

    /** The response codes the callers compare with. */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Drops the listener, so no purchase update ever reaches the app.
         */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        // Always succeeds on the next main-loop turn without reaching a store, and never reports a
        // disconnect.
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        // Both purchase queries answer with an empty list whatever the type, so nothing is ever
        // owned.
        main.post(() -> listener.onQueryPurchasesResponse(result(), new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(result(), new ArrayList<>()));
    }

    /** The asked products of the catalogue, each a subscription with one offer: its base plan at the catalogue price. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            // The asked product type is ignored: each catalogue hit comes back as a subscription.
            String price = CATALOGUE.get(product.productId);
            if (price != null) {
                ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(
                        new BigDecimal(price).movePointRight(6).longValueExact(), "EUR", "€" + price);
                ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(null,
                        "offer-" + product.productId, new ProductDetails.PricingPhases(Collections.singletonList(phase)));
                found.add(new ProductDetails(product.productId, Collections.singletonList(offer)));
            }
        }
        main.post(() -> listener.onProductDetailsResponse(result(), new QueryProductDetailsResult(found)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            String price = CATALOGUE.get(sku);
            if (price != null) {
                String title = sku.replace("green_", "").replace('_', ' ');
                found.add(new SkuDetails(sku, title, title + " * " + price + " €", "€" + price));
            }
        }
        main.post(() -> listener.onSkuDetailsResponse(result(), Collections.unmodifiableList(found)));
    }

    /** No payment can be taken here: the flow does not start. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Never opens the purchase screen, unlike Play Billing; it always returns an error.
        if (!ready) {
            return new BillingResult(DEVELOPER_ERROR, "Client is not ready.");
        }
        return new BillingResult(BILLING_UNAVAILABLE, "Purchases are not available.");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Fails for every token, where Play Billing acknowledges a known purchase.
        main.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(DEVELOPER_ERROR, "Unknown purchase.")));
    }

    private BillingResult result() {
        return ready ? new BillingResult(OK, "") : new BillingResult(DEVELOPER_ERROR, "Client is not ready.");
    }
}
