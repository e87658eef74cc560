// Stands in for a merged facade's material icon getter (a download arrow): the icon by name, built once.
package unnamed;

import java.util.Collections;

public final class ComposableLambdas {
    private static nf1 icon;

    private ComposableLambdas() {
    }

    public static nf1 downloadIcon() {
        if (icon == null) {
            icon = new nf1("download", Collections.emptyList());
        }
        return icon;
    }
}
