// Stands in for kotlin.coroutines.CoroutineContext under the decompiled name (a coroutine's context).
package unnamed;

public interface CoroutineContextRef extends kotlin.coroutines.CoroutineContext {
}
