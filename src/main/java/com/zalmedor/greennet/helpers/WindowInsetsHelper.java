package com.zalmedor.greennet.helpers;

import android.os.Build;
import android.view.View;
import android.view.Window;

import G.F_2;
import G.W_2;
import x.c_2;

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
            F_2.k0(view,
                (v, windowInsets) -> applyInsetsPadding(v, windowInsets));
        }
    }

    /**
     * Apply padding based on the selected insets of the window
     * @param view The view to apply padding to
     * @param windowInsets The window insets
     * @return The insets handed back to the listener
     */
    private static W_2 applyInsetsPadding(View view, W_2 windowInsets) {
        // The two inset type masks are combined, and one rectangle covering both is returned.
        c_2 systemBarsInsets = windowInsets.f(
            W_2.m_2.c() | W_2.m_2.a());

        view.setPadding(
            systemBarsInsets.a,
            systemBarsInsets.b,
            systemBarsInsets.c,
            systemBarsInsets.d);

        // The returned constant stands in for the insets passed on after this listener has applied
        // them as padding.
        return W_2.b;
    }
}
