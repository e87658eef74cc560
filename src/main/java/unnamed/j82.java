package unnamed;

import kotlin.Unit;

/** Restart blocks (R8 merged them into j82); kind 19 composes UiUtils.showLicenseDetails again (forced, changed|1). */
public final class j82 implements f71 {
    private final Object first;
    private final Object second;
    private final int changed;
    private final byte kind;

    public j82(Object first, Object second, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        if (kind != 19) {
            throw new IllegalStateException("j82 kind " + kind);
        }
        UiUtils.INSTANCE.showLicenseDetails((License) first, (r61) second, (y71) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
