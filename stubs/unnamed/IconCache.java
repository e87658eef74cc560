// Stands in for a material icon's lazily built cache field (Icons.Filled.PowerSettingsNew).
package unnamed;

public final class IconCache {
    public static nf1 powerIcon;

    private IconCache() {
    }
}
