// Stands in for kotlin.ResultKt under its renamed name: throwOnFailure (= qz1.D).
package unnamed

object ResultChecks {
    @JvmStatic
    fun throwOnFailure(result: Any?) = qz1.D(result)
}
