// Stands in for a merged facade's icon caches and getter (Icons.Filled.PlayArrow, LockOpen, a chevron).
package unnamed;

import java.util.Collections;

public final class EffectRunner {
    public static nf1 playArrowIcon;
    public static nf1 lockOpenIcon;
    private static nf1 chevron;

    private EffectRunner() {
    }

    public static nf1 chevronIcon() {
        if (chevron == null) {
            chevron = new nf1("chevron", Collections.emptyList());
        }
        return chevron;
    }
}
