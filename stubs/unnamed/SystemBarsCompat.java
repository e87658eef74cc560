// Stands in for androidx.core.view.WindowCompat's API 30 and API 35 paths of setDecorFitsSystemWindows.
package unnamed;

import android.view.Window;

public final class SystemBarsCompat {
    private SystemBarsCompat() {
    }

    public static void setDecorFitsApi35(Window window, boolean decorFits) {
        window.setDecorFitsSystemWindows(decorFits);
    }

    public static void setDecorFitsApi30(Window window, boolean decorFits) {
        window.setDecorFitsSystemWindows(decorFits);
    }
}
