// Stands in for the platform semantics key the autofill code checks on API 34+ (androidx.compose.ui.platform).
package unnamed;

public final class PlatformKeys {
    public static final SemanticsActionKey autofillExtra = new SemanticsActionKey("AutofillExtra");

    private PlatformKeys() {
    }
}
