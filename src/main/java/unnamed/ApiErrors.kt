package unnamed

import java.io.IOException

/** The backend answered with a status that is not 2xx (HttpStatusException in ServerCatalog). */
class ApiException(val code: Int) : IOException("HTTP $code")

typealias HttpStatusException = ApiException

val ApiException.statusCode: Int get() = code

/** A 401 that may not be retried: the device must register again. */
object RetryException : IOException("unauthorized") {
    val INSTANCE get() = this
}

/** A 2xx answer whose body is not JSON. */
object MalformedResponseException : IOException("malformed response") {
    val INSTANCE get() = this
}

/** The backend answered without the token the request was for. */
object TokenMissingException : IOException("token missing")

/** The backend refused the access token or answered without its data. */
object AuthException : IOException("not authorized")
