/*
 * Runs a one-shot suspend block by hand: it reads the current notice, waits NOTICE_MILLIS through
 * kotlinx delay with a hand-built continuation, then clears that same notice in the controller.
 * The clear happens inside the continuation after a real suspension, or directly when delay
 * returns without suspending; both paths use the notice read at the start.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/**
 * Kind 21: the home screen's location-switch notice effect, launched whenever the notice changes: a notice is shown for
 * NOTICE_MILLIS, then the controller's notice is cleared (unless a newer one replaced it meanwhile).
 */
public final class o implements f71 {
    private static final long NOTICE_MILLIS = 3_000L;

    private final VpnController controller;
    private final nf3 noticeState;
    private final byte kind;

    public o(VpnController controller, nf3 noticeState, Continuation<?> continuation, byte kind) {
        this.controller = controller;
        this.noticeState = noticeState;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object j(Object scope, Object continuation) {
        if (kind != 21) {
            throw new IllegalStateException("o kind " + kind);
        }
        // With no notice there is nothing to time, so the block finishes at once without delaying.
        Object notice = noticeState.getValue();
        if (notice == null) {
            return Unit.INSTANCE;
        }
        Continuation<Object> outer = (Continuation<Object>) continuation;
        Object waited = DelayKt.delay(NOTICE_MILLIS, new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return outer.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // A failed delay, such as a cancelled coroutine, is forwarded as is and the notice
                // is left in place.
                if (result instanceof Result.Failure) {
                    outer.resumeWith(result);
                    return;
                }
                clear(notice);
                outer.resumeWith(Unit.INSTANCE);
            }
        });
        if (waited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return waited;
        }
        clear(notice);
        return Unit.INSTANCE;
    }

    private void clear(Object notice) {
        controller.getLocationSwitch().compareAndSet((LocationChange) notice, null);
    }
}
