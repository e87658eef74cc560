package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The announcement card's close button (kind 6): the announcement is marked pinned-closed (its read flag kept) and the
 * stored list is written back, so the card is not shown again.
 */
public final class ActionCallback implements ClickAction {
    private final AnnouncementsViewModel viewModel;
    private final Announcement announcement;
    private final byte kind;

    public ActionCallback(AnnouncementsViewModel viewModel, Announcement announcement, byte kind) {
        this.viewModel = viewModel;
        this.announcement = announcement;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind != 6) {
            throw new IllegalStateException("ActionCallback kind " + kind);
        }
        List<Announcement> stored = viewModel.announcements.getValue();
        ArrayList<Announcement> updated = new ArrayList<>(stored.size());
        for (Announcement entry : stored) {
            updated.add(entry.announcementId == announcement.announcementId
                    ? Announcement.copy(entry, entry.read, true, 0x80000) : entry);
        }
        viewModel.setAnnouncements(updated);
        return UnitValue.INSTANCE;
    }
}
