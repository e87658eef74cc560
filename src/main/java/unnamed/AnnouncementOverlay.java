package unnamed;

/**
 * What the announcement overlay shows over the app: the notification list or one banner. The
 * announcements view model holds the current one, null when nothing is shown.
 */
public abstract class AnnouncementOverlay {
}
