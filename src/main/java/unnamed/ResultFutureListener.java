/*
 * When n runs, it reads l().R(). If that result is a u70, it passes qz1.g of its field a to
 * receiver.g; any other result goes through cu3.P first. The cause argument is never read, and m
 * always returns false.
 */
package unnamed;

public final class ResultFutureListener extends sl1 {
    public final tl1 receiver;

    public ResultFutureListener(tl1 context) {
        this.receiver = context;
    }

    @Override
    public final boolean m() {
        return false;
    }

    @Override
    public final void n(Throwable cause) {
        Object result = l().R();
        if (result instanceof u70) {
            this.receiver.g(qz1.g(((u70) result).a));
        } else {
            this.receiver.g(cu3.P(result));
        }
    }
}
