// Stands in for androidx.compose.runtime.SnapshotMutationPolicy under its merged name (o67): I = the structural
// equality policy; merged under the same name: J = the pager's PageSize.Fill.
package unnamed;

import java.util.Objects;

public class o67 {
    public static final o67 I = new o67();
    public static final o67 J = new o67();

    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
