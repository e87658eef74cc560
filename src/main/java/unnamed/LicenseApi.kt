package unnamed

import androidx.core.content.edit
import com.android.billingclient.api.Purchase
import java.util.Collections
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

/**
 * The licence backend: activates and checks licence keys, releases devices and verifies Play purchases. Answers come
 * as {"d": {...}}. A key or purchase counts only when the backend accepts it. kind is the variant tag of the
 * decompiled constructor call.
 */
class LicenseApi(private val apiClient: ApiClient, private val prefs: PrefsStore, kind: Byte) {

    companion object {
        private const val KEY = "license_key"
        private const val STARTED_AT = "license_started_at"
        private const val EXPIRES_AT = "license_expires_at"

        /** Hashes of purchase tokens the backend refused in this process. */
        internal val rejectedHashes: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    }

    /** The licence stored on this device, or null. */
    fun currentLicense(): License? {
        val store = prefs.preferences
        val key = store.getString(KEY, "").orEmpty()
        if (key.isEmpty()) return null
        return License(key, store.getLong(STARTED_AT, 0L).takeIf { it > 0L }, store.getLong(EXPIRES_AT, 0L).takeIf { it > 0L })
    }

    /** POST /license/activate {key, deviceId}; throws LicenseRefusedException unless the backend accepts the key. */
    suspend fun activate(key: String): License {
        val body = JSONObject().put("key", key).put("deviceId", apiClient.deviceFingerprint())
        val answer = apiClient.postJson("/license/activate", body).optJSONObject("d")
        if (answer == null || !answer.optBoolean("valid", false)) {
            throw LicenseRefusedException(answer?.optString("error").orEmpty().ifEmpty { "refused" })
        }
        val license = License(key, System.currentTimeMillis(), expiresAt(answer))
        if (!license.isValid) throw LicenseRefusedException("expired")
        store(license)
        return license
    }

    /** POST /license/check {key}: valid, refused/expired, or unknown when the backend cannot be reached. */
    suspend fun checkLicense(key: String): LicenseCheckResult {
        val stored = currentLicense()?.takeIf { it.key == key }
        if (stored != null && !stored.isValid) return LicenseExpired
        val answer = try {
            apiClient.postJson("/license/check", JSONObject().put("key", key)).optJSONObject("d")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            return LicenseUnknown
        } ?: return LicenseUnknown
        if (!answer.optBoolean("valid", false)) return LicenseExpired
        val license = License(key, stored?.startedAt ?: System.currentTimeMillis(), expiresAt(answer))
        if (!license.isValid) return LicenseExpired
        store(license)
        return LicenseValid(license)
    }

    /** Releases this device from the licence: POST /access/deletedevice {key, deviceId}. */
    suspend fun reauthorize(key: String) {
        val body = JSONObject().put("key", key).put("deviceId", apiClient.deviceFingerprint())
        val answer = apiClient.postJson("/access/deletedevice", body).optJSONObject("d")
        if (answer?.optBoolean("deleted", false) != true) throw LicenseRefusedException("device not removed")
    }

    /** Forgets the stored licence. */
    fun clearTokenPrefs() {
        prefs.preferences.edit {
            remove(KEY)
            remove(STARTED_AT)
            remove(EXPIRES_AT)
        }
    }

    /** POST /purchase/verify {purchaseToken, productId}: the backend confirms or refuses a Play purchase. */
    suspend fun registerPurchase(purchase: Purchase): BackendResult {
        val hash = TokenStore.hash(purchase.purchaseToken)
        val body = JSONObject()
            .put("purchaseToken", purchase.purchaseToken)
            .put("productId", purchase.products.firstOrNull().orEmpty())
        val answer = try {
            apiClient.postJson("/purchase/verify", body).optJSONObject("d")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            return BackendResult.UNREACHABLE
        }
        return if (answer?.optBoolean("accepted", false) == true) {
            rejectedHashes.remove(hash)
            prefs.setGoogleTokenConfirmed(hash)
            prefs.setGoogleTokenRejected("")
            prefs.setTokenCheckTime(System.currentTimeMillis())
            BackendResult.ACCEPTED
        } else {
            rejectedHashes.add(hash)
            prefs.setGoogleTokenRejected(hash)
            BackendResult.REFUSED
        }
    }

    /** Removes a device from the Play subscription: POST /access/deletedevice {deviceId}. */
    suspend fun deleteDeviceRemote(deviceId: String) {
        val answer = apiClient.postJson("/access/deletedevice", JSONObject().put("deviceId", deviceId)).optJSONObject("d")
        if (answer?.optBoolean("deleted", false) != true) throw LicenseRefusedException("device not removed")
    }

    private fun expiresAt(answer: JSONObject): Long? = answer.optLong("expiresAt", 0L).takeIf { it > 0L }

    private fun store(license: License) {
        prefs.preferences.edit {
            putString(KEY, license.key)
            putLong(STARTED_AT, license.startedAt ?: 0L)
            putLong(EXPIRES_AT, license.expiresAt ?: 0L)
        }
    }
}

/** The backend's verdict on a Play purchase; UNREACHABLE when it could not be asked. */
enum class BackendResult { ACCEPTED, REFUSED, UNREACHABLE }

/** The licence backend refused a key or a device change (not a network failure). */
class LicenseRefusedException(message: String) : Exception(message)
