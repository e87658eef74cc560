// Stands in for androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(key, handler): kept on
// the chain; no pointer events reach it here.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputs {
    private PointerInputs() {
    }

    public static v32 pointerInput(v32 modifier, Object key, PointerInputEventHandler handler) {
        return modifier.d(new ModifierElement("pointerInput", key, handler));
    }
}
