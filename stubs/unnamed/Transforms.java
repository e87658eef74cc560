// Stands in for a merged facade's material icon getter (an upload arrow): the icon by name, built once.
package unnamed;

import java.util.Collections;

public final class Transforms {
    private static nf1 icon;

    private Transforms() {
    }

    public static nf1 uploadIcon() {
        if (icon == null) {
            icon = new nf1("upload", Collections.emptyList());
        }
        return icon;
    }
}
