// Stands in for androidx.compose.ui.layout.MeasurePolicy (e02): what kind of layout a node is, with its arrangement
// and alignment; nothing is measured.
package unnamed;

public class e02 implements BoxPolicy {
    public final String kind;
    public final Object arrangement;
    public final Object alignment;

    public e02(String kind, Object arrangement, Object alignment) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public String toString() {
        return kind + "(" + arrangement + ", " + alignment + ")";
    }
}
