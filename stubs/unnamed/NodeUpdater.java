// Stands in for androidx.compose.runtime.Updater (set, applyKeyHash) under the name NodeUpdater; hands on to vt5.
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(f71 setter, y71 composer, Object value) {
        vt5.C(setter, composer, value);
    }

    public static void applyKeyHash(y71 composer) {
        vt5.z(composer);
    }

    public static void updateKeyHash(y71 composer) {
        vt5.z(composer);
    }
}
