/*
 * Re-enters ApplicationUtils.AnnouncementIcon with the announcement, icon size and defaults
 * captured when the block was made.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of ApplicationUtils.AnnouncementIcon: composes it again (forced, changed | 1, same defaults). */
public final class ki implements f71 {
    private final Announcement announcement;
    private final int size;
    private final int changed;
    private final int defaults;

    public ki(Announcement announcement, int size, int changed, int defaults) {
        this.announcement = announcement;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object j(Object composer, Object flags) {
        // The flags argument is ignored; only changed gains bit 0, so 48 becomes 49.
        ApplicationUtils.AnnouncementIcon(announcement, size, (y71) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
