// Stands in for kotlin.collections.ArrayDeque as the decompiled files use it (count = its size field); hands on to it.
package unnamed;

import java.util.AbstractList;
import java.util.NoSuchElementException;

import kotlin.collections.ArrayDeque;

public final class EventQueue<E> extends AbstractList<E> {
    private final ArrayDeque<E> deque = new ArrayDeque<>();
    /** The number of elements (read directly by the callers). */
    public int count;

    @Override
    public E get(int index) {
        return deque.get(index);
    }

    @Override
    public int size() {
        // size() gives the public count field, not the deque's own size, so a caller that writes
        // count changes what size(), first(), removeFirst() and addLast() see.
        return count;
    }

    @Override
    public E set(int index, E element) {
        return deque.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        deque.add(index, element);
        count = deque.size();
        modCount++;
    }

    @Override
    public E remove(int index) {
        E removed = deque.remove(index);
        count = deque.size();
        modCount++;
        return removed;
    }

    @Override
    public void clear() {
        deque.clear();
        count = 0;
        modCount++;
    }

    public void addLast(E element) {
        add(count, element);
    }

    public E first() {
        if (count == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return get(0);
    }

    public E removeFirst() {
        if (count == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return remove(0);
    }
}
