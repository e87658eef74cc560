// Stands in for okhttp3.OkHttpClient as the decompiled files build it (wb2()), its suspending call (awaitResponse)
// and the Response / ResponseBody members they call under other names (I = isSuccessful, z = body, f() = string()).
// The outside hosts these clients reach (cloudflare trace, speed.cloudflare.com) are pointed at a test server by the
// system property greennet.outside.url ("http://127.0.0.1:PORT"): when it is set, every request goes to its
// scheme/host/port with the original path and query.
package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

fun wb2(): OkHttpClient = OkHttpClient.Builder().addInterceptor(OutsideUrl).build()

/** Sends each request to greennet.outside.url when that system property is set. */
object OutsideUrl : Interceptor {
    const val PROPERTY = "greennet.outside.url"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()
            ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}

/** Enqueues the call and resumes with its Response; cancelling the coroutine cancels the call. */
suspend fun awaitResponse(client: OkHttpClient, request: Request): Response = suspendCancellableCoroutine { cont ->
    val call = client.newCall(request)
    cont.invokeOnCancellation { call.cancel() }
    call.enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) = cont.resume(response)

        override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
    })
}

fun iv(@Suppress("UNUSED_PARAMETER") kind: Byte) = Request.Builder()

fun HttpRequest(builder: Request.Builder): Request = builder.build()

val Response.I: Boolean get() = isSuccessful

val Response.z: ResponseBody get() = body!!

val Response.statusCode: Int get() = code

fun ResponseBody.f(): String = string()
