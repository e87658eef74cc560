// Stands in for com.google.android.datatransport.Priority.
package unnamed;

public enum EventPriority {
    DEFAULT
}
