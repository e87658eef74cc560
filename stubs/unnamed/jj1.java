// Stands in for kotlin.ranges.IntRange (first..last, step 1) under its obfuscated name; iterator() gives a kj1.
package unnamed;

import java.util.Iterator;

public final class jj1 implements Iterable<Integer> {
    public final int first;
    public final int last;

    public jj1(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new kj1(first, last);
    }
}
