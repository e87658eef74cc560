package unnamed

import java.io.Closeable
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/** The backend's HTTP client: one OkHttpClient, requests built on the endpoint the app's EndpointResolver found. */
object ApiFactory {
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    val jsonMediaType: MediaType get() = fe1.a

    private val executor = HttpExecutor(client)

    fun apiClient(): HttpExecutor = executor

    /** The base URL of the backend, as last resolved; requests fail while there is none. */
    fun baseUrl(): String =
        AppServices.apiClient().authState.cachedBaseUrl() ?: throw IOException("no backend endpoint")
}

/** A backend request: POST of a JSON body (GET without one) with an optional bearer token, or a built request. */
class RequestSpec(val config: Request.Builder) {
    constructor(path: String, body: JSONObject?, token: String?) : this(
        Request.Builder().url(ApiFactory.baseUrl() + path).header("Content-Type", "application/json").apply {
            if (token != null) header("Authorization", "Bearer $token")
            if (body != null) post(body.toString().toRequestBody(ApiFactory.jsonMediaType))
        }
    )
}

fun Request.Builder.path(): String = build().url.encodedPath

class HttpExecutor(private val client: OkHttpClient) {
    fun execute(spec: RequestSpec): HttpResult {
        val response = client.newCall(spec.config.build()).execute()
        return HttpResult(response.code, response.body ?: "".toResponseBody(null))
    }
}

/** A response's status code and body; closing it closes the body. */
class HttpResult(val statusCode: Int, val body: ResponseBody) : Closeable {
    override fun close() = body.close()
}
