/*
 * Runs as a one-step suspend state machine keyed by label: label 0 checks the flag and waits two
 * seconds, and label 1 resumes after the wait, then both clear the flag.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/**
 * The reset of AppHelpers.SpeedStats' copied flag (kind 1): once the exit IP has been copied, the flag falls back to
 * false after two seconds.
 */
public final class ResetFlagEffect extends SuspendBlock implements f71 {
    private final MutableValue flag;
    private final byte kind;
    private int label;

    public ResetFlagEffect(MutableValue flag, ContinuationRef completion, byte kind) {
        super(2, completion);
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object j(Object scope, Object continuation) {
        // Each call builds a fresh copy through create, so label starts at 0 for every launch.
        return ((ResetFlagEffect) create(ContinuationRef.of((Continuation<Object>) continuation), scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public ContinuationRef create(ContinuationRef completion, Object value) {
        return new ResetFlagEffect(flag, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 1) {
            throw new IllegalStateException("ResetFlagEffect kind " + kind);
        }
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // A flag that is already false needs no reset, so the block ends without waiting.
                if (!(Boolean) flag.getValue()) {
                    return Unit.INSTANCE;
                }
                // Label must be set before calling delay, so that the later resume enters case 1
                // rather than repeating the check.
                label = 1;
                // If delay completes without suspending, control falls through to the reset
                // straight away.
                if (DelayKt.delay(2000L, (Continuation) this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                // A failed resumption, such as cancellation during the wait, throws here, so the
                // flag is left as it was.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
