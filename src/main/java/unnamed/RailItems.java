/*
 * Builds ten fixed bar entries at class load, two per screen, each a g90 wrapping a composer
 * lambda that checks its flags before acting.
 */
package unnamed;

import com.zalmedor.greennet.R;

import java.util.Collections;

/**
 * The bottom bar's icon and label contents (composable lambdas): each icon is an Icon node named after its screen,
 * each label a Text node with the screen's title.
 */
public final class RailItems {
    /**
     * Keys run from -1 to -10 with no repeats, icons on odd values and labels on even ones, so
     * each entry's key differs from every other.
     */
    public static final g90 HOME_ICON = icon(-1, "home");
    public static final g90 HOME_LABEL = label(-2, R.string.home);
    public static final g90 STATS_ICON = icon(-3, "stats");
    public static final g90 STATS_LABEL = label(-4, R.string.stats);
    public static final g90 PREMIUM_ICON = icon(-5, "premium");
    public static final g90 PREMIUM_LABEL = label(-6, R.string.premium);
    public static final g90 SETTINGS_ICON = icon(-7, "settings");
    public static final g90 SETTINGS_LABEL = label(-8, R.string.settings_title);
    public static final g90 ACCOUNT_ICON = icon(-9, "account");
    public static final g90 ACCOUNT_LABEL = label(-10, R.string.account);

    private RailItems() {
    }

    /**
     * The nf1 image is made once here and captured, so each run of the lambda reuses the same
     * object.
     */
    private static g90 icon(int key, String name) {
        nf1 image = new nf1(name, Collections.emptyList());
        return new g90(key, false, (f71) (composer, changed) -> {
            y71 c = (y71) composer;
            int flags = (Integer) changed;
            // The check takes bit 0 and whether the low two bits differ from 2: flags 2 gives (0,
            // false), flags 3 gives (1, true), flags 0 gives (0, true).
            if (c.P(flags & 1, (flags & 3) != 2)) {
                ef1.a(image, null, null, 0L, c, 48, 12);
            } else {
                c.S();
            }
            return UnitValue.INSTANCE;
        });
    }

    /**
     * Nothing is built up front here; only the int resource id is captured and passed to j88.B
     * with the composer on every run.
     */
    private static g90 label(int key, int text) {
        return new g90(key, false, (f71) (composer, changed) -> {
            y71 c = (y71) composer;
            int flags = (Integer) changed;
            if (c.P(flags & 1, (flags & 3) != 2)) {
                ro3.b(j88.B(text, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
            } else {
                c.S();
            }
            return UnitValue.INSTANCE;
        });
    }
}
