// Stands in for a merged facade's material icon getter (Icons.Filled.TimerOff, Warning): the icon by name, built once.
package unnamed;

import java.util.Collections;

public final class IconSet {
    private static nf1 icon;

    private IconSet() {
    }

    public static nf1 timerOffIcon() {
        if (icon == null) {
            icon = new nf1("timerOff", Collections.emptyList());
        }
        return icon;
    }

    private static nf1 warning;

    public static nf1 warningIcon() {
        if (warning == null) {
            warning = new nf1("warning", Collections.emptyList());
        }
        return warning;
    }
}
