// Stands in for kotlin.text.StringsKt.contains(other) (case-sensitive) under the decompiled name TextMatch.hasPart.
package unnamed;

import kotlin.text.StringsKt;

public final class TextMatch {
    private TextMatch() {
    }

    public static boolean hasPart(String text, String part) {
        return StringsKt.contains(text, part, false);
    }
}
