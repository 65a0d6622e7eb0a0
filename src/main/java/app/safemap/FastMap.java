/*
 * Keeps a HashMap from key to list node beside the inherited linked list, so lookup, putIfAbsent
 * and remove find nodes by hash instead of walking the list.
 */
package app.safemap;

import java.util.HashMap;

public class FastMap<K, V> extends SafeIterableMap<K, V> {
    public HashMap<K, Node<K, V>> mHashMap = new HashMap<>();

    @Override
    public Node<K, V> findNode(K k) {
        return mHashMap.get(k);
    }

    @Override
    public V putIfAbsent(K key, V v) {
        Node<K, V> current = mHashMap.get(key);
        if (current != null) {
            return current.mValue;
        }
        mHashMap.put(key, addNode(key, v));
        return null;
    }

    @Override
    public V remove(K key) {
        // super.remove locates the node through the overridden findNode, so the hash entry has to
        // stay until after this call.
        V removed = super.remove(key);
        mHashMap.remove(key);
        return removed;
    }

    public boolean contains(K key) {
        return mHashMap.containsKey(key);
    }
}
