// Stands in for androidx.compose.runtime.Updater under the decompiled name Setters (vt5 is its obfuscated name):
// set applies a node setter, applyKeyHash is the step after the key hash.
package unnamed;

public final class Setters {
    private Setters() {
    }

    public static void set(f71 setter, y71 composer, Object value) {
        vt5.C(setter, composer, value);
    }

    public static void applyKeyHash(y71 composer) {
        vt5.z(composer);
    }
}
