/*
 * Keeps the label, click action, modifier, icon and bitmasks of one ComponentsUi.drawIconLabel
 * call, and repeats that call on the composer passed to j.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of ComponentsUi.drawIconLabel: composes it again with the same arguments (forced, changed | 1). */
public final class IconLabelDraw implements f71 {
    private final String label;
    private final p61 onClick;
    private final v32 modifier;
    private final nf1 icon;
    private final int changed;
    private final int defaults;

    public IconLabelDraw(String label, p61 onClick, v32 modifier, nf1 icon, int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object j(Object composer, Object flags) {
        // The second argument of j is ignored; only the composer is used, and defaults is passed
        // on as captured.
        ComponentsUi.drawIconLabel(label, onClick, modifier, icon, (y71) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
