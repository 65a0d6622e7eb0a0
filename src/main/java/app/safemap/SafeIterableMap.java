/*
 * Holds entries in a doubly linked list in insertion order and offers map-like lookup, putIfAbsent
 * and remove. Iterators made by iterator() and iteratorWithAdditions() are recorded in a
 * weak-keyed registry. Before a node is unlinked, remove tells each recorded iterator, so an
 * iterator standing on or ending at that node can move off it and keep walking. Entries cannot be
 * changed in place, so a value changes only by removing its key and adding it again. Lookup walks
 * the list with equals, and subclasses can override findNode to find nodes faster.
 */
package app.safemap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import app.util.StringBuilderFactory;

/**
 * LinkedList, which pretends to be a map and supports modification during iterations.
 * It is NOT thread safe.
 *
 * @param <K> Key type
 * @param <V> Value type
 */

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * Weak keys let an abandoned iterator be garbage collected without any explicit unregistering;
     * only false is ever stored as the value.
     */
    public WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * Raised in addNode and lowered in remove only when a node was actually found, so it always
     * matches the number of linked nodes.
     */
    public int size = 0;

    /**
     * Walks from head comparing each stored key with equals; returns null for an empty list or an
     * absent key.
     */
    public Node<K, V> findNode(K k) {
        Node<K, V> temp = head;
        while (temp != null && !temp.mKey.equals(k)) {
            temp = temp.next;
        }
        return temp;
    }

    /**
     * Order matters: [a=1, b=2] and [b=2, a=1] have equal sizes but differ at the first pair, so
     * they are unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        if (size != map.size) {
            return false;
        }
        Iterator iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry next1 = (Map.Entry) iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        // With equal sizes both walks normally end together; this only guards against one side
        // having entries left over.
        return (iterator1.hasNext() || iterator2.hasNext()) ? false : true;
    }

    /**
     * Registering the iterator lets remove shift its cursor when the node under it is removed.
     */
    public SafeIterableMap<K, V>.IteratorWithAdditions iteratorWithAdditions() {
        IteratorWithAdditions iterator = new IteratorWithAdditions();
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Appends with no duplicate check, so callers go through putIfAbsent. On an empty list the new
     * node becomes both head and tail.
     */
    public Node<K, V> addNode(K k, V v) {
        Node<K, V> node = new Node<K, V>(k, v);
        size++;
        if (tail == null) {
            head = node;
            tail = head;
            return node;
        }

        tail.next = node;
        node.prev = tail;
        tail = node;
        return node;
    }

    /**
     * Sums the entry hashes, so it ignores order even though equals does not; equal maps still get
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The current tail is captured as the end, so nodes appended after this call are never
        // reached. An empty map gives a null start, and hasNext is false at once.
        AscendingIterator<K, V> asc = new AscendingIterator<>(head, tail);
        iterators.put(asc, false);
        return asc;
    }

    /**
     * An existing key keeps its old value, which is returned. A null result means the pair was
     * inserted, or that the stored value was itself null.
     */
    public V putIfAbsent(K key, V v) {
        SafeIterableMap.Node<K, V> current = findNode(key);
        if (current != null) {
            return current.mValue;
        }
        addNode(key, v);
        return null;
    }

    /**
     * Iterators are told about the removal before the node is unlinked, because they read its prev
     * and next links to step off it.
     */
    public V remove(K k) {
        Node<K, V> toRemove = findNode(k);
        if (toRemove == null) {
            return null;
        }
        size--;
        if (!iterators.isEmpty()) {
            for (SupportRemove<K, V> iter : iterators.keySet()) {
                iter.onNodeRemoved(toRemove);
            }
        }

        // A node with no prev was the head, and one with no next was the tail. Each end pointer
        // moves to the neighbour, and both become null when the last node goes.
        if (toRemove.prev != null) {
            toRemove.prev.next = toRemove.next;
        } else {
            head = toRemove.next;
        }

        if (toRemove.next != null) {
            toRemove.next.prev = toRemove.prev;
        } else {
            tail = toRemove.prev;
        }

        // Clearing the links detaches the removed node fully from the list.
        toRemove.next = null;
        toRemove.prev = null;

        return toRemove.mValue;
    }

    /**
     * Key and value are final, and setValue throws, so an entry can change only through remove and
     * a new add.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K mKey;
        public final V mValue;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K key, V value) {
            mKey = key;
            mValue = value;
        }

        @Override
        public K getKey() {
            return mKey;
        }

        @Override
        public V getValue() {
            return mValue;
        }

        @Override
        public V setValue(V o) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return mKey + "=" + mValue;
        }

        /**
         * Only other Node instances can compare equal; a different Map.Entry implementation with
         * the same key and value cannot.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            return (mKey.equals(node.mKey)) && (mValue.equals(node.mValue));
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hashes, the usual Map.Entry formula.
            return mKey.hashCode() ^ mValue.hashCode();
        }
    }

    /**
     * Moves toward head: forward follows prev, and backward follows next for shifting the end
     * marker when a node is removed.
     */
    public static class DescendingIterator<K, V> extends NodeIterator<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> forward(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> backward(Node<K, V> node) {
            return node.next;
        }
    }

    public static class AscendingIterator<K, V> extends SafeIterableMap.NodeIterator<K, V> {

        public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> forward(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> backward(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Walks from start to expectedEnd, both included, in the direction the subclass's forward
     * gives. A null cursor means the iteration is finished.
     */
    public abstract static class NodeIterator<K, V> implements Iterator, SupportRemove<K, V> {
        public Node<K, V> end;
        public Node<K, V> cursor;

        public NodeIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            end = expectedEnd;
            cursor = start;
        }

        public abstract Node<K, V> forward(Node<K, V> node);

        public abstract Node<K, V> backward(Node<K, V> node);

        @Override
        public boolean hasNext() {
            return cursor != null;
        }

        /**
         * Example on a,b,c ascending with end=c. If c is removed, end moves back to b. If cursor=b
         * is removed instead, cursor moves on to c. If cursor and end are the same node, both are
         * cleared and the iteration stops. The end is adjusted before the cursor, so the cursor
         * test sees the updated end.
         */
        @Override
        public void onNodeRemoved(Node<K, V> node) {
            if (end == node && node == cursor) {
                cursor = null;
                end = null;
            }

            if (end == node) {
                end = backward(end);
            }

            if (cursor == node) {
                cursor = (cursor != end && end != null) ? forward(cursor) : null;
            }
        }

        @Override
        public Object next() {
            Node<K, V> node = cursor;
            // Returns the current node and then advances. After it returns the end node, the
            // cursor becomes null.
            cursor = (cursor != end && end != null) ? forward(cursor) : null;
            return node;
        }
    }

    /**
     * As an inner class it reads the live head and next links, so unlike NodeIterator it also
     * visits nodes appended during iteration. atStart means head has not been returned yet.
     */
    public class IteratorWithAdditions implements Iterator,
            SupportRemove<K, V> {

        public Node<K, V> cursor;
        public boolean atStart = true;

        public IteratorWithAdditions() {

        }

        @Override
        public boolean hasNext() {
            if (atStart) {
                return head != null;
            }
            // Looks at the live successor, so a node appended after the last one returned makes
            // this true again.
            return cursor != null && cursor.next != null;
        }

        /**
         * Stepping back to prev means the following next() reads prev.next after remove has
         * relinked it, which lands on the removed node's successor. With no prev the iterator goes
         * back to its start state and picks up the new head.
         */
        @Override
        public void onNodeRemoved(Node<K, V> node) {
            if (node == cursor) {
                cursor = cursor.prev;
                // null cursor means, that this iterator is at start and it records of head are
                // correct
                atStart = cursor == null;
            }
        }

        @Override
        public Object next() {
            // The first call takes whatever head is at that moment; later calls follow the
            // cursor's current next link.
            if (atStart) {
                atStart = false;
                cursor = head;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }
    }

    /**
     * Removing a value from map during an iteration on this value leads to undefined behavior.
     */
    public interface SupportRemove<K, V> {
        /**
         * Callback, which is invoked before entry removing.
         */
        void onNodeRemoved(Node<K, V> node);
    }

    /**
     * Gives "[k1=v1, k2=v2]" in insertion order, and "[]" for an empty map.
     */
    @Override
    public String toString() {
        StringBuilder builder = StringBuilderFactory.newBuilder("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
