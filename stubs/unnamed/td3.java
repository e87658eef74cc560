// Stands in for androidx.compose.ui.platform.SoftwareKeyboardController (td3); none in the stand-in host.
package unnamed;

public interface td3 {
}
