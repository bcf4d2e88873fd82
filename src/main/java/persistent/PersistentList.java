/*
 * An immutable singly linked list whose constructor prepends one element and shares the whole
 * tail. Every list ends in a size-0 node such as EMPTY, and each node's size counts itself plus
 * its tail. The iterator, the index walk and removal all follow tail links until they reach that
 * node.
 */
package persistent;

import java.util.Iterator;

public final class PersistentList<E>
implements Iterable<E> {
    public static final PersistentList<Object> EMPTY = new PersistentList<>();

    public final int size;

    public final E head;

    public final PersistentList<E> tail;

    public PersistentList() {
        this.size = 0;
        this.head = null;
        this.tail = null;
    }

    public PersistentList(E head, PersistentList<E> tail) {
        this.head = head;
        this.tail = tail;
        // tail must not be null; the empty node ends the chain.
        this.size = 1 + tail.size;
    }

    @Override
    public Iterator<E> iterator() {
        return new PersistentListIterator<>(this.nodeAt(0));
    }

    public final PersistentList<E> nodeAt(int n) {
        // n may equal size, which returns the terminating empty node. For example, nodeAt(3) on a
        // three-element list is the empty end.
        if (n < 0 || n > this.size) {
            throw new IndexOutOfBoundsException();
        }
        if (n == 0) {
            return this;
        }
        return this.tail.nodeAt(n - 1);
    }

    // Returns the list without the first element equal to e, or this list if there is none.
    public final PersistentList<E> without(Object e) {
        if (this.size == 0) {
            return this;
        }
        if (this.head.equals(e)) {
            return this.tail;
        }
        // Only the nodes before the match are copied. For example, removing b from [a, b, c] gives
        // a new a node linked to the original c node.
        PersistentList<E> newTail = this.tail.without(e);
        // When nothing was removed further down, this list is returned as is, so callers can
        // detect that with ==.
        if (newTail == this.tail) {
            return this;
        }
        return new PersistentList<E>(this.head, newTail);
    }

    public static class PersistentListIterator<E>
    implements Iterator<E> {
        public PersistentList<E> current;

        public PersistentListIterator(PersistentList<E> start) {
            this.current = start;
        }

        @Override
        public boolean hasNext() {
            // Iteration stops at the size-0 node that ends the list.
            return this.current.size > 0;
        }

        @Override
        public E next() {
            PersistentList<E> c = this.current;
            E e = c.head;
            this.current = c.tail;
            return e;
        }

        @Override
        public void remove() {
            // The list is immutable, so removal through the iterator is refused.
            throw new UnsupportedOperationException();
        }
    }
}
