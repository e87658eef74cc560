/*
 * Repeats one AnnouncementOverlayHost call from j with the stored flags and the composer it is
 * passed, since that call takes no other arguments; only kind 10 is accepted.
 */
package unnamed;

import kotlin.Unit;

/** Restart block (kind 10) of ApplicationUtils.AnnouncementOverlayHost: composes it again (forced, changed | 1). */
public final class v3 implements f71 {
    private final int changed;
    private final byte kind;

    public v3(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object j(Object composer, Object flags) {
        if (kind != 10) {
            throw new IllegalStateException("v3 kind " + kind);
        }
        ApplicationUtils.AnnouncementOverlayHost(changed | 1, (y71) composer);
        return Unit.INSTANCE;
    }
}
