package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

/** The service locator under the name UiUtils reads the licence through (zm.f() = the billing manager). */
typealias zm = AppServices

fun AppServices.f(): BillingManager = billingManager()

/** The activated licence as UiUtils collects it (zm.f().n). */
val BillingManager.n: StateFlow<License?> get() = license

/** The time left on the licence, as UiUtils formats it for the "time left" text. */
fun License.formatTimeLeft(locale: Locale): String = remainingTime(locale)
