// Stands in for Firebase Messaging's DisplayNotificationInfo: the notification builder and its tag.
package unnamed;

public final class NotificationParts {
    public final NotificationDraft builder;
    public final String tag;

    public NotificationParts(NotificationDraft builder, String tag) {
        this.builder = builder;
        this.tag = tag;
    }
}
