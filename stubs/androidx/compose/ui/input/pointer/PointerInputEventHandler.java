// Stands in for androidx.compose.ui.input.pointer.PointerInputEventHandler (a pointer input block; not served).
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
}
