// Stands in for androidx.compose.runtime.ComposerKt (la0): e = the "reference" object key of a composition group.
package unnamed;

public final class la0 {
    public static final Object e = new Object() {
        @Override
        public String toString() {
            return "reference";
        }
    };

    private la0() {
    }
}
