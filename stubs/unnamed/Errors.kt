// Stands in for the kotlin stdlib thrower under its renamed name: illegalState (= c.n, throws IllegalStateException).
package unnamed

object Errors {
    @JvmStatic
    fun illegalState(message: String) = c.n(message)
}
