// Stands in for androidx.compose.material3.SheetValue: where a modal bottom sheet rests.
package unnamed;

public enum ModalBottomSheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded
}
