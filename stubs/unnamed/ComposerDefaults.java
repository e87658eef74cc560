// Stands in for androidx.compose.runtime.Composer.Companion.Empty under the decompiled name (ia0.a, the same object).
package unnamed;

public final class ComposerDefaults {
    public static final ro7 empty = ia0.a;

    private ComposerDefaults() {
    }

    public static final ro7 EMPTY = ia0.a;

    /** a = EMPTY under its obfuscated name. */
    public static final ro7 a = ia0.a;
}
