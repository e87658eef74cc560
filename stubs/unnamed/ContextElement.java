// Stands in for kotlin.coroutines.CoroutineContext as a Dagger-provided value.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext {
}
