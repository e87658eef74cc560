package unnamed

import org.json.JSONObject

/** The app's remote config: the backend's JSON object (mActive, showDialog, dialogTitle, dialogDesc, minVersionCode). */
class RemoteConfig(@JvmField val json: JSONObject) {
    fun getString(key: String): String? = if (json.has(key)) json.optString(key) else null

    /** An update is required when the backend's minimum version code is above this build's (200). */
    fun isUpdateRequired(): Boolean = json.optInt("minVersionCode", 0) > VERSION_CODE

    companion object {
        const val VERSION_CODE = 200
    }
}

/** Fetches the remote config for this app (appId 16) from the backend's /config/get. */
@Suppress("UNUSED_PARAMETER")
class RemoteConfigFetcher(private val apiClient: ApiClient, kind: Byte) {
    suspend fun fetch(): RemoteConfig {
        val answer = apiClient.postJson("/config/get", JSONObject().put("appId", 16).put("appVersion", RemoteConfig.VERSION_CODE))
        return RemoteConfig(answer.optJSONObject("d") ?: throw MalformedResponseException)
    }
}
