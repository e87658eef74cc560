// Stands in for SystemBarStyle's default dark-mode detection (kind 20): the night bit of the configuration.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeResolver {
    public final byte kind;

    public ThemeResolver(byte kind) {
        this.kind = kind;
    }

    public boolean isDark(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
