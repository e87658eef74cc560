/*
 * Obtains an access token for this device and sends every HTTP call through one retrying path.
 * When postRequest is authenticated, it first runs ensureRegistered. Under a mutex, that step
 * registers the device once to get a registration token kept in preferences. It then trades that
 * token, with device, SIM and network details, for an access token saved in storage.
 * requestWithRetry retries only I/O failures, and when all attempts fail it clears the resolved
 * endpoint so it is resolved again.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.edit
import java.io.IOException
import kotlin.Pair
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import okhttp3.Request
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * storage supplies preferences and the saved access token; authState holds the endpoint state that
 * is reset after a total network failure.
 */
class ApiClient(
    private val context: Context,
    val storage: AppStorage,
    val authState: EndpointResolver
) {
    /**
     * Not reentrant: work done inside ensureRegistered must call postRequest with authenticated
     * false, or it would wait on this lock forever.
     */
    private val mutex = Mutex()

    /**
     * Volatile so a change made on another thread is seen by the next fetchAccessToken, which
     * sends it as serviceType 1 or 0.
     */
    @Volatile var adsEnabled = false

    suspend fun postRequest(path: String, body: JSONObject? = null, authenticated: Boolean, allowRetry: Boolean): Any? =
        withContext(Dispatchers.IO) {
            val token = if (authenticated) {
                ensureRegistered()
                storage.accessToken()
            } else {
                null
            }
            // allowRetry true gives two attempts, waiting 600 ms after the first failure and 1200
            // ms after the second before giving up.
            val attempts = if (allowRetry) 2 else 1
            val (_, responseBody) = requestWithRetry(RequestSpec(path, body, token), attempts)
            // The status code is dropped here; a body that is not a JSON object makes the
            // constructor throw JSONException.
            JSONObject(responseBody)
        }

    // Returns the status code and body text; waits 600 ms times the attempt number after each I/O failure.
    suspend fun requestWithRetry(spec: RequestSpec, attempts: Int): Pair<Int, String> {
        var lastError: IOException? = null
        repeat(attempts) { attempt ->
            try {
                // A response returns at once whatever its status code; only an IOException leads
                // to another attempt.
                return ApiFactory.apiClient().execute(spec).use { response ->
                    response.statusCode to response.body.string()
                }
            } catch (error: IOException) {
                lastError = error
            }
            // Also runs after the last failed attempt, so two failed attempts wait 1800 ms in all.
            delay(600L * (attempt + 1))
        }
        EventLogger.logError(
            7003,
            lastError?.javaClass?.simpleName,
            lastError,
            mapOf(
                "path" to spec.config.path(),
                "attempts" to attempts,
                "endpointCode" to storage.prefs.getString("endpoint_code", null)
            )
        )
        // Makes the next request resolve the endpoint again.
        authState.resolvedEndpoint = null
        authState.needsResolve = true
        // With attempts 0 the loop never runs, so nothing is sent and a plain IOException is
        // thrown.
        throw lastError ?: IOException("network")
    }

    private fun getDeviceId(): String {
        val prefs = storage.prefs
        val current = prefs.getString("android_device_id", "").orEmpty()
        if (current.isNotEmpty()) return current

        // Falls back to a random UUID when ANDROID_ID is null or blank; once saved, the stored
        // value is returned even if ANDROID_ID later differs.
        val id = Settings.Secure.getString(storage.context.getContentResolver(), Settings.Secure.ANDROID_ID)?.takeIf { !it.isNullOrBlank() } ?: UUID.randomUUID().toString()
        prefs.edit { putString("android_device_id", id) }
        return id
    }

    private fun getGhostId(): String {
        val prefs = storage.prefs
        val current = prefs.getString("ghost_id", "").orEmpty()
        if (current.isNotEmpty()) return current

        // Created once and reused as the userId in token requests.
        val id = "ghost${UUID.randomUUID()}"
        prefs.edit { putString("ghost_id", id) }
        return id
    }

    private fun getDeviceName(): String {
        // Drops blank parts, so a blank manufacturer gives just the model, and both blank give an
        // empty string.
        return listOf(Build.MANUFACTURER, Build.MODEL).filter { !it.isNullOrBlank() }.joinToString(" ")
    }

    suspend fun ensureRegistered() {
        // Serializes callers so registrations and token fetches never overlap; each caller still
        // fetches its own new token in turn.
        mutex.withLock {
            val registrationToken = storage.prefs.getString("registration_token", "").orEmpty()
            if (registrationToken.isEmpty()) {
                registerDevice()
            }

            val token = try {
                fetchAccessToken()
            } catch (error: RetryException) {
                registerDevice()
                fetchAccessToken()
            }
            storage.setAccessToken(token)
        }
    }

    private suspend fun registerDevice() {
        val payload = JSONObject()
            .put("deviceId", getDeviceId())
            .put("deviceName", getDeviceName())
            .put("deviceType", "Phone")

        // Unauthenticated and without retry, since this runs while ensureRegistered holds the
        // mutex.
        val responseJson = postRequest("/access/registerdevice", payload, authenticated = false, allowRetry = false) as JSONObject

        val token = responseJson.optJSONObject("d")?.optString("token").orEmpty()
        // A missing "d" object or an empty token both throw, and nothing is stored.
        if (token.isEmpty()) throw TokenMissingException
        storage.prefs.edit { putString("registration_token", token) }
    }

    private suspend fun fetchAccessToken(): String {
        val telephony = context.getSystemService(TelephonyManager::class.java)
        // Any exception while reading the operator yields an empty string.
        val plmn = runCatching { telephony?.networkOperator ?: "" }.getOrDefault("")
        // The first three digits become mcc and the rest mnc: "310260" gives 310 and 260, while an
        // empty or non-numeric value gives 0.
        val mcc = plmn.take(3).toIntOrNull() ?: 0
        val mnc = plmn.drop(3).toIntOrNull() ?: 0

        val payload = JSONObject()
            .put("userId", getGhostId())
            .put("deviceName", getDeviceName())
            .put("deviceType", "Phone")
            .put("ip", "")
            .put("deviceToken", storage.prefs.getString("registration_token", "").orEmpty())
            .put("OSType", "android")
            .put("OSVersion", Build.VERSION.SDK_INT.toString())
            .put("appVersion", 200)
            .put("appId", 16)
            .put("deviceId", getDeviceId())
            .put("serviceType", if (adsEnabled) 1 else 0)
            .put("timeZone", TimeZone.getDefault().id)
            .put("simISO", runCatching { telephony?.simCountryIso ?: "" }.getOrDefault(""))
            .put("mcc", mcc)
            .put("mnc", mnc)
            .put("connectionType", run {
                val cm = context.getSystemService(ConnectivityManager::class.java)
                val caps = cm?.getNetworkCapabilities(cm.activeNetwork)
                // WiFi is checked first, so a network with both WiFi and cellular transports
                // reports WiFi; no active network gives an empty string.
                when {
                    caps == null -> ""
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                    else -> "Other"
                }
            })
            .put("carrier", runCatching { telephony?.networkOperatorName ?: "" }.getOrDefault(""))

        val responseJson = postRequest("/access/getaccessbydevicetoken", payload, authenticated = false, allowRetry = false) as JSONObject

        val token = responseJson.optJSONObject("d")?.optString("token").orEmpty()
        if (token.isEmpty()) throw TokenMissingException
        return token
    }

    /** A new access token, so that it carries the current premium flag. */
    suspend fun refreshAds() = ensureRegistered()

    /**
     * Returns the stored device id, creating and saving one if none exists yet.
     */
    fun deviceFingerprint(): String = getDeviceId()

    /** The decompiled callers' forms: each runs its suspend work with the caller's continuation. */
    fun refreshToken(continuation: nd0): Any? = continuation.call { ensureRegistered() }

    /**
     * Calls requestWithRetry directly, skipping registration and JSON parsing, and passes on the
     * raw status code and body.
     */
    fun execute(request: Request, attempts: Int, continuation: nd0): Any? =
        continuation.call { requestWithRetry(RequestSpec(request.newBuilder()), attempts).let { ah2(it.first, it.second) } }

    @Suppress("UNCHECKED_CAST")
    fun requestJson(path: String, body: JSONObject?, authenticated: Boolean, allowRetry: Boolean, continuation: nd0): Any? =
        continuation.call {
            withContext(Dispatchers.IO, JsonRequestCoroutine(authenticated, this, path, body, allowRetry, null) as suspend CoroutineScope.() -> Any?)
        }

    /** An authenticated JSON request with one retry after a 401; throws ApiException on any other non-2xx answer. */
    suspend fun postJson(path: String, body: JSONObject?): JSONObject =
        suspendCoroutineUninterceptedOrReturn { requestJson(path, body, true, true, it) } as JSONObject

    /** Posts analytics JSON (gzip when [compress]); the status code, or null when nothing could be sent. */
    @Suppress("UNCHECKED_CAST")
    suspend fun post(path: String, body: String, compress: Boolean): Int? =
        withContext(Dispatchers.IO, GzipJsonPoster(this, compress, body, path, null) as suspend CoroutineScope.() -> Int?)

    /**
     * Same as post with compression off.
     */
    suspend fun postSingle(path: String, body: String): Int? = post(path, body, false)
}
