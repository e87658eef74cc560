// Restart block of AppHelpers.IconLabel: composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class IconLabelRestart implements f71 {
    private final nf1 icon;
    private final String label;
    private final int changed;
    private final byte kind;

    public IconLabelRestart(nf1 icon, String label, int changed, byte kind) {
        this.icon = icon;
        this.label = label;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        y71 c = (y71) composer;
        switch (kind) {
            case 0:
                AppHelpers.IconLabel(icon, label, c, changed | 1);
                break;
            default:
                throw new IllegalStateException("IconLabelRestart kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
