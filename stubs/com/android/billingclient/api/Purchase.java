package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's Purchase, read from its JSON like the real one. The stand-in store never makes one. */
public final class Purchase {
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.json = new JSONObject(originalJson);
    }

    /** 1 = purchased, 2 = pending. */
    public int getPurchaseState() {
        // Returns the stored number as is, 0 if absent; Play Billing turns a stored 4 into pending
        // and anything else into purchased.
        return json.optInt("purchaseState", 0);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            skus.add(ids.optString(i));
        }
        return skus;
    }

    public List<String> getProducts() {
        return getSkus();
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime", 0L);
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing", false);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }

    /** The purchase states the callers compare with. */
    public static final class PurchaseState {
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
