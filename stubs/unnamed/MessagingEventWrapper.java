// Stands in for com.google.firebase.messaging.reporting.MessagingClientEventExtension.
package unnamed;

public final class MessagingEventWrapper {
    public final MessagingEvent event;

    public MessagingEventWrapper(MessagingEvent event) {
        this.event = event;
    }
}
