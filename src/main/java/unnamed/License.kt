package unnamed

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import java.util.Locale

/** A licence key activated on this device, as the licence backend confirmed it (times in epoch ms). */
data class License(val key: String, val startedAt: Long?, val expiresAt: Long?) {
    /** Valid until expiresAt; without an end date it stays valid until the backend withdraws it. */
    val isValid: Boolean
        get() = expiresAt == null || expiresAt > System.currentTimeMillis()

    fun isActive(): Boolean = isValid

    /** Time left until expiresAt, e.g. "12 days, 3 hr" (or hours and minutes in the last day); empty without an end date. */
    fun remainingTime(locale: Locale): String {
        val end = expiresAt ?: return ""
        val left = maxOf(0L, end - System.currentTimeMillis())
        val days = left / DAY_MS
        val hours = left % DAY_MS / HOUR_MS
        val format = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT)
        return if (days > 0) {
            format.formatMeasures(Measure(days, MeasureUnit.DAY), Measure(hours, MeasureUnit.HOUR))
        } else {
            format.formatMeasures(Measure(hours, MeasureUnit.HOUR), Measure(left % HOUR_MS / 60_000L, MeasureUnit.MINUTE))
        }
    }

    private companion object {
        const val HOUR_MS = 3_600_000L
        const val DAY_MS = 24 * HOUR_MS
    }
}

/** What the licence backend said about a key. */
sealed interface LicenseCheckResult

data class LicenseValid(val license: License) : LicenseCheckResult

/** The backend refused the key, or its end date has passed. */
object LicenseExpired : LicenseCheckResult

/** The backend could not be asked; the stored licence is kept as it is. */
object LicenseUnknown : LicenseCheckResult
