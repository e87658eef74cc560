// Stands in for the Google Mobile Ads executors (jk5): h = the direct executor (runs each task on the calling thread).
package unnamed;

import java.util.concurrent.Executor;

public final class jk5 {
    public static final Executor h = Runnable::run;

    private jk5() {
    }
}
