// Kotlin-side names of the Volley classes UiUtils uses under obfuscated names: at4 = NetworkResponse (b data, c
// headers, d allHeaders), ts4 = Cache.Entry (a data, b etag, c serverDate, d lastModified, e ttl, f softTtl, g
// responseHeaders, h allResponseHeaders), lt4 = VolleyLog (a = v, d = its message formatting).
package unnamed

import com.android.volley.Cache
import com.android.volley.Header
import com.android.volley.NetworkResponse
import com.android.volley.VolleyLog
import java.util.Locale

typealias at4 = NetworkResponse
typealias ts4 = Cache.Entry

val NetworkResponse.b: ByteArray? get() = data
val NetworkResponse.c: Map<String, String>? get() = headers
val NetworkResponse.d: List<Header>? get() = allHeaders

var Cache.Entry.a: ByteArray?
    get() = data
    set(v) {
        data = v
    }
var Cache.Entry.b: String?
    get() = etag
    set(v) {
        etag = v
    }
var Cache.Entry.c: Long
    get() = serverDate
    set(v) {
        serverDate = v
    }
var Cache.Entry.d: Long
    get() = lastModified
    set(v) {
        lastModified = v
    }
var Cache.Entry.e: Long
    get() = ttl
    set(v) {
        ttl = v
    }
var Cache.Entry.f: Long
    get() = softTtl
    set(v) {
        softTtl = v
    }
var Cache.Entry.g: Map<String, String>?
    get() = responseHeaders
    set(v) {
        responseHeaders = v
    }
var Cache.Entry.h: List<Header>?
    get() = allResponseHeaders
    set(v) {
        allResponseHeaders = v
    }

object lt4 {
    @JvmStatic
    fun a(format: String, vararg args: Any?) = VolleyLog.v(format, *args)

    /** The message as VolleyLog builds it: the thread id and the formatted text. */
    @JvmStatic
    fun d(format: String, vararg args: Any?): String =
        String.format(Locale.US, "[%d] %s", Thread.currentThread().id, String.format(Locale.US, format, *args))
}
