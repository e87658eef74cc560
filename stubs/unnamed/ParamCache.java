// Stands in for kotlin's reversed list view (asReversed) as iterated: last element first.
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ParamCache implements Iterable<Object> {
    private final List<?> list;

    public ParamCache(List<?> list) {
        this.list = list;
    }

    @Override
    public Iterator<Object> iterator() {
        return new ListIteratorWrapper(list.listIterator(list.size()));
    }
}
