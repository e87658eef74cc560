package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The free time of a user without premium: it ends at [freeTimeEnd], stored as free_time_end (granted for
 * FREE_TIME_MS at the first start and again by a rewarded ad, and followed when the stored value changes); a free
 * session may last until then ([sessionLimit], the expiry the VPN service enforces).
 */
class TimerConfig(private val prefsStore: AppStateHolder) {
    private val end = MutableStateFlow(storedEnd())

    // Kept in a field: SharedPreferences holds its listeners weakly.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key == KEY) end.value = prefs.getLong(KEY, 0L)
    }

    init {
        prefsStore.preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    val freeTimeEnd: StateFlow<Long> get() = end
    val sessionLimit: StateFlow<Long> get() = end

    private fun storedEnd(): Long {
        val stored = prefsStore.preferences.getLong(KEY, 0L)
        return if (stored > 0L) stored else grantFreeTime()
    }

    /** Grants FREE_TIME_MS of free time from now; returns its end. */
    fun grantFreeTime(): Long {
        val granted = System.currentTimeMillis() + FREE_TIME_MS
        prefsStore.preferences.edit { putLong(KEY, granted) }
        return granted
    }

    companion object {
        const val KEY = "free_time_end"
        const val FREE_TIME_MS = 60 * 60 * 1000L
    }
}
