// Restart block of AppHelpers.IconLabelRow: composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class IconLabelRowRestart implements f71 {
    private final nf1 icon;
    private final long tint;
    private final String label;
    private final v32 modifier;
    private final g90 content;
    private final int changed;

    public IconLabelRowRestart(nf1 icon, long tint, String label, v32 modifier, g90 content, int changed) {
        this.icon = icon;
        this.tint = tint;
        this.label = label;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object j(Object composer, Object flags) {
        y71 c = (y71) composer;
        AppHelpers.IconLabelRow(icon, tint, label, modifier, content, c, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
