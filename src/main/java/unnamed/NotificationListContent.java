package unnamed;

/** The overlay that shows the list of notifications (announcements). */
public final class NotificationListContent extends AnnouncementOverlay {
    public static final NotificationListContent INSTANCE = new NotificationListContent();

    private NotificationListContent() {
    }

    @Override
    public String toString() {
        return "NotificationList";
    }
}
