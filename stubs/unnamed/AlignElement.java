// Stands in for androidx.compose.foundation.layout.HorizontalAlignElement (ColumnScope.align(alignment)): kept on the
// chain, nothing is placed.
package unnamed;

public final class AlignElement implements v32 {
    public final HorizontalAlign alignment;

    public AlignElement(HorizontalAlign alignment) {
        this.alignment = alignment;
    }

    @Override
    public String toString() {
        return "align(" + alignment + ")";
    }
}
