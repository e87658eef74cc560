// Stands in for kotlin.text.StringsKt.trim and removePrefix; hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class TextOps {
    private TextOps() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
