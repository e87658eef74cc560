/*
 * A two-argument suspend block for the location picker. Each invocation builds a fresh copy bound
 * to the caller's continuation and runs it once. The run checks the kind, rethrows a failed
 * result, then hides the sheet state and returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The R8-merged suspend lambda class of the location picker; kind 11 hides the sheet (it does not animate here). */
public final class SheetCollapse extends SuspendBlock implements TwoArgFunction {
    private final UiState sheetState;
    private final byte kind;

    public SheetCollapse(UiState sheetState, ContinuationRef completion, byte kind) {
        super(2, completion);
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SheetCollapse) create(ContinuationRef.of((Continuation<Object>) continuation), scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public ContinuationRef create(ContinuationRef completion, Object value) {
        return new SheetCollapse(sheetState, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Any kind other than 11 fails here, before the result is checked or the sheet is touched.
        if (kind != 11) {
            throw new IllegalStateException("SheetCollapse kind " + kind);
        }
        ResultKt.throwOnFailure(result);
        sheetState.hide();
        return Unit.INSTANCE;
    }
}
