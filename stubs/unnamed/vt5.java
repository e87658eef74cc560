// Stands in for androidx.compose.runtime.Updater (vt5): C = set (applies the setter to the node being emitted),
// z = the step after the key hash, nothing to do here.
package unnamed;

public final class vt5 {
    public static void C(f71 setter, y71 composer, Object value) {
        setter.j(composer.node(), value);
    }

    public static void z(y71 composer) {
    }
}
