/*
 * Posts a payload to the cached base URL plus path, as a two-argument suspend block whose o is a
 * state machine on state. State 0 builds the body and posts it. State 1 resumes after that post,
 * and state 2 resumes after a session refresh. State 3 resumes after the single retry. The scope,
 * baseUrl, body and statusCode fields carry values across suspensions and are cleared before the
 * retry. postJson builds the request with a bearer token and turns any failure into null.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.Serializable
import java.util.zip.GZIPOutputStream

// Posts a JSON payload, gzip-compressed if asked; after a 401 it refreshes the session and posts once more.
class GzipJsonPoster(
    val api: ApiClient,
    val compress: Boolean,
    val payload: String,
    val path: String,
    nd: nd0?,
) : wi3(2, nd), f71 {

    var state: Byte = 0
    var scope: Any? = null
    var baseUrl: String? = null
    var body: ByteArray? = null
    var statusCode: Int? = null

    override fun j(o: Any?, o1: Any?): Any? {
        return (m(o1 as nd0, o) as GzipJsonPoster).o(hv3.a)
    }

    override fun m(nd: nd0, o: Any?): nd0 {
        val poster = GzipJsonPoster(api, compress, payload, path, nd)
        poster.scope = o
        return poster
    }

    override fun o(o: Any?): Any? {
        var result = o
        val ye = scope
        val s = path
        val ze = ze0.COROUTINE_SUSPENDED
        val z: Int?
        val y: ByteArray
        val x: String
        val a: Any?
        when (state.toInt()) {
            0, 1 -> {
                if (state.toInt() == 0) {
                    qz1.D(result)
                    val url = api.authState.cachedBaseUrl()
                    // Nothing is sent when there is no cached base URL or the stored access token
                    // is empty, and null is returned.
                    if (url == null || api.storage.accessToken().length == 0) return null
                    x = url

                    if (compress) {
                        // The use block closes the gzip stream before toByteArray, so the
                        // compressed trailer is already in the buffer.
                        val bos = ByteArrayOutputStream()
                        GZIPOutputStream(bos).use { gz ->
                            gz.write(payload.toByteArray(r40.a))
                        }
                        y = bos.toByteArray()
                    } else {
                        y = payload.toByteArray(r40.a)
                    }
                    // These values are saved before suspending so state 1 can restore the URL and
                    // body after the post resumes.
                    scope = ye
                    baseUrl = x
                    body = y
                    state = 1
                    result = postJson(x, s, api, compress, y, this)
                    if (result === ze) return ze
                } else {
                    y = body!!
                    x = baseUrl!!
                    qz1.D(result)
                }
                // A null result, meaning the request failed, and any status other than 401 are
                // returned unchanged: 200 gives 200. Only 401 goes on to the refresh.
                z = result as Int?
                if (z == null || z != 401) return z

                // unauthorized: refresh the session, then retry exactly once
                a = try {
                    scope = ye
                    baseUrl = x
                    body = y
                    statusCode = z
                    state = 2
                    // The 401 is stored in statusCode first, so state 2 can still return it if the
                    // refresh outcome is rejected.
                    if (api.refreshToken(this) === ze) return ze
                    hv3.a
                } catch (e: Throwable) {
                    zv2(e)
                }
            }
            // Resuming after the refresh: its result is checked inside try, so a failure becomes
            // zv2 just as a thrown one does in state 1.
            2 -> {
                z = statusCode
                y = body!!
                x = baseUrl!!
                a = try {
                    qz1.D(result)
                    hv3.a
                } catch (e: Throwable) {
                    zv2(e)
                }
            }
            3 -> {
                qz1.D(result)
                return result
            }
            else -> {
                c.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // When aw2.a gives a non-null value for the refresh outcome, the original 401 is returned
        // and no retry is made.
        if (aw2.a(a) != null) return z

        scope = null
        baseUrl = null
        body = null
        statusCode = null
        // State 3 makes the retry's resumption return its result directly, so a second 401 is
        // returned rather than refreshed again.
        state = 3
        val resp2 = postJson(x, s, api, compress, y, this)
        if (resp2 !== ze) return resp2
        return ze
    }

    companion object {

        // Returns the HTTP status code, or null if the request fails.
        @JvmStatic
        fun postJson(
            baseUrl: String,
            path: String,
            api: ApiClient,
            compress: Boolean,
            body: ByteArray,
            pd: pd0,
        ): Serializable? {
            val cont: PostJsonContinuation
            // A PostJsonContinuation with the top bit set is a resumption: the bit is cleared and
            // the stored label and result reused.
            if (pd is PostJsonContinuation && (pd.label and Int.MIN_VALUE) != 0) {
                cont = pd
                cont.label = pd.label - Int.MIN_VALUE
            } else {
                cont = PostJsonContinuation(pd)
            }
            var result = cont.result
            val serializable: Serializable? = null
            var failure: Throwable? = null
            when (cont.label) {
                0 -> {
                    qz1.D(result)
                    val req = iv(9)
                    req.z(baseUrl.plus(path))
                    req.q("Content-Type", "application/json")
                    // The token is read when each request is built, so a retry after refresh sends
                    // whatever storage then holds.
                    req.q("Authorization", "Bearer ".plus(api.storage.accessToken()))
                    if (compress) req.q("Content-Encoding", "gzip")
                    bv2.a
                    val contentKey = fe1.a
                    val size = body.size
                    z44.a(body.size.toLong(), 0L, size.toLong())
                    req.u("POST", av2(contentKey, size, body))
                    val call = ju4(req)
                    // A failure while starting the call is kept in failure rather than thrown, and
                    // later becomes a null result.
                    try {
                        val client = fe1.a()
                        cont.label = 1
                        result = vw5.d(client, call, cont)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null) {
                        val ze = ze0.COROUTINE_SUSPENDED
                        if (result === ze) return ze
                    }
                }
                1 -> {
                    try {
                        qz1.D(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                else -> {
                    c.n("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val outcome: Serializable = if (failure != null) {
                zv2(failure)
            } else {
                try {
                    // The response is closed on both paths. If reading the status fails, it is
                    // closed with that error, rethrown and caught as zv2.
                    val closeable = result as Closeable
                    val code = try {
                        (closeable as sv2).w
                    } catch (e1: Throwable) {
                        qz1.d(closeable, e1)
                        throw e1
                    }
                    qz1.d(closeable, null)
                    code
                } catch (e: Throwable) {
                    zv2(e)
                }
            }
            // Any zv2 outcome is replaced by null, so callers only ever see a status code or null.
            return if (outcome !is zv2) outcome else serializable
        }
    }
}
