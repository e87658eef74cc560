/*
 * Immutable singly linked stack. push() makes a new node in front of the existing chain, which
 * stays shared. Every node records its size, and the shared EMPTY node at size 0 ends each chain.
 * removeAt() copies only the nodes in front of the removed one and reuses the tail.
 */
package persistent;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class PStack implements Iterable {
    private final int size;
    final Object value;

    final PStack next;
    private static final PStack EMPTY = new PStack();

    private PStack() {
        this.size = 0;
        this.value = null;
        this.next = null;
    }

    private static class StackIterator implements Iterator {
        private PStack node;

        public StackIterator(PStack node) {
            this.node = node;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean hasNext() {
            // A node of size 0 is the end of the chain, so iteration stops there.
            return this.node.size > 0;
        }

        @Override
        public Object next() {
            PStack node = this.node;
            Object r = node.value;
            this.node = node.next;
            return r;
        }
    }

    private PStack(Object value, PStack next) {
        this.value = value;
        this.next = next;
        // Sizes are derived from the tail. For example, three pushes onto EMPTY give nodes of
        // sizes 3, 2 and 1, followed by EMPTY at 0.
        this.size = next.size + 1;
    }

    public static PStack empty() {
        return EMPTY;
    }

    private Iterator iteratorFrom(int i) {
        return new StackIterator(this.nodeAt(i));
    }

    /**
     * Removes the first value equal to obj. When nothing matches, every level returns itself, so
     * the original stack comes back with no copying.
     */
    private PStack removeValue(Object obj) {
        if (this.size == 0) {
            return this;
        }
        if (this.value.equals(obj)) {
            return this.next;
        }
        PStack newNext = this.next.removeValue(obj);
        return newNext == this.next ? this : new PStack(this.value, newNext);
    }

    private PStack nodeAt(int i) {
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException();
        }
        // Walks i nodes down the chain. For example, nodeAt(2) on a stack of size 3 returns the
        // node of size 1.
        return i == 0 ? this : this.next.nodeAt(i - 1);
    }

    public PStack removeAt(int i) {
        // Looks up the value at i, then removes the first node that holds an equal value.
        return this.removeValue(this.get(i));
    }

    public Object get(int i) {
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException();
        }
        try {
            return this.iteratorFrom(i).next();
        } catch (NoSuchElementException ignored) {
            throw new IndexOutOfBoundsException("Index: " + i);
        }
    }

    @Override
    public Iterator iterator() {
        return this.iteratorFrom(0);
    }

    public PStack push(Object obj) {
        return new PStack(obj, this);
    }

    public int size() {
        return this.size;
    }
}
