/*
 * Lets the window draw behind the system bars by making both bars fully transparent. An insets
 * controller chosen by SDK level (35, 30, 26, or older) then sets the bar icon appearance.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class EdgeToEdgeStyle extends SystemBarsConfigurer {
    @Override // unnamed.SystemBarsConfigurer
    public void applyStyle(SystemBarsState systemBarsState, SystemBarsState systemBarsState2, Window window, View view, boolean light, boolean darkText) {
        systemBarsState.getClass();
        systemBarsState2.getClass();
        window.getClass();
        view.getClass();
        NetworkUtil.configureWindow(window, false);
        // Colour 0 is fully transparent, so content shows through both bars. The appearance flag
        // set afterwards is the inverse of light.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        (Build.VERSION.SDK_INT >= 35 ? new InsetsControllerApi35(window) : Build.VERSION.SDK_INT >= 30 ? new InsetsControllerApi30(window) : Build.VERSION.SDK_INT >= 26 ? new InsetsControllerApi26(window) : new InsetsControllerLegacy(window)).setLightAppearance(!light);
    }
}
