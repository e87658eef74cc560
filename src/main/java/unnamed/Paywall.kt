package unnamed

import android.app.Activity
import com.zalmedor.greennet.R
import kotlinx.coroutines.launch

/**
 * The paywall, a dialog over the current screen while VpnController.paywallReason is set: a title for the reason, one
 * row per subscription offer of BillingManager.products (its plan, and a button with its price and monthly price that
 * buys it on the app's scope), "Watch an ad" once the free time is over, and Close, which clears the reason. A
 * purchase ends the paywall; one that does not go through (purchaseEvents) shows as the connection error.
 */
class Paywall(private val activity: Activity, private val controller: VpnController) {
    fun show(c: y71) {
        val reason = kl5.k(controller.paywallReason, c).value as PaywallReason?
        c.startReplaceGroup(if (reason == null) 0 else 1)
        if (reason != null) {
            val billing = controller.billingState
            @Suppress("UNCHECKED_CAST")
            val offers = kl5.k(billing.products, c).value as List<PurchaseOffer>
            qa7.e(f71 { _, continuation ->
                (continuation as nd0).call { billing.purchaseEvents.collect { controller.connectionError.value = it } }
            }, c, Unit)
            val close = p61 { controller.paywallReason.value = null }
            val title = if (reason == PaywallReason.UPGRADE) R.string.go_premium else R.string.free_time_over
            ok1.a(close, f71 { _, _ -> button(c, j88.B(R.string.dialog_close, c), close) }, null, null, null,
                f71 { _, _ -> c.leaf("Text", s32.a).text = j88.B(title, c) },
                f71 { _, _ -> body(c, reason, offers) }, null, 0L, 0L, 0L, 0L, null, c, 0, 0)
        }
        c.endGroup(false)
    }

    private fun body(c: y71, reason: PaywallReason, offers: List<PurchaseOffer>) {
        c.startLayout(v60.a(ge4.u, mz0.G, c, 0), s32.a)
        for (offer in offers) {
            c.startReplaceGroup(offer.productId.hashCode())
            c.startLayout(zy2.a(ge4.t, mz0.E, c, 48), cg0.V(yb3.a, 0.0F, 8.0F))
            c.leaf("Text", s32.a).text = j88.B(planTitle(offer.months), c)
            val price = offer.monthlyPrice?.let { j88.C(R.string.price_per_month, arrayOf(offer.price, it), c) }
            button(c, price ?: offer.price, p61 {
                AppServices.appScope.launch {
                    if (controller.billingState.launchPurchaseFlow(activity, offer)) controller.paywallReason.value = null
                }
            })
            c.q(true)
            c.endGroup(false)
        }
        c.startReplaceGroup(reason.ordinal)
        if (reason == PaywallReason.FREE_TIME_OVER) {
            button(c, j88.B(R.string.watch_ad_short, c), p61 { AppServices.appScope.launch { controller.watchRewardedAd() } })
        }
        c.endGroup(false)
        c.q(true)
    }

    private fun planTitle(months: Int) = when (months) {
        1 -> R.string.premium_pro_one_title
        3 -> R.string.premium_pro_3_month_title
        6 -> R.string.premium_pro_6_month_title
        else -> R.string.premium_pro_1_year_title
    }

    private fun button(c: y71, label: String, onClick: p61) {
        c.leaf("Button", os6.m(s32.a, true, label, onClick, 0)).text = label
    }
}
