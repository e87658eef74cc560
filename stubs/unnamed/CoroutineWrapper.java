// Stands in for androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller as a CoroutineScope: a child scope
// of the composition's, cancelled when it leaves the composition (rememberCoroutineScope).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

public final class CoroutineWrapper implements CoroutineScope, RememberObserver {
    private final CoroutineContext context;

    public CoroutineWrapper(CoroutineScope parent) {
        CoroutineContext parentContext = parent.getCoroutineContext();
        this.context = parentContext.plus(JobKt.Job(JobKt.getJob(parentContext)));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        CoroutineScopeKt.cancel(this, null);
    }
}
