// Stands in for androidx.compose.foundation.layout.RowMeasurePolicy (az2).
package unnamed;

public final class az2 extends e02 implements RowPolicy {
    public az2(Object arrangement, Object alignment) {
        super("Row", arrangement, alignment);
    }
}
