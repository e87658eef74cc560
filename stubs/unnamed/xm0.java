// Stands in for androidx.compose.ui.platform.DelegatingSoftwareKeyboardController (xm0): a = hide, b = show; the
// stand-in host has no software keyboard, so none is ever made.
package unnamed;

public interface xm0 extends td3 {
    void a();

    void b();
}
