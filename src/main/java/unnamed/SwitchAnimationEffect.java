package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The toggle of AppHelpers.AnimatedSwitch, run when active changes: a state that differs from active takes it, and the
 * switch's scale dips to 0.9 and springs back to 1 (the stand-in animatable ends each animation at once).
 */
public final class SwitchAnimationEffect extends SuspendBlock implements f71 {
    private final boolean active;
    private final FloatAnimatable scale;
    private final MutableValue state;
    private int label;

    public SwitchAnimationEffect(boolean active, FloatAnimatable scale, MutableValue state, ContinuationRef completion) {
        super(2, completion);
        this.active = active;
        this.scale = scale;
        this.state = state;
    }

    @Override
    public Object j(Object scope, Object continuation) {
        return ((SwitchAnimationEffect) create(ContinuationRef.of((Continuation<Object>) continuation), scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public ContinuationRef create(ContinuationRef completion, Object value) {
        return new SwitchAnimationEffect(active, scale, state, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        if ((Boolean) state.getValue() == active) {
            return Unit.INSTANCE;
        }
        state.setValue(active);
        scale.animateTo(0.9F, null);
        scale.animateTo(1.0F, null);
        return Unit.INSTANCE;
    }
}
