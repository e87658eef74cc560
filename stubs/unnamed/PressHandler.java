// Stands in for the long-press pointer input handler: no pointer events reach it here, so it never calls onLongClick.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PressHandler implements PointerInputEventHandler {
    public final CoroutineWrapper scope;
    public final j72 pressState;
    public final p61 onLongClick;
    public final j72 latestInput;

    public PressHandler(CoroutineWrapper scope, j72 pressState, p61 onLongClick, j72 latestInput) {
        this.scope = scope;
        this.pressState = pressState;
        this.onLongClick = onLongClick;
        this.latestInput = latestInput;
    }
}
