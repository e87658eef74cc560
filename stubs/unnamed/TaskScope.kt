// Stands in for kotlinx.coroutines.CoroutineScope under its renamed name.
package unnamed

typealias TaskScope = kotlinx.coroutines.CoroutineScope
