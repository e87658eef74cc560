// Stands in for androidx.compose.ui.platform.AndroidUiDispatcher (not served): runs tasks on the main thread's
// Handler; frameClock is its frame clock over the Choreographer.
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UiThreadDispatcher extends CoroutineDispatcher {
    public static final Object COMPANION = new Object();

    public final Choreographer choreographer;
    public final Handler handler;
    public final FrameClock frameClock;

    public UiThreadDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.frameClock = new FrameClock(choreographer);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Plain handler post, unlike AndroidUiDispatcher, which also drains queued tasks on
        // Choreographer frames.
        handler.post(block);
    }

    /** The frame clock element (AndroidUiFrameClock). */
    public static final class FrameClock extends AbstractCoroutineContextElement {
        /**
         * Own key, unlike MonotonicFrameClock.Key; no withFrameNanos.
         */
        public static final CoroutineContext.Key<FrameClock> KEY = new CoroutineContext.Key<FrameClock>() {
        };

        public final Choreographer choreographer;

        public FrameClock(Choreographer choreographer) {
            super(KEY);
            this.choreographer = choreographer;
        }
    }
}
