// Stands in for kotlin.text.StringsKt (take, trim); hands on to kotlin-stdlib. Its split is StringUtils2.split.
package unnamed;

import kotlin.text.StringsKt;

public final class StringsUtils {
    private StringsUtils() {
    }

    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }
}
