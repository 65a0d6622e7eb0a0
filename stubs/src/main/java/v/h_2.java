package v;

import androidx.collection.SimpleArrayMap;

/** Stand-in for the obfuscated SimpleArrayMap: {@code d} is the size, kept by every mutator, h = keyAt, l = valueAt. */
public class h_2<K, V> extends SimpleArrayMap<K, V> {
    public int d;

    public h_2(int capacity) {
        super(capacity);
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        d = size();
        return old;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        super.putAll(array);
        d = size();
    }

    @Override
    public V removeAt(int index) {
        V old = super.removeAt(index);
        d = size();
        return old;
    }

    @Override
    public void clear() {
        super.clear();
        d = size();
    }

    public K h(int index) {
        return keyAt(index);
    }

    public V l(int index) {
        return valueAt(index);
    }
}
