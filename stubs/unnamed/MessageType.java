// Stands in for com.google.firebase.messaging.reporting.MessagingClientEvent.MessageType.
package unnamed;

public enum MessageType {
    DATA_MESSAGE,
    DISPLAY_NOTIFICATION
}
