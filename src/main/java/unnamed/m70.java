/*
 * Re-enters UiUtils.showSecondaryItem with the captured item and content; only kind 1 is accepted,
 * and any other kind throws from j.
 */
package unnamed;

import kotlin.Unit;

/** Restart blocks (R8 merged them into m70); kind 1 composes UiUtils.showSecondaryItem again (forced, changed | 1). */
public final class m70 implements f71 {
    private final ao3 item;
    private final g90 content;
    private final int changed;
    private final byte kind;

    public m70(ao3 item, g90 content, int changed, byte kind) {
        this.item = item;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        if (kind != 1) {
            throw new IllegalStateException("m70 kind " + kind);
        }
        // Uses the stored changed with bit 0 set, e.g. 6 becomes 7, and never reads the flags
        // argument passed to j.
        UiUtils.INSTANCE.showSecondaryItem(item, content, (y71) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
