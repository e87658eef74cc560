package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The globe's turning effect, run whenever its target rotation (radians) changes: the turn starts from the rotation
 * shown at this moment of the clock and eases to the target over LocationData.easedLerp's 1.4 seconds (GlobeDrawer
 * follows it on every frame).
 */
public final class GlobeRotationEffect implements f71 {
    private final kh2 clock;
    private final float targetRotation;
    private final j72 fromState;
    private final j72 toState;
    private final j72 startState;

    public GlobeRotationEffect(kh2 clock, float targetRotation, j72 fromState, j72 toState, j72 startState,
            Continuation<?> continuation) {
        this.clock = clock;
        this.targetRotation = targetRotation;
        this.fromState = fromState;
        this.toState = toState;
        this.startState = startState;
    }

    @Override
    public Object j(Object scope, Object continuation) {
        float to = ((Number) toState.getValue()).floatValue();
        if (to == targetRotation) {
            return Unit.INSTANCE;
        }
        float now = ((Number) clock.getValue()).floatValue();
        float shown = LocationData.easedLerp(((Number) fromState.getValue()).floatValue(), to,
                ((Number) startState.getValue()).floatValue(), now);
        fromState.setValue(shown);
        toState.setValue(targetRotation);
        startState.setValue(now);
        return Unit.INSTANCE;
    }
}
