// Stands in for androidx.compose.runtime.Updater under the name Updaters (update = set, afterKeyHash = the step after
// the key hash) and, merged under the same name, HorizontalDivider (divider); hands on to vt5.
package unnamed;

public final class Updaters {
    private Updaters() {
    }

    public static void update(f71 setter, y71 composer, Object value) {
        vt5.C(setter, composer, value);
    }

    public static void afterKeyHash(y71 composer) {
        vt5.z(composer);
    }

    public static void divider(v32 modifier, float thickness, long color, y71 composer, int changed, int defaults) {
        vt5.g(modifier, thickness, color, composer, changed, defaults);
    }
}
