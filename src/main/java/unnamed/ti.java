/*
 * Repeats one showGradientBox call from j with the stored content and flags; 15 is the only kind
 * handled.
 */
package unnamed;

import kotlin.Unit;

/** Restart blocks (R8 merged them into ti); kind 15 composes UiUtils.showGradientBox again (forced, changed | 1). */
public final class ti implements f71 {
    private final g71 content;
    private final int changed;
    private final byte kind;

    public ti(g71 content, int changed, byte kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        if (kind != 15) {
            throw new IllegalStateException("ti kind " + kind);
        }
        // The composer argument is cast to y71, so any other type fails here with a
        // ClassCastException.
        UiUtils.INSTANCE.showGradientBox(content, (y71) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
