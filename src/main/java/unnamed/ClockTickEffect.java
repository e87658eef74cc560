package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/**
 * The clock of AppHelpers.SessionTimer (kind 0): sets the remembered clock to the wall-clock time once a second for as
 * long as the effect runs.
 */
public final class ClockTickEffect extends SuspendBlock implements f71 {
    private final MutableStateCell now;
    private final byte kind;
    private int label;

    public ClockTickEffect(MutableStateCell now, ContinuationRef completion, byte kind) {
        super(2, completion);
        this.now = now;
        this.kind = kind;
    }

    @Override
    public Object j(Object scope, Object continuation) {
        return ((ClockTickEffect) create(ContinuationRef.of((Continuation<Object>) continuation), scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public ContinuationRef create(ContinuationRef completion, Object value) {
        return new ClockTickEffect(now, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 0) {
            throw new IllegalStateException("ClockTickEffect kind " + kind);
        }
        if (label > 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        // Ends only by cancellation (the timer leaves the screen or its key changes).
        while (true) {
            now.setValue(System.currentTimeMillis());
            label = 1;
            if (DelayKt.delay(1000L, (Continuation) this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
    }
}
