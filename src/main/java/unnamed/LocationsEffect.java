/*
 * Checks the location list when the picker sheet opens: an empty list starts LocationState.refresh
 * and the block suspends until it ends; a non-empty list ends the block at once, so groups are
 * fetched at most once per launch.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The R8-merged suspend lambda class of the location picker; kind 12 is the effect the sheet launches once when it
 * opens: while there are no locations yet, it fetches the groups again.
 */
public final class LocationsEffect extends SuspendBlock implements TwoArgFunction {
    private final LocationState state;
    private final nf3 locations;
    private final byte kind;
    /**
     * Step of the state machine: 0 before the first run, 1 once refresh has been called.
     */
    private int label;

    public LocationsEffect(LocationState state, nf3 locations, ContinuationRef completion, byte kind) {
        super(2, completion);
        this.state = state;
        this.locations = locations;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LocationsEffect) create(ContinuationRef.of((Continuation<Object>) continuation), scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public ContinuationRef create(ContinuationRef completion, Object value) {
        // Each launch gets a new instance with label 0, so the check runs again from the start.
        return new LocationsEffect(state, locations, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 12) {
            throw new IllegalStateException("LocationsEffect kind " + kind);
        }
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (!((List) locations.getValue()).isEmpty()) {
                    return Unit.INSTANCE;
                }
                // Set before calling refresh, so a later resume lands in case 1 and does not fetch
                // a second time.
                label = 1;
                Object refreshed = state.refresh((Continuation) this);
                if (refreshed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return refreshed;
                }
                return Unit.INSTANCE;
            case 1:
                // Rethrows a refresh failure that arrives on resume.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
