// Stands in for androidx.compose.foundation.layout.Arrangement.SpacedAligned (so): spacedBy(space), with its rtlMirror
// flag and alignment function; kept, nothing is arranged.
package unnamed;

public final class so implements po, qo {
    public final float space;
    public final boolean rtlMirror;
    public final Object alignment;

    public so(float space, boolean rtlMirror, Object alignment) {
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }

    @Override
    public String toString() {
        return "spacedBy(" + space + ")";
    }
}
