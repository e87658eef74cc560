// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons under its renamed name (= ze0).
package unnamed

typealias CoroutineStates = ze0
