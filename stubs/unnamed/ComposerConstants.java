// Stands in for androidx.compose.runtime.Composer.Empty under the name ComposerConstants; hands on to ia0.a.
package unnamed;

public final class ComposerConstants {
    public static final ro7 EMPTY = ia0.a;

    private ComposerConstants() {
    }
}
