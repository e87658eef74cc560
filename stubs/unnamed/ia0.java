// Stands in for androidx.compose.runtime.Composer.Companion (ia0): a = Composer.Empty.
package unnamed;

public final class ia0 {
    public static final ro7 a = new ro7();
}
