package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The R8-merged suspend lambda class of the location picker; kind 3 is the effect launched for each new list of
 * locations: it measures their latencies (AppState.latency), which the rows show and "sort by ping" orders by.
 */
public final class SortEffect extends SuspendBlock implements TwoArgFunction {
    private final nf3 locations;
    private final byte kind;
    private int label;

    public SortEffect(nf3 locations, ContinuationRef completion, byte kind) {
        super(2, completion);
        this.locations = locations;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SortEffect) create(ContinuationRef.of((Continuation<Object>) continuation), scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public ContinuationRef create(ContinuationRef completion, Object value) {
        return new SortEffect(locations, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 3) {
            throw new IllegalStateException("SortEffect kind " + kind);
        }
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                Object measured = AppState.latency.measure((List) locations.getValue(), (Continuation) this);
                if (measured == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return measured;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
