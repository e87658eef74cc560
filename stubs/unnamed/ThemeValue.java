// Stands in for androidx.activity.SystemBarStyle (activity 1.8, not on this build's class path): a bar's scrim colour
// and how to tell whether the dark theme is on.
package unnamed;

import android.content.Context;

public final class ThemeValue {
    public final int scrim;
    public final ThemeResolver detectDarkMode;

    public ThemeValue(int scrim, ThemeResolver detectDarkMode) {
        this.scrim = scrim;
        this.detectDarkMode = detectDarkMode;
    }

    boolean isDark(Context context) {
        return detectDarkMode.isDark(context.getResources());
    }
}
