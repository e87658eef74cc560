// Kotlin-side names of kotlin stdlib helpers UiUtils calls under obfuscated names: dh3 = kotlin.text.StringsKt (Z =
// startsWith(prefix, ignoreCase), a0 = toIntOrNull), oo0 = the NoWhenBranchMatchedException thrower (Failures, c).
package unnamed

typealias oo0 = Failures

object dh3 {
    @JvmStatic
    fun Z(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun a0(text: String): Int? = text.toIntOrNull()
}
