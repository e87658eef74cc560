// Stands in for androidx.compose.runtime.SnapshotStateKt (u84): w = mutableStateOf.
package unnamed;

public final class u84 {
    public static j72 w(Object value) {
        return new j72(value);
    }
}
