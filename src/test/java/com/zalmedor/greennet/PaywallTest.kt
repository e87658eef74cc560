/*
 * Opens the paywall from the home screen and reads it as the texts under the first node of kind
 * AlertDialog, found in a depth-first walk. The dialog is composed after the screen, so texts that
 * both show, such as Premium, Go premium and Watch an ad, are clicked by their last match when the
 * dialog's copy is meant. Purchases and ads run from the home screen. Results are checked on the
 * screen and in the billing manager and prefs store.
 */
package com.zalmedor.greennet

import android.view.ViewGroup
import backend.BackendStandIn
import com.zalmedor.greennet.GreenNetRun.await
import com.zalmedor.greennet.GreenNetRun.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import unnamed.AdManager
import unnamed.AppServices
import unnamed.ComposeHost
import unnamed.Composition
import unnamed.ConnectionPhase
import unnamed.UiNode

/** GreenNet's paywall as its openers show it, with the billing and ads stand-ins behind it. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val app = RuntimeEnvironment.getApplication()
    private var started: ActivityController<MainActivity>? = null

    @Before
    fun backend() {
        startBackend()
    }

    @After
    fun stopBackend() {
        started?.pause()?.stop()?.destroy()
        BackendStandIn.stop()
    }

    private fun home() = GreenNetRun.home().let { (controller, screen) -> started = controller; screen }

    /**
     * Lazy pre-order walk: the node itself comes first, then each child's subtree in order.
     */
    private fun UiNode.all(): Sequence<UiNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }

    /** The paywall's texts, empty while it is closed. */
    private fun Composition.paywall() = root().all().firstOrNull { it.kind == "AlertDialog" }?.all()?.mapNotNull { it.text }?.toList().orEmpty()

    /** Clicks the last node with the text (the paywall is composed over the screen, after it). */
    private fun Composition.clickLast(text: String) = click(root().all().last { it.text == text })

    @Test
    fun theCrownThePremiumTabAndGoPremiumOpenThePaywallWithTheOffersAndCloseReturns() {
        val screen = home()
        // The three openers are clicks on the first Premium node, the last Premium node and Go
        // premium; each must open the same paywall and close back to home.
        for (opener in listOf({ screen.click("Premium") }, { screen.clickLast("Premium") }, { screen.click("Go premium") })) {
            opener()
            await { screen.paywall().isNotEmpty() }
            // Compares the whole list in tree order, heading first and Close last, with each
            // offer's name followed by its price.
            assertEquals(listOf("Go premium", "Pro · 1 month", "€3.99", "Pro · 3 months", "€9.99 (€3.33 a month)",
                "Pro · 6 months", "€17.99 (€3.00 a month)", "Pro · 1 year", "€29.99 (€2.50 a month)", "Close"), screen.paywall())
            screen.clickLast("Close")
            await { screen.paywall().isEmpty() && screen.find("Current location") != null }
        }
    }

    @Test
    fun aPurchaseEndsUnpaidAndSaysSo() {
        val screen = home()
        screen.click("Premium")
        await { screen.paywall().isNotEmpty() }
        // Clicks the one-month price inside the dialog. The purchase fails, premium and enrolment
        // stay false, and the dialog stays open on its heading.
        screen.clickLast("€3.99")
        await { screen.find("The purchase failed. Please try again.") != null }
        assertFalse(AppServices.billingManager().isPremium.value)
        assertFalse(AppServices.prefsStore().isEnrolled)
        assertEquals("Go premium", screen.paywall().first())
    }

    @Test
    fun afterTheFreeTimeAnAdClosedEarlyEarnsNoReward() {
        val screen = home()
        // One second in the past, so the free time has already run out when the screen reads it.
        val freeTimeEnd = System.currentTimeMillis() - 1000
        AppServices.prefsStore().preferences.edit().putLong("free_time_end", freeTimeEnd).commit()
        // The stand-in backend turns ads off: here they are on, so the rewarded ad is loaded from the ads stand-in.
        AdManager.adsEnabled = true
        AdManager.loadRewardedAd()
        // Waits both for the rewarded ad to load and for the home screen's notice, since the ad is
        // shown from the dialog opened next.
        await { AdManager.rewardedAd != null && screen.find("Free time is over") != null }
        screen.click("Watch an ad")
        // The first Watch an ad, on the screen, opens the paywall headed Free time is over; the
        // last one, inside it, plays the ad.
        await { screen.paywall().firstOrNull() == "Free time is over" }
        screen.clickLast("Watch an ad")
        await { screen.find("The reward was not earned: watch the whole ad to get it.") != null }
        assertEquals("Free time is over", screen.paywall().first())
        // free_time_end keeps the value written above, so closing the ad early grants no time.
        assertEquals(freeTimeEnd, AppServices.prefsStore().preferences.getLong("free_time_end", 0L))
        // adsEnabled is shared across tests and is set back to off here.
        AdManager.adsEnabled = false
    }
}
