/*
 * Keeps the id, dismiss callback and flags of one ShowBannerById call and repeats that call from
 * j; only kind 0 is handled, and any other kind throws.
 */
package unnamed;

import kotlin.Unit;

/** Restart block (kind 0) of ApplicationUtils.ShowBannerById: composes it again (forced, changed | 1). */
public final class ri implements f71 {
    private final int id;
    private final p61 onDismiss;
    private final int changed;
    private final byte kind;

    public ri(int id, p61 onDismiss, int changed, byte kind) {
        this.id = id;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        if (kind != 0) {
            throw new IllegalStateException("ri kind " + kind);
        }
        // OR-ing in 1 keeps every other flag bit, so 4 becomes 5 and 5 stays 5.
        ApplicationUtils.ShowBannerById(id, onDismiss, (y71) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
