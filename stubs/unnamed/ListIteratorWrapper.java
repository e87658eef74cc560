// Stands in for the iterator of kotlin's reversed list view: walks its delegate ListIterator backwards.
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ListIteratorWrapper implements Iterator<Object> {
    public final ListIterator delegate;

    public ListIteratorWrapper(ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return delegate.previous();
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
