// Stands in for androidx.compose.ui.hapticfeedback.HapticFeedback.
package unnamed;

public interface FeedbackHandle {
    void performHapticFeedback(int type);
}
