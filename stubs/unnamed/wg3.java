// Stand-in for kotlin.text.StringsKt: e0 = contains(char), w0 = substringBefore(char), z0 = take(n), c0 = chunked(4)
// (R8 kept the licence code's group size in it), l0 = isBlank, v0 = replace(old, new), B0 = substringAfterLast(char).
package unnamed;

import kotlin.text.StringsKt;

public final class wg3 {
    private wg3() {
    }

    public static boolean e0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static String w0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String z0(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static java.util.List<String> c0(CharSequence text) {
        return StringsKt.chunked(text, 4);
    }

    public static boolean l0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String v0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String B0(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }
}
