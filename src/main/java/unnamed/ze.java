/*
 * Holds a modifier, content and flags and repeats one of two UiUtils calls from j, both taking the
 * same three values; kind 0 picks showScaffoldContent and kind 1 picks showSheet.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart blocks of UiUtils.showScaffoldContent (kind 0) and showSheet (kind 1): compose them again (forced,
 * changed | 1).
 */
public final class ze implements f71 {
    private final v32 modifier;
    private final g90 content;
    private final int changed;
    private final byte kind;

    public ze(v32 modifier, g90 content, int changed, byte kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        switch (kind) {
            case 0:
                // Both branches pass changed with its low bit set, so 8 becomes 9; any kind other
                // than 0 or 1 throws.
                UiUtils.INSTANCE.showScaffoldContent(modifier, content, (y71) composer, changed | 1);
                break;
            case 1:
                UiUtils.INSTANCE.showSheet(modifier, content, (y71) composer, changed | 1);
                break;
            default:
                throw new IllegalStateException("ze kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
