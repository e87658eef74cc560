package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * The appearance callback of the settings screen: stores the chosen ThemeMode under "appearance", shows it in the
 * given state and applies it.
 */
public final class ThemeChoice implements r61 {
    private final Activity activity;
    private final SharedPreferences prefs;
    private final j72 current;

    public ThemeChoice(Activity activity, SharedPreferences prefs, j72 current) {
        this.activity = activity;
        this.prefs = prefs;
        this.current = current;
    }

    @Override
    public Object invoke(Object value) {
        ThemeMode mode = (ThemeMode) value;
        prefs.edit().putString("appearance", mode.key).apply();
        current.setValue(mode);
        mode.apply(activity);
        return hv3.a;
    }
}
