// Stands in for kotlin.collections.EmptyList (xu0.t = its INSTANCE).
package unnamed

object xu0 {
    @JvmField
    val t: List<Nothing> = emptyList()
}
