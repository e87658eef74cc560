/*
 * Stores every argument of one showInfoRow call, including its defaults mask, and repeats the call
 * from j with the composer it is given.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of UiUtils.showInfoRow: composes it again with the same arguments (forced, changed | 1). */
public final class rs1 implements f71 {
    private final nf1 icon;
    private final String label;
    private final v32 modifier;
    private final g90 trailing;
    private final int changed;
    private final int defaults;

    public rs1(nf1 icon, String label, v32 modifier, g90 trailing, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object j(Object composer, Object flags) {
        // Only changed gets its low bit set (6 becomes 7); defaults is passed on exactly as
        // stored.
        UiUtils.INSTANCE.showInfoRow(icon, label, modifier, trailing, (y71) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
