/*
 * Every kind shares the one stored modifier and changed value; the kind only picks which
 * composable is called again, and j's flags argument is never read.
 */
package unnamed;

import kotlin.Unit;

/** Restart blocks (R8 merged them into ni): kind 0 composes ApplicationUtils.AnnouncementBanner again, kinds 1 and 2 AnnouncementsButton (forced, changed | 1). */
public final class ni implements f71 {
    private final v32 modifier;
    private final int changed;
    private final byte kind;

    public ni(v32 modifier, int changed, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        // Kinds 1 and 2 fall through to the same call and behave identically here; a kind outside
        // 0 to 2 throws.
        switch (kind) {
            case 0:
                ApplicationUtils.AnnouncementBanner(modifier, (y71) composer, changed | 1);
                break;
            case 1:
            case 2:
                ApplicationUtils.AnnouncementsButton(modifier, (y71) composer, changed | 1);
                break;
            default:
                throw new IllegalStateException("ni kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
