/*
 * Keeps the app's paid-access state in observable flows by combining Play subscription purchases
 * with a separately activated license key. Purchase lists from queryPurchases go through
 * processPurchases, which acknowledges them, may ask the backend to register the newest
 * subscription, and derives entitlement, status and purchase record by comparing the token's hash
 * with hashes kept in tokenStore. The license methods update licenseState. Each method that
 * changes purchases or the license finishes in updateEntitlement, which ORs both sources into
 * adsEnabled and mirrors the result into appState. Billing calls first go through
 * ensureBillingConnected, and mutexes keep connection setup and purchase queries to one at a time.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Collections
import java.util.Currency
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.PlaySubscriptionStatus as SubscriptionStatus

/**
 * Constructor collaborators: prefs persists the enrolment and remove-ads flags, appState receives
 * the combined adsEnabled flag, licenseApi handles license keys and backend registration, and
 * tokenStore holds the hashed-token bookkeeping.
 */
class BillingManager(
    context: Context,
    private val prefs: PrefsStore,
    private val appState: ApiClient,
    private val licenseApi: LicenseApi,
    private val scope: CoroutineScope,
    private val tokenStore: TokenStore,
) {
    /**
     * Starts from the persisted flag, so observers see the last known entitlement before any Play
     * query finishes.
     */
    private val entitledState = MutableStateFlow(prefs.isEnrolled)
    val entitled: StateFlow<Boolean> = entitledState.asStateFlow()

    private val purchaseRecordState = MutableStateFlow<PurchaseRecord?>(null)
    val purchaseRecord: StateFlow<PurchaseRecord?> = purchaseRecordState.asStateFlow()

    private val statusState = MutableStateFlow(SubscriptionStatus.ACTIVE)
    val status: StateFlow<SubscriptionStatus> = statusState.asStateFlow()

    /**
     * A stored license that is not valid becomes null here. The same takeIf filter is reapplied
     * wherever the license is reloaded.
     */
    private val licenseState = MutableStateFlow(licenseApi.currentLicense()?.takeIf { it.isValid })
    val license: StateFlow<License?> = licenseState.asStateFlow()

    /**
     * Read from the same preference key that processPurchases writes, so the value survives
     * restarts.
     */
    private val removeAdsState = MutableStateFlow(prefs.preferences.getBoolean("is_nads_plan", false))
    val removeAds: StateFlow<Boolean> = removeAdsState.asStateFlow()

    private val productsState = MutableStateFlow<List<PurchaseOffer>>(emptyList())
    val products: StateFlow<List<PurchaseOffer>> = productsState.asStateFlow()

    /**
     * Stays false until queryProductDetails has run once. After that it is true only if no offer
     * survived filtering.
     */
    private val hasNoProductsState = MutableStateFlow(false)
    val hasNoProducts: StateFlow<Boolean> = hasNoProductsState.asStateFlow()

    private val purchaseInProgressState = MutableStateFlow(false)
    val purchaseInProgress: StateFlow<Boolean> = purchaseInProgressState.asStateFlow()

    /**
     * Serialises startConnection so that concurrent callers share one connection attempt instead
     * of starting several.
     */
    private val connectionMutex = Mutex()
    /**
     * Guards queryPurchases. This Mutex is not reentrant, which is why processPurchases re-runs
     * queryPurchases only from a launched coroutine, never directly while the lock may be held.
     */
    private val restoreMutex = Mutex()

    // Completed once the billing flow started by startBillingFlow reports its outcome.
    var pendingPurchase: CompletableDeferred<Boolean>? = null
    /**
     * Holds tokens whose acknowledgePurchase call is still in flight, so processing the same
     * purchase twice sends one acknowledgement. The callback removes the token whatever the
     * result, which allows a retry on the next pass.
     */
    private val pendingAcknowledgements: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    /**
     * Token of the newest entitling subscription, which detachDevice needs. It may be written from
     * purchase callbacks and read from UI coroutines.
     */
    @Volatile
    var pendingToken: String? = null
    /**
     * Without subscribers the events are simply dropped. The buffer lets tryEmit succeed without
     * suspending while up to four events wait for slow collectors.
     */
    private val purchaseEventsState = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val purchaseEvents: SharedFlow<String> = purchaseEventsState.asSharedFlow()
    /**
     * Timestamp of the last remote license check, used by checkLicense to skip checks less than 60
     * seconds apart.
     */
    private var lastCheckTime = 0L

    /**
     * The listener gets this manager so purchase updates from Play come back here. Pending
     * one-time purchases are enabled, and the client reconnects to the service by itself.
     */
    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(PurchaseUpdateListener(this))
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .enableAutoServiceReconnection()
        .build()

    /**
     * Same formula as updateEntitlement. It must be declared after entitledState and licenseState,
     * because Kotlin initialises properties in declaration order and those flows would not exist
     * yet.
     */
    private val adsEnabledState = MutableStateFlow(
        entitled.value || license.value?.isValid == true
    )
    val adsEnabled: StateFlow<Boolean> = adsEnabledState.asStateFlow()

    // The same flags under the names the home screen (AppHelpers) reads.
    @JvmField val isPremium: StateFlow<Boolean> = adsEnabled
    @JvmField val isPurchasing: StateFlow<Boolean> = purchaseInProgress

    /**
     * Pushes the initial value into appState without calling refreshAds.
     */
    init {
        appState.adsEnabled = adsEnabled.value
    }

    /**
     * On success the license is stored, the check throttle is reset and the entitlement is
     * recomputed without an ad refresh. On failure the stored token prefs are cleared only when no
     * valid license remains, state is reloaded, and the error is rethrown to the caller.
     */
    suspend fun activateLicense(key: String) {
        try {
            licenseState.value = licenseApi.activate(key)
            lastCheckTime = System.currentTimeMillis()
            updateEntitlement(false)
        } catch (error: Exception) {
            Analytics.logEvent(8999, "license activation failed", mapOf("exception" to error.javaClass.simpleName))
            val current = licenseApi.currentLicense()
            if (current == null || !current.isValid) {
                licenseApi.clearTokenPrefs()
            }
            licenseState.value = licenseApi.currentLicense()?.takeIf { it.isValid }
            updateEntitlement(true)
            throw error
        }
    }

    /**
     * Clears the detached hash, the check time and the last checked hash, so the next
     * processPurchases no longer reports DETACHED and treats the validation check as due. If the
     * connection fails, the previous entitled value is returned unchanged.
     */
    suspend fun reattachAndRestore(): Boolean {
        tokenStore.prefs.setPlayDetached("")
        tokenStore.prefs.setTokenCheckTime(0L)
        tokenStore.lastCheckedHash = ""
        if (ensureBillingConnected()) {
            queryPurchases()
        }
        return entitled.value
    }

    suspend fun connectAndQuery(): Boolean {
        if (ensureBillingConnected()) {
            queryPurchases()
        }
        return entitled.value
    }

    companion object {
        /**
         * Months per subscription product. queryProductDetails asks only for these keys, and the
         * months drive the monthly price and the sort order.
         */
        @JvmField val proMonthsById = linkedMapOf(
            "green_pro_one" to 1,
            "green_pro_3_month" to 3,
            "green_pro_6_month" to 6,
            "green_pro_1_year" to 12
        )

        /**
         * A purchase counts as entitling when any of its products is in this set. The three offer
         * ids are accepted on purchases but are not queried for details.
         */
        val offerIds = LinkedHashSet<String>().apply {
            addAll(proMonthsById.keys)
            addAll(listOf("green_pro_1_month_offer", "green_pro_6_month_offer", "green_pro_1_year_offer"))
        }
    }

    /**
     * inForeground marks a full purchase list. In that case a missing subscription clears all
     * stored token state. When it is false, a missing subscription leaves the current state as it
     * is.
     */
    suspend fun processPurchases(purchases: List<Purchase>, inForeground: Boolean) {
        // Pending purchases are ignored everywhere below, including acknowledgement, until Play
        // reports them as purchased.
        val validPurchases = purchases.filter {
            it.purchaseState != Purchase.PurchaseState.PENDING
        }

        validPurchases
            .filter { !it.isAcknowledged }
            .forEach { purchase ->
                val token = purchase.purchaseToken
                if (pendingAcknowledgements.add(token)) {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
                    billingClient.acknowledgePurchase(params) { pendingAcknowledgements.remove(token) }
                }
            }

        // Every product in a non-pending purchase, subscription or not. Used only for the
        // remove-ads check.
        val entitledOwnedProducts = validPurchases
            .flatMap { it.products }
            .toSet()

        // If several purchases qualify, the one with the largest purchaseTime wins, and its token
        // drives all the hash checks below.
        val entitledPurchase = validPurchases
            .filter { p -> p.products.any { it in offerIds } }
            .maxByOrNull { it.purchaseTime }

        if (entitledPurchase == null) {
            if (inForeground) pendingToken = null
        } else {
            pendingToken = entitledPurchase.purchaseToken
        }

        if (entitledPurchase == null) {
            if (inForeground) {
                entitledState.value = false
                purchaseRecordState.value = null
                statusState.value = SubscriptionStatus.ACTIVE
                val confirmedToken = tokenStore.prefs.tokenPreferences.getString("google_token_confirmed", "")
                // A confirmed token is overwritten with "-" rather than emptied, and only when one
                // was stored.
                if (confirmedToken.orEmpty().isNotEmpty()) {
                    tokenStore.prefs.setGoogleTokenConfirmed("-")
                }
                tokenStore.prefs.setGoogleTokenRejected("")
                tokenStore.prefs.setPlayDetached("")
                tokenStore.cachedToken = ""
                tokenStore.prefs.tokenPreferences.edit { putString("play_token_code", "") }
                tokenStore.prefs.tokenPreferences.edit { putInt("play_token_devices", 0) }
                tokenStore.prefs.setTokenCheckTime(0L)
                tokenStore.purchaseRecord.value = null
            }
        } else {
            // Stored values are compared against this hash, never against the raw token.
            val hashedToken = TokenStore.hash(entitledPurchase.purchaseToken)
            val cachedHash = tokenStore.prefs.tokenPreferences.getString("play_detached", "").orEmpty()
            // Decides whether to call the backend. Example: if the hash equals the detached hash,
            // validation is skipped. If it equals tokenStore's current hash, validation runs only
            // when isCheckDue says so. Any other hash is validated unless it matches the rejected
            // hash and is also in rejectedSet.
            val shouldValidate = if (hashedToken == cachedHash) {
                false
            } else if (hashedToken == tokenStore.currentHash()) {
                tokenStore.isCheckDue()
            } else {
                val rejectedHash = tokenStore.prefs.tokenPreferences.getString("google_token_rejected", "").orEmpty()
                !(hashedToken == rejectedHash && hashedToken in tokenStore.rejectedSet)
            }

            var validated = false
            if (shouldValidate) {
                val productId = entitledPurchase.products.firstOrNull().orEmpty()
                // Started in the manager's scope, so the request keeps running after the timeout
                // below gives up waiting.
                val pending = scope.async { licenseApi.registerPurchase(entitledPurchase) }
                // Wait for the backend at most 8 seconds; a late answer is handled in the background.
                val result = withTimeoutOrNull(8000L) { pending.await() }
                when (result) {
                    BackendResult.ACCEPTED -> {
                        validated = true
                    }
                    BackendResult.REFUSED -> {
                        Analytics.logFailure(
                            7200,
                            "purchase refused by the backend",
                            extras = mapOf("product" to productId)
                        )
                        validated = false
                    }
                    null -> {
                        // A late ACCEPTED re-runs queryPurchases in a new coroutine, which waits
                        // for restoreMutex, so the purchase is processed again with fresh backend
                        // state.
                        scope.launch {
                            when (pending.await()) {
                                BackendResult.ACCEPTED -> queryPurchases()
                                BackendResult.REFUSED -> Analytics.logFailure(
                                    7200,
                                    "purchase refused by the backend",
                                    extras = mapOf("product" to productId)
                                )
                                else -> Unit
                            }
                        }
                        validated = false
                    }
                    else -> {
                        validated = false
                    }
                }
            }

            // The rejected check reads stored preferences only, so a rejection recorded by earlier
            // validation applies here as well.
            val cachedToken = tokenStore.prefs.tokenPreferences.getString("google_token_rejected", "").orEmpty()
            val isRejected = TokenStore.hash(entitledPurchase.purchaseToken) == cachedToken

            // Checks run in order. A rejected token reports ACTIVE but is not entitled. Otherwise
            // a detached hash gives DETACHED, a hash equal to tokenStore.cachedToken gives
            // DEVICES_FULL, and anything else gives ACTIVE.
            val newStatus = when {
                isRejected -> SubscriptionStatus.ACTIVE
                TokenStore.hash(entitledPurchase.purchaseToken) ==
                    tokenStore.prefs.tokenPreferences.getString("play_detached", "").orEmpty() ->
                    SubscriptionStatus.DETACHED
                TokenStore.hash(entitledPurchase.purchaseToken) == tokenStore.cachedToken ->
                    SubscriptionStatus.DEVICES_FULL
                else -> SubscriptionStatus.ACTIVE
            }

            statusState.value = newStatus
            // Entitled only for a non-rejected token whose status is ACTIVE, so DETACHED and
            // DEVICES_FULL both deny access while keeping the purchase record.
            entitledState.value = !isRejected && newStatus == SubscriptionStatus.ACTIVE

            purchaseRecordState.value = if (!isRejected) {
                // first cannot throw here, because entitledPurchase was chosen for containing a
                // product from offerIds.
                PurchaseRecord(
                    purchaseTimeMillis = entitledPurchase.purchaseTime,
                    productId = entitledPurchase.products.first { it in offerIds },
                    autoRenewing = entitledPurchase.isAutoRenewing
                )
            } else null

            // updateEntitlement at the end compares appState.adsEnabled with the computed value,
            // so the flag set here only lasts if that value agrees.
            if (validated) {
                appState.adsEnabled = true
            }
        }

        // In the foreground the flag follows ownership exactly. Otherwise it can only be switched
        // on, never off.
        if (inForeground || entitledOwnedProducts.contains("green_remove_ads")) {
            removeAdsState.value = entitledOwnedProducts.contains("green_remove_ads")
        }

        // Persists both flags so the initial values of the next session match this result.
        prefs.setEntitled(entitledState.value)
        prefs.preferences.edit { putBoolean("is_nads_plan", removeAdsState.value) }
        updateEntitlement(true)
    }

    /**
     * Returns at once when the client is ready. Otherwise it suspends until setup finishes or the
     * service disconnects. The isActive checks keep a later callback from resuming the
     * continuation a second time.
     */
    suspend fun ensureBillingConnected(): Boolean = connectionMutex.withLock {
        if (billingClient.isReady) return@withLock true
        suspendCancellableCoroutine<Boolean> { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (continuation.isActive) {
                        continuation.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            })
        }
    }

    /**
     * Queries details for the subscription ids in proMonthsById and publishes them as
     * PurchaseOffer values sorted by month count.
     */
    suspend fun queryProductDetails() {
        val productList = proMonthsById.keys.map { id ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        val details = suspendCancellableCoroutine<List<ProductDetails>> { continuation ->
            billingClient.queryProductDetailsAsync(params) { _, result ->
                continuation.resume(result.productDetailsList)
            }
        }

        // Products not in proMonthsById, or with no subscription offers, are dropped.
        val offerList = details.mapNotNull { details ->
            val months = proMonthsById[details.productId] ?: return@mapNotNull null
            val offers = details.subscriptionOfferDetails ?: return@mapNotNull null
            // Prefer an offer with a free phase, then the base plan, then whatever comes first.
            val offer = offers.firstOrNull { it.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L } }
                ?: offers.firstOrNull { it.offerId == null }
                ?: offers.first()
            // The last pricing phase is the recurring price after any free or introductory phases,
            // so it is what the displayed price shows.
            val phase = offer.pricingPhases.pricingPhaseList.last()
            // Example: a 6-month plan at 29_990_000 micros gives 29.99 / 6 ≈ 4.998, formatted in
            // the currency's code. An unknown currency code makes it null. Single-month plans have
            // no monthly price.
            val monthly = if (months > 1) {
                runCatching {
                    NumberFormat.getCurrencyInstance().apply {
                        currency = Currency.getInstance(phase.priceCurrencyCode)
                    }.format((phase.priceAmountMicros / 1_000_000.0) / months)
                }.getOrNull()
            } else null
            PurchaseOffer(
                productId = details.productId,
                months = months,
                price = phase.formattedPrice,
                monthlyPrice = monthly,
                priceAmountMicros = phase.priceAmountMicros,
                free = offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L },
                details = details,
                offerToken = offer.offerToken
            )
        }.sortedBy { it.months }

        // hasNoProducts is derived from the list that was just set.
        productsState.value = offerList
        hasNoProductsState.value = products.value.isEmpty()
    }

    /**
     * Returns false without launching when a purchase is already in progress. The flag is reset in
     * finally, so exceptions and cancellation do not leave it stuck.
     */
    suspend fun launchPurchaseFlow(activity: Activity, offer: PurchaseOffer): Boolean {
        if (purchaseInProgress.value) return false
        purchaseInProgressState.value = true
        return try {
            startBillingFlow(activity, offer)
        } finally {
            purchaseInProgressState.value = false
        }
    }

    /**
     * Only subscriptions are queried. A non-OK response returns false and leaves all state
     * untouched, while OK always runs a full foreground processPurchases.
     */
    suspend fun queryPurchases(): Boolean = restoreMutex.withLock {
        val result = suspendCancellableCoroutine<List<Purchase>?> { continuation ->
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                continuation.resume(
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) purchases else null
                )
            }
        }
        if (result != null) {
            processPurchases(result, true)
            true
        } else false
    }

    /**
     * appState is written, and ads refreshed, only when the combined value actually changes.
     * Forcing adds the refresh but does not force the write.
     */
    fun updateEntitlement(forceConfigRefresh: Boolean) {
        val computed = entitled.value || license.value?.isValid == true
        adsEnabledState.value = computed
        if (appState.adsEnabled != computed) {
            appState.adsEnabled = computed
            if (forceConfigRefresh) {
                scope.launch {
                    appState.refreshAds()
                }
            }
        }
    }

    /**
     * The Play purchases come first, then product details if none are loaded yet, then a forced
     * license check. If the connection fails, Play steps are skipped but the license is still
     * reloaded and checked.
     */
    suspend fun syncEntitlement() {
        if (ensureBillingConnected()) {
            queryPurchases()
            if (products.value.isEmpty()) {
                queryProductDetails()
            }
        }
        licenseState.value = licenseApi.currentLicense()?.takeIf { it.isValid }
        checkLicense(true)
        updateEntitlement(true)
    }

    suspend fun revalidateLicense() {
        // Falls back to the stored license even when it is not valid, and returns silently when
        // there is none.
        val license = licenseState.value ?: licenseApi.currentLicense() ?: return
        val key = license.key
        try {
            licenseApi.reauthorize(key)
        } catch (error: Throwable) {
            licenseApi.clearTokenPrefs()
            licenseState.value = null
            updateEntitlement(true)
            throw error
        }
        licenseApi.clearTokenPrefs()
        licenseState.value = null
        updateEntitlement(true)
    }

    /**
     * Does nothing without pendingToken. The remote delete runs only when a device id is known.
     * The finally block records the detached hash locally even if the delete throws, and the error
     * still propagates.
     */
    suspend fun detachDevice() {
        val token = pendingToken ?: return
        try {
            val deviceId = tokenStore.deviceState.current.value?.id
            if (deviceId != null) {
                licenseApi.deleteDeviceRemote(deviceId)
            }
        } finally {
            // This hash is what processPurchases later matches to report DETACHED.
            tokenStore.prefs.setPlayDetached(TokenStore.hash(token))
            statusState.value = SubscriptionStatus.DETACHED
            entitledState.value = false
            prefs.setEntitled(false)
            updateEntitlement(true)
        }
    }

    /**
     * Example: after a check at time t, an unforced call at t+30s returns without a request, while
     * a call at t+61s or a forced call checks again. LicenseUnknown keeps the current license.
     */
    suspend fun checkLicense(force: Boolean) {
        val current = licenseApi.currentLicense() ?: return
        val key = current.key
        val now = System.currentTimeMillis()
        if (!force && now - lastCheckTime < 60_000) return
        lastCheckTime = now
        val result = licenseApi.checkLicense(key)
        when (result) {
            is LicenseValid -> licenseState.value = result.license
            LicenseExpired -> {
                licenseApi.clearTokenPrefs()
                licenseState.value = null
            }
            LicenseUnknown -> Unit
        }
        // The ad refresh is forced only when the result was not LicenseValid.
        updateEntitlement(result !is LicenseValid)
    }

    /**
     * Returns false, and emits purchase_failed, when billing is unavailable or the launch fails.
     * ITEM_ALREADY_OWNED instead re-queries purchases and returns the resulting entitlement.
     */
    suspend fun startBillingFlow(activity: Activity, offer: PurchaseOffer): Boolean {
        val connected = ensureBillingConnected()
        if (!connected) {
            Analytics.logFailure(
                7200,
                "billing unavailable",
                extras = mapOf("product" to offer.details.productId)
            )
            purchaseEventsState.tryEmit("purchase_failed")
            return false
        }
        // Registered before launching, so an outcome reported during the launch still finds the
        // deferred.
        val purchaseResult = CompletableDeferred<Boolean>()
        pendingPurchase = purchaseResult
        // The hashed device fingerprint is passed as the obfuscated account id.
        val hashedId = MessageDigest.getInstance("SHA-256")
            .digest(appState.deviceFingerprint().toByteArray())
            .joinToString("") { "%02x".format(it) }
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(offer.details)
                .setOfferToken(offer.offerToken)
                .build()
        )
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(hashedId)
            .build()
        val result = billingClient.launchBillingFlow(activity, flowParams)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Analytics.logFailure(
                7200,
                result.debugMessage,
                extras = mapOf("responseCode" to result.responseCode, "product" to offer.details.productId)
            )
            // Cleared on a failed launch, so no outcome is delivered to a flow that never opened.
            pendingPurchase = null
            if (result.responseCode != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                purchaseEventsState.tryEmit("purchase_failed")
                return false
            }
            queryPurchases()
            return entitled.value
        }
        // Suspends until the deferred is completed elsewhere. Only a true result is logged as a
        // purchase.
        val purchased = purchaseResult.await()
        if (purchased) {
            Analytics.log(LogLevel.CONFIG, 6001, null, mapOf("product" to offer.details.productId), null)
        }
        return purchased
    }
}
