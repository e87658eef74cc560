// The licence check's request (TokenCheckTask, an app lambda; kind 1 is the one called): activates the
// grouped code through BillingManager.activateLicense (LicenseApi.activate on the backend) and hands back the outcome
// as a Result (aw2): Unit, or the failure (ErrorResult) with the refusal or network error.
package unnamed

import kotlinx.coroutines.CoroutineScope

class TokenCheckTask(
    private val code: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        check(kind == 1.toByte()) { "TokenCheckTask kind $kind" }
        val outcome: Any = try {
            AppServices.billingManager().activateLicense(code)
            Unit
        } catch (error: Throwable) {
            ErrorResult(error)
        }
        return aw2(outcome)
    }
}
