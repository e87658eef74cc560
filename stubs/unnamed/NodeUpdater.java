// Stands in for androidx.compose.runtime.Updater (set, applyKeyHash) under the name NodeUpdater; hands on to vt5. Merged
// under the same name: the Icons.Filled.ContentCopy getter (secondaryIcon) and Material3 NavigationBarItem (navigationItem).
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

    private static nf1 copy;

    public static nf1 secondaryIcon() {
        if (copy == null) {
            copy = new nf1("contentCopy", java.util.Collections.emptyList());
        }
        return copy;
    }

    /**
     * NavigationBarItem: a clickable item node holding its icon and label; the selected flag is kept on its modifier.
     * The enabled and alwaysShowLabel slots are unused placeholders of the call, so the item is always enabled.
     */
    public static void navigationItem(cz2 rowScope, boolean selected, p61 onClick, g90 icon, v32 modifier,
            boolean enabled, g90 label, boolean alwaysShowLabel, ItemColors colors, y71 composer, int changed) {
        v32 base = modifier == null ? s32.a : modifier;
        UiNode node = composer.openNode("NavigationBarItem", os6.m(base.d(new ModifierElement("selected", selected)), true, null, onClick, 2));
        icon.j(composer, 0);
        label.j(composer, 0);
        composer.q(true);
    }
}
