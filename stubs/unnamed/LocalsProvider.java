// Stands in for androidx.compose.runtime.CompositionLocalProvider(value, content); hands on to lx4.c.
package unnamed;

public final class LocalsProvider {
    private LocalsProvider() {
    }

    public static void provide(ProvidedValue value, f71 content, y71 composer, int changed) {
        lx4.c(value, content, composer, changed);
    }
}
