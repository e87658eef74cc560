// Stands in for androidx.compose.ui.res.stringResource under the name Strings (resource, formatted); hands on to j88.
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String resource(int id, y71 composer) {
        return j88.B(id, composer);
    }

    public static String formatted(int id, Object[] args, y71 composer) {
        return j88.C(id, args, composer);
    }
}
