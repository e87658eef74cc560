package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody

// POSTs `body` to `path` on the current endpoint with the stored bearer token, registering first when
// no token is stored, and hands the request to the client together with `mode`.
class PostAuthorizedJsonJob(
    val api: ApiClient,
    val path: String,
    val body: JSONObject,
    val mode: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val endpoints = api.authState
        val cfg = api.storage
        // Registration runs before the header is built, so any token it stores is the one sent.
        if (cfg.accessToken().isEmpty()) api.ensureRegistered()
        // With no current endpoint, the refreshed endpoint becomes the base URL.
        val baseUrl = endpoints.cachedBaseUrl() ?: endpoints.refreshEndpoints(true)
        val config = Config(9).apply {
            url(baseUrl + path)
            addHeader("Authorization", "Bearer ${cfg.accessToken()}")
            method("POST", body.toString().toRequestBody(ApiFactory.jsonMediaType))
        }
        val request = RequestSpec(config)
        return api.requestWithRetry(request, mode)
    }
}
