/*
 * Draws an announcement's description as body text for the composer; only kind 0 is handled, and
 * any other kind throws.
 */
package unnamed;

/** Content lambdas of an announcement (R8 merged them under one class); kind 0 is the detail page's body text. */
public final class AnnouncementContent implements f71 {
    public final Announcement announcement;
    public final byte kind;

    public AnnouncementContent(Announcement announcement, byte kind) {
        this.announcement = announcement;
        this.kind = kind;
    }

    @Override
    public Object j(Object composerArg, Object changedArg) {
        if (kind != 0) {
            throw new IllegalStateException("AnnouncementContent kind " + kind);
        }
        y71 composer = (y71) composerArg;
        int changed = (Integer) changedArg;
        // The text is drawn only when composer.P returns true. For example, changed = 2 passes bit
        // 0 as 0 and false, since its low two bits equal 2. Otherwise composer.S runs.
        if (composer.P(changed & 1, (changed & 3) != 2)) {
            // A null description shows as empty text.
            String body = announcement.description != null ? announcement.description : "";
            ro3.b(body, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.S();
        }
        return hv3.a;
    }
}
