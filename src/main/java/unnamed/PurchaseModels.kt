package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** One subscription offer of the paywall. */
data class PurchaseOffer(
    val productId: String,
    val months: Int,
    val price: String,
    val monthlyPrice: String?,
    val priceAmountMicros: Long,
    val free: Boolean,
    val details: ProductDetails,
    val offerToken: String,
)

/** The subscription purchase the user holds. */
data class PurchaseRecord(val purchaseTimeMillis: Long, val productId: String, val autoRenewing: Boolean)

/** State of the Play subscription on this device (BillingManager names it SubscriptionStatus). */
enum class PlaySubscriptionStatus { ACTIVE, DETACHED, DEVICES_FULL }

/** Hands purchases from the Play billing flow to BillingManager and completes its pending purchase. */
class PurchaseUpdateListener(private val billingManager: BillingManager) : PurchasesUpdatedListener {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val pending = billingManager.pendingPurchase
        billingManager.pendingPurchase = null
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            pending?.complete(false)
            return
        }
        scope.launch {
            try {
                billingManager.processPurchases(purchases, false)
            } finally {
                pending?.complete(billingManager.entitled.value)
            }
        }
    }
}
