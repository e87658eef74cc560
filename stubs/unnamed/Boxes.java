// Stands in for androidx.compose.foundation.layout.BoxKt's box measure policy under the name Boxes; hands on to f00.c.
package unnamed;

public final class Boxes {
    private Boxes() {
    }

    public static BoxPolicy policy(BoxAlign alignment, boolean propagateMinConstraints) {
        return f00.c((ey) alignment, propagateMinConstraints);
    }
}
