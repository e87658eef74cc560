/*
 * Runs a k57 task ten minutes after start on the executor from the provider. The static scheduled
 * flag is read and written under the class lock, so concurrent callers cannot both schedule.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedStarter implements c98 {
    public static boolean scheduled;
    public final SignalResolver executorProvider;

    public DelayedStarter(SignalResolver executorProvider) {
        this.executorProvider = executorProvider;
    }

    // Schedules the delayed task once per process.
    @Override
    public final void start() {
        synchronized (DelayedStarter.class) {
            if (!scheduled) {
                v20 callback = new v20(this);
                TimeUnit unit = TimeUnit.MINUTES;
                j42 executor = (j42) executorProvider.get();
                k57 task = new k57(this, callback, executor);
                xt3 futureTask = new xt3(Executors.callable(task, null));
                ScheduledFuture scheduledFuture = executor.u.schedule(futureTask, 10L, unit);
                // f42 pairs the wrapped task with its ScheduledFuture, and the b88 listener is
                // attached to that pair, running via qo0.INSTANCE.
                f42 future = new f42(futureTask, scheduledFuture);
                future.e(new b88(future, (byte) 1), qo0.INSTANCE);
                // The flag is set only after scheduling returns, so an exception above leaves
                // later start calls free to try again.
                scheduled = true;
            }
        }
    }
}
