// Restart block of CommonUtils.LocationFilterSection (8): composes it again with the same arguments (forced, changed | 1).
package unnamed;

public final class LocationSectionRestart implements f71 {
    private final p61 onDismiss;
    private final int changed;
    private final byte kind;

    public LocationSectionRestart(p61 onDismiss, int changed, byte kind) {
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        if (kind != 8) {
            throw new IllegalStateException("LocationSectionRestart kind " + kind);
        }
        CommonUtils.LocationFilterSection(onDismiss, (y71) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
