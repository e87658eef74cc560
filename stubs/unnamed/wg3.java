// Stand-in for kotlin.text.StringsKt: e0 = contains(char), w0 = substringBefore(char), z0 = take(n), c0 = chunked(4)
// (R8 kept the licence code's group size in it).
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
}
