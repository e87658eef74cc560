// Stands in for androidx.compose.ui.platform.CompositionLocalsKt.LocalHapticFeedback (feedback). The host provides
// none, and there is no vibrator here, so the default performs nothing.
package unnamed;

public final class Locals {
    public static final ps0 feedback = new ps0(() -> (FeedbackHandle) type -> {
    });

    private Locals() {
    }
}
