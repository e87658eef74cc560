// Stands in for the Play Core review service connection (not served); ReviewClient never has one.
package unnamed;

import android.os.Handler;

public final class ReviewService {
    private final Handler handler;

    public ReviewService(Handler handler) {
        this.handler = handler;
    }

    public Handler handler() {
        return handler;
    }
}
