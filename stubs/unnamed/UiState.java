// Stands in for androidx.compose.material3.SheetState: the value a modal bottom sheet rests at among its anchors, held
// in a state so the sheet recomposes when it changes. Nothing animates: a sheet shows expanded at once and hide() hides
// it at once, when confirmValueChange allows.
package unnamed;

import java.util.Set;

public final class UiState {
    public final Set anchors;
    private final r61 confirmValueChange;
    private final j72 current = u84.w(ModalBottomSheetValue.Expanded);

    public UiState(Set anchors, r61 confirmValueChange) {
        this.anchors = anchors;
        this.confirmValueChange = confirmValueChange;
    }

    public ModalBottomSheetValue getCurrentValue() {
        return (ModalBottomSheetValue) current.getValue();
    }

    public boolean isVisible() {
        return getCurrentValue() != ModalBottomSheetValue.Hidden;
    }

    public void hide() {
        if (Boolean.TRUE.equals(confirmValueChange.invoke(ModalBottomSheetValue.Hidden))) {
            current.setValue(ModalBottomSheetValue.Hidden);
        }
    }
}
