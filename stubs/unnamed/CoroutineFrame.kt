// Stands in for kotlin.coroutines.Continuation under its renamed name (CoroutineFrame = nd0).
package unnamed

typealias CoroutineFrame = nd0
