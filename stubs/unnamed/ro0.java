// Stands in for the GMS Tasks direct executor (ro0): runs each command on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public final class ro0 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
