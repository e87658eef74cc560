package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The press tracking of AppHelpers.rememberPressedState (kind 4): hands the interaction source's pressed flag to the
 * remembered state (the stand-in source never presses, so there is no stream of presses to follow).
 */
public final class PressTracker extends SuspendBlock implements f71 {
    private final k62 interactions;
    private final MutableValue pressed;
    private final byte kind;
    private int label;

    public PressTracker(k62 interactions, MutableValue pressed, ContinuationRef completion, byte kind) {
        super(2, completion);
        this.interactions = interactions;
        this.pressed = pressed;
        this.kind = kind;
    }

    @Override
    public Object j(Object scope, Object continuation) {
        return ((PressTracker) create(ContinuationRef.of((Continuation<Object>) continuation), scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public ContinuationRef create(ContinuationRef completion, Object value) {
        return new PressTracker(interactions, pressed, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 4) {
            throw new IllegalStateException("PressTracker kind " + kind);
        }
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        pressed.setValue(interactions.pressed.getValue());
        return Unit.INSTANCE;
    }
}
