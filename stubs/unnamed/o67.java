// Stands in for androidx.compose.runtime.SnapshotMutationPolicy under its merged name (o67): I = the structural
// equality policy.
package unnamed;

import java.util.Objects;

public class o67 {
    public static final o67 I = new o67();

    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
