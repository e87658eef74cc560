/*
 * Runs one JSON HTTP request as a resumable state machine, with `state` recording which suspension
 * point `o` should continue from. A fresh run first fetches a token when the call is authenticated
 * and none is stored. It then resolves the base URL from cache or by fetching it, builds a GET or
 * POST with JSON headers and executes it. The status decides the outcome: 2xx is parsed into a
 * `JSONObject`, other codes except 401 are reported and thrown, and 401 is either reported and
 * thrown or answered by one token refresh and a second `requestJson` call. `m` copies the
 * constructor arguments into a new instance and `j` starts it.
 */
package unnamed

import org.json.JSONObject

class JsonRequestCoroutine(
    val authenticated: Boolean,
    val client: DeviceAuthClient,
    val path: String,
    val body: JSONObject?,
    val allowRetry: Boolean,
    continuation: nd0?
) : wi3(2, continuation), f71 {
    /**
     * Holds the status code across the refresh suspension so that state 4 can put it back into
     * `code` before the retry.
     */
    var httpCode = 0
    /**
     * Resume point: 0 fresh, 1 after the first token refresh, 2 after the base URL fetch, 3 after
     * execute, 4 after the 401 refresh, 5 after the retry; any other value goes to the `c.n`
     * branch and returns null.
     */
    var state: Byte = 0
    var scope: Any? = null

    override fun j(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as ye0?
        return (m(completion as nd0?, coroutineScope) as JsonRequestCoroutine).o(hv3.a)
    }

    override fun m(completion: nd0?, value: Any?): nd0 {
        val copy = JsonRequestCoroutine(
            authenticated,
            client,
            path,
            body,
            allowRetry,
            completion
        )
        copy.scope = value
        return copy
    }

    override fun o(result: Any?): Any? {
        val client1 = client
        val authState = client1.authState
        val storage = client1.storage
        val coroutineScope = scope as ye0?
        val label = state.toInt()
        val suspended = ze0.COROUTINE_SUSPENDED
        var code = 0
        var baseUrl: String? = null
        var response: Any? = result
        when (label) {
            0 -> {
                qz1.D(result)
                if (authenticated) {
                    scope = coroutineScope
                    state = 1
                    // refresh only when no token is stored yet
                    if (storage.accessToken().length == 0 && client1.refreshToken(this) === suspended) {
                        return suspended
                    }
                }
            }
            1, 3 -> qz1.D(result)
            2 -> {
                qz1.D(result)
                // State 2 resumes here with the fetched base URL as the result, so the cache
                // lookup below is skipped but the request is still built.
                baseUrl = result as String
            }
            4 -> {
                code = httpCode
                qz1.D(result)
            }
            5 -> {
                qz1.D(result)
                return result
            }
            else -> {
                c.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (label <= 2) {
            if (label <= 1) {
                // A cached URL avoids any suspension; only a null cache value leads to
                // `fetchBaseUrl`.
                baseUrl = authState.cachedBaseUrl()
                if (baseUrl == null) {
                    scope = coroutineScope
                    state = 2
                    val fetched = authState.fetchBaseUrl(true, this)
                    if (fetched === suspended) {
                        return suspended
                    }
                    baseUrl = fetched as String
                }
            }
            val builder = iv(9)
            // No separator is inserted between the base URL and `path`.
            builder.z(baseUrl + path)
            builder.q("Content-Type", "application/json")
            if (authenticated) {
                builder.q("Authorization", "Bearer " + storage.accessToken())
            }
            val json = body
            // A null body selects a GET with no payload; otherwise the serialized JSON is sent as
            // a POST.
            if (json == null) {
                builder.u("GET", null)
            } else {
                val text = json.toString()
                builder.u("POST", t18.l(text, fe1.a))
            }
            val request = ju4(builder)
            scope = coroutineScope
            state = 3
            response = client1.execute(request, 3, this)
            if (response === suspended) {
                return suspended
            }
        }
        if (label <= 3) {
            // The execute result is read as a pair: `t` as the status code and `u` as the body
            // text.
            val pair = response as ah2
            code = (pair.t as Number).toInt()
            val text = pair.u as String
            if (code != 401) {
                // The lower bound is inclusive and the upper exclusive, so 204 is parsed while 300
                // falls through to the `ApiException` path.
                if (200 <= code && code < 300) {
                    var parsed: Any?
                    try {
                        parsed = JSONObject(text)
                    } catch (e: Throwable) {
                        // A parse failure is kept as a value rather than thrown, so `aw2.a` can
                        // pull out the error and the failure is reported as event 7002 before
                        // `MalformedResponseException` is thrown.
                        parsed = zv2(e)
                    }
                    val error = aw2.a(parsed)
                    if (error == null) {
                        return parsed
                    }
                    EventLogger.report(
                        7002,
                        null,
                        error,
                        qz1.w(
                            ah2("path", wg3.w0(path, '?')),
                            ah2("httpCode", code),
                            ah2("length", text.length)
                        )
                    )
                    throw MalformedResponseException.INSTANCE
                }
                // Any non-2xx code other than 401 ends here; for example, 500 reports event 7004
                // and throws `ApiException(500)`.
                EventLogger.reportWithDefaults(
                    7004,
                    null,
                    null,
                    qz1.w(
                        ah2("path", wg3.w0(path, '?')),
                        ah2("httpCode", code)
                    ),
                    4
                )
                throw ApiException(code)
            }
            // A 401 on an unauthenticated call, or one where retry is not allowed, is reported as
            // event 7007 and thrown as `RetryException`.
            if (!authenticated || !allowRetry) {
                EventLogger.reportWithDefaults(
                    7007,
                    null,
                    null,
                    qz1.w(
                        ah2("path", wg3.w0(path, '?')),
                        ah2("httpCode", code)
                    ),
                    4
                )
                throw RetryException.INSTANCE
            }
            // The status is kept in the field before suspending, because local variables do not
            // survive the suspension.
            scope = null
            httpCode = code
            state = 4
            if (client1.refreshToken(this) === suspended) {
                return suspended
            }
        }
        // retry once with the refreshed token
        scope = null
        httpCode = code
        state = 5
        // Passing false for `allowRetry` means a second 401 ends in `RetryException` instead of
        // another refresh loop.
        val retried = client1.requestJson(path, body, authenticated, false, this)
        // A retry that finishes without suspending returns its value at once; otherwise state 5
        // returns the value later.
        if (retried !== suspended) {
            return retried
        }
        return suspended
    }
}
