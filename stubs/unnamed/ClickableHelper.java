// Stands in for androidx.compose.ui.platform.UriHandler.
package unnamed;

public interface ClickableHelper {
    void openUri(String uri);
}
