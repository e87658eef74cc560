package com.zalmedor.greennet.helpers;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Helper class to handle window insets in Android 15+
 */
public abstract class WindowInsetsHelper {

    /**
     * Applies window insets as padding to a view on API 35+
     * @param view The view to apply insets padding to
     * @param window The window of the view
     */
    public static void applyWindowInsets(View view, Window window) {
        // Below API 35 no listener is installed, and the view keeps its own padding.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // API 35+ : pad the view by the window insets
            ViewCompat.setOnApplyWindowInsetsListener(view,
                (v, windowInsets) -> applyInsetsPadding(v, windowInsets));
        }
    }

    /**
     * Apply padding based on the selected insets of the window
     * @param view The view to apply padding to
     * @param windowInsets The window insets
     * @return The insets handed back to the listener
     */
    private static WindowInsetsCompat applyInsetsPadding(View view, WindowInsetsCompat windowInsets) {
        // The two inset type masks are combined, and one rectangle covering both is returned.
        Insets systemBarsInsets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        view.setPadding(
            systemBarsInsets.left,
            systemBarsInsets.top,
            systemBarsInsets.right,
            systemBarsInsets.bottom);

        // The returned constant stands in for the insets passed on after this listener has applied
        // them as padding.
        return WindowInsetsCompat.CONSUMED;
    }
}
