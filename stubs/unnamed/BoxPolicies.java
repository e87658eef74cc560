// Stands in for androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy under the name BoxPolicies; hands on to f00.c.
package unnamed;

public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static e02 create(ey alignment, boolean propagateMinConstraints) {
        return f00.c(alignment, propagateMinConstraints);
    }
}
