// Stands in for kotlinx.coroutines' default dispatcher; hands each task on to Dispatchers.Default.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatcher extends CoroutineDispatcher {
    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return Dispatchers.getDefault().isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getDefault().dispatch(context, block);
    }
}
