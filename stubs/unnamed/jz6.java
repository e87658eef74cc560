// Stands in for Guava's Splitter strategy (jz6): z = the parts of a text split on the separator, as an iterator.
package unnamed;

public final class jz6 {
    private final char separator;

    public jz6(char separator) {
        this.separator = separator;
    }

    public iz6 z(rd8 splitter, CharSequence text) {
        return new iz6(text.toString(), separator);
    }
}
