package billing;

import com.android.billingclient.api.Purchase;

/**
 * A purchase still to be acknowledged, with whether that has been done; SplashActivity walks a
 * list of these and marks each one once the store confirms it.
 */
public class PurchaseItem {
    private final Purchase purchase;
    private boolean acknowledged;

    public PurchaseItem(Purchase purchase, boolean acknowledged) {
        this.purchase = purchase;
        this.acknowledged = acknowledged;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }
}
