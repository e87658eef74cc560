// Stands in for the kotlin stdlib thrower under its renamed names: illegalState and fail (= c.n, throw
// IllegalStateException).
package unnamed

object Errors {
    @JvmStatic
    fun illegalState(message: String) = c.n(message)

    @JvmStatic
    fun fail(message: String) = c.n(message)
}
