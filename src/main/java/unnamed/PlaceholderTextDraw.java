/*
 * Re-runs ComponentsUi.drawPlaceholderText with the change flags it captured, after checking that
 * it was built as kind 13.
 */
package unnamed;

import kotlin.Unit;

/** Restart block (kind 13) of ComponentsUi.drawPlaceholderText: composes it again (forced, changed | 1). */
public final class PlaceholderTextDraw implements f71 {
    private final int changed;
    private final byte kind;

    public PlaceholderTextDraw(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        // Any other kind throws instead of drawing.
        if (kind != 13) {
            throw new IllegalStateException("PlaceholderTextDraw kind " + kind);
        }
        // OR-ing 1 sets bit 0 whatever was captured: 4 becomes 5, while 5 stays 5.
        ComponentsUi.drawPlaceholderText(changed | 1, (y71) composer);
        return Unit.INSTANCE;
    }
}
