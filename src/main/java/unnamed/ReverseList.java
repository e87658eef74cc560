/*
 * Presents a list in reverse order by translating each index into the wrapped list and delegating
 * to it, without storing elements of its own. Element indices map to size - 1 - index, and
 * insertion positions map to size - index.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * An adapter to simplify reversing the view of a {@code List}. The returned list is a
 * "live" reversed view of the original. If any changes are made to the original list, the
 * reversed list reflects the change immediately, and vice versa.
 */
public class ReverseList extends AbstractList {

    public final List list;

    public ReverseList(List list) {
        if (list != null) {
            this.list = list;
            return;
        }
        // Throwing null raises a NullPointerException, which rejects a null list at construction.
        throw null;
    }

    @Override
    public final void add(int index, Object element) {
        // With size 4, add(0, x) becomes list.add(4, x), which appends x to the wrapped list and
        // makes it first in this view.
        list.add(reverseIndex(index), element);
    }

    public final int reverseIndex(int index) {
        int size = list.size();
        IndexChecks.checkPositionIndex(index, size);
        // Positions range from 0 to size, so the result does as well, and position 0 here is the
        // end of the wrapped list.
        return size - index;
    }

    @Override
    public final void clear() {
        list.clear();
    }

    @Override
    public final Object get(int index) {
        List list = this.list;
        int size = list.size();
        IndexChecks.checkElementIndex(index, size);
        return list.get(size - 1 - index);
    }

    @Override
    public final Iterator iterator() {
        // AbstractList routes listIterator() to listIterator(0), which starts the wrapped iterator
        // at its end.
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        int reversed = reverseIndex(index);
        ListIterator iterator = list.listIterator(reversed);
        return new BackwardListIterator(this, iterator);
    }

    @Override
    public final Object remove(int index) {
        List list = this.list;
        int size = list.size();
        IndexChecks.checkElementIndex(index, size);
        return list.remove(size - 1 - index);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        subList(fromIndex, toIndex).clear();
    }

    @Override
    public final Object set(int index, Object element) {
        List list = this.list;
        int size = list.size();
        IndexChecks.checkElementIndex(index, size);
        return list.set(size - 1 - index, element);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        List list = this.list;
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, list.size());
        // The bounds are swapped and mapped: with size 5, subList(1, 3) takes the wrapped range 2
        // to 4 and reverses it, which yields elements 3 and then 2.
        return ListViews.reverse(list.subList(reverseIndex(toIndex), reverseIndex(fromIndex)));
    }
}
