// Stands in for kotlin.ranges.IntProgressionIterator (step 1) under its obfuscated name: v = hasNext, nextInt().
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class kj1 implements Iterator<Integer> {
    private final int last;
    private int next;
    /**
     * v is public and writable here, whereas Kotlin's IntProgressionIterator keeps its hasNext
     * flag private.
     */
    public boolean v;

    public kj1(int first, int last) {
        this.last = last;
        this.next = first;
        this.v = first <= last;
    }

    public int nextInt() {
        if (!v) throw new NoSuchElementException();
        int value = next;
        if (value == last) {
            v = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return v;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
