// Stands in for an R8-merged kotlin stdlib class picked by a kind byte; kind 0 is kotlin.collections.IndexingIterable
// (withIndex): the elements of the iterator the factory makes, each with its index.
package unnamed;

import java.util.Iterator;

public final class FilterSequence implements Iterable<IndexedEntry> {
    private final p61 iteratorFactory;
    private final byte kind;

    public FilterSequence(p61 iteratorFactory, byte kind) {
        this.iteratorFactory = iteratorFactory;
        this.kind = kind;
    }

    @Override
    public Iterator<IndexedEntry> iterator() {
        if (kind != 0) {
            throw new IllegalStateException("FilterSequence kind " + kind);
        }
        Iterator<?> source = (Iterator<?>) iteratorFactory.a();
        return new Iterator<IndexedEntry>() {
            private int index;

            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public IndexedEntry next() {
                return new IndexedEntry(index++, source.next());
            }
        };
    }
}
