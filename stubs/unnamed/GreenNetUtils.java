// Stands in for androidx.activity.EdgeToEdge.enable (activity 1.8, not on this build's class path): the content is laid
// out behind transparent status and navigation bars, whose icons follow each bar style's dark-mode choice.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class GreenNetUtils {
    public static void lock(Activity activity, ThemeValue statusBarStyle, ThemeValue navigationBarStyle) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.scrim);
        window.setNavigationBarColor(navigationBarStyle.scrim);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(!statusBarStyle.isDark(activity));
        controller.setAppearanceLightNavigationBars(!navigationBarStyle.isDark(activity));
    }
}
