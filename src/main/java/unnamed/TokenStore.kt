package unnamed

import java.security.MessageDigest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Bookkeeping of the Play purchase token: which hash the backend confirmed, refused or detached, and when it was checked. */
class TokenStore(private val apiClient: ApiClient, val prefs: PrefsStore) {
    /** Hash of the confirmed token last re-checked in this process; empty forces the next check. */
    @Volatile
    var lastCheckedHash = ""

    /** Hash of a token whose device list is full (DEVICES_FULL); empty when none. */
    @Volatile
    var cachedToken = ""

    val rejectedSet: Set<String>
        get() = LicenseApi.rejectedHashes

    val purchaseRecord = MutableStateFlow<PurchaseRecord?>(null)

    /** This device, as the backend knows it. */
    val deviceState by lazy { DeviceState(apiClient.deviceFingerprint()) }

    /** Hash of the token the backend confirmed. */
    fun currentHash(): String = prefs.preferences.getString("google_token_confirmed", "").orEmpty()

    /** The confirmed token is re-checked once per process and then once a day. */
    fun isCheckDue(): Boolean {
        val hash = currentHash()
        val checkedAt = prefs.preferences.getLong("play_linked_at", 0L)
        val due = hash != lastCheckedHash || System.currentTimeMillis() - checkedAt >= CHECK_INTERVAL_MS
        if (due) lastCheckedHash = hash
        return due
    }

    companion object {
        private const val CHECK_INTERVAL_MS = 24 * 3_600_000L

        /** SHA-256 of the token, lower-case hex. */
        @JvmStatic
        fun hash(token: String): String =
            MessageDigest.getInstance("SHA-256").digest(token.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

class DeviceState(id: String) {
    val current: StateFlow<LinkedDevice?> = MutableStateFlow(LinkedDevice(id))
}

data class LinkedDevice(val id: String)
