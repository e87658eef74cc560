// Stands in for kotlin.text.Regex (TextRegex(pattern), TextRegex(0, pattern), replace); hands on to it.
package unnamed;

import kotlin.text.Regex;

public final class TextRegex {
    private final Regex regex;

    public TextRegex(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** kind 0 (the only one used) is the plain pattern. */
    public TextRegex(int kind, String pattern) {
        if (kind != 0) {
            throw new IllegalArgumentException("TextRegex kind " + kind);
        }
        this.regex = new Regex(pattern);
    }

    public String replace(String input, String replacement) {
        return regex.replace(input, replacement);
    }
}
