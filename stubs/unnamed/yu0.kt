// Stands in for kotlin.collections.EmptyMap (yu0.t = its INSTANCE).
package unnamed

object yu0 {
    @JvmField
    val t: Map<Nothing, Nothing> = emptyMap()
}
