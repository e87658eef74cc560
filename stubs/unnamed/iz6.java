// Stands in for Guava's SplittingIterator (iz6): the parts between separators, empty ones included, untrimmed.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Applies no trimmer, omitEmptyStrings or limit, unlike Guava's SplittingIterator, which takes
 * these from its Splitter.
 */
public final class iz6 implements Iterator<String> {
    private final String text;
    private final char separator;
    private int start;

    public iz6(String text, char separator) {
        this.text = text;
        this.separator = separator;
    }

    @Override
    public boolean hasNext() {
        return start <= text.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = text.indexOf(separator, start);
        if (end < 0) {
            end = text.length();
        }
        String part = text.substring(start, end);
        start = end + 1;
        return part;
    }
}
