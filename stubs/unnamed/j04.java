// Stands in for the GMS Tasks await listener (j04 kind 17): u is a latch released when the task succeeds, fails or is canceled.
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class j04 implements lc2 {
    public final Object u = new CountDownLatch(1);

    public j04(byte kind) {
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) u).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) u).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) u).countDown();
    }
}
