// Kotlin-side names of the OkHttp classes that the decompiled files use under other names: iv / Config =
// Request.Builder (z = url, q = header, u = method), ju4 = Request, sv2 = Response (w = code), fe1 = the JSON media
// type and the shared client, av2 = a RequestBody over a byte range.
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

typealias iv = Request.Builder
typealias Config = Request.Builder
typealias ju4 = Request
typealias sv2 = Response
typealias pd0 = kotlin.coroutines.Continuation<Any?>

@Suppress("UNUSED_PARAMETER")
fun iv(kind: Int) = Request.Builder()

@Suppress("UNUSED_PARAMETER")
fun Config(kind: Int) = Request.Builder()

fun ju4(builder: Request.Builder): Request = builder.build()

fun Request.Builder.z(url: String) = url(url)

fun Request.Builder.q(name: String, value: String) = header(name, value)

fun Request.Builder.u(method: String, body: RequestBody?) = method(method, body)

val Response.w: Int get() = code

fun av2(type: MediaType?, size: Int, bytes: ByteArray): RequestBody = bytes.toRequestBody(type, 0, size)

object fe1 {
    @JvmField val a: MediaType = "application/json; charset=utf-8".toMediaType()

    @JvmStatic fun a(): OkHttpClient = ApiFactory.client
}
