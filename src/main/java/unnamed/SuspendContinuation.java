/*
 * Continuation that stores the resumed result, sets the top bit of state and re-enters
 * InfiniteRepeatable.run with itself.
 */
package unnamed;

public final class SuspendContinuation extends pd0 {
    public Object result;
    public int state;

    public SuspendContinuation(Completion $completion) {
        super($completion);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return InfiniteRepeatable.run(null, 0L, null, this);
    }

    public Scope scope;
    public long elapsed;
    public r61 flow;
}
