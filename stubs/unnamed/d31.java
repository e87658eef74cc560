// Stands in for androidx.compose.ui.focus.FocusRequester (d31); nothing takes focus in the stand-in host.
package unnamed;

public final class d31 {
    /** a = requestFocus. */
    public static void a(d31 requester) {
    }
}
