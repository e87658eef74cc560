/*
 * Re-enters UiUtils.showLicenseCodeField with the stored first value cast to p61; any kind but 3
 * throws before the cast.
 */
package unnamed;

import kotlin.Unit;

/** Restart blocks (R8 merged them into pi); kind 3 composes UiUtils.showLicenseCodeField again (forced, changed|1). */
public final class pi implements f71 {
    private final Object first;
    private final int changed;
    private final byte kind;

    public pi(Object first, int changed, byte kind) {
        this.first = first;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        if (kind != 3) {
            throw new IllegalStateException("pi kind " + kind);
        }
        // first is untyped, so a value that is not a p61 fails here with ClassCastException, not
        // at construction.
        UiUtils.INSTANCE.showLicenseCodeField((p61) first, (y71) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
