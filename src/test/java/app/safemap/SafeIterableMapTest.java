/*
 * Plain JUnit tests, with no Android runtime, that run each shared case against both
 * SafeIterableMap and its FastMap subclass. They cover insert-once semantics, removal while an
 * iterator is open, which iterator sees entries added later, and equality that depends on
 * insertion order.
 */
package app.safemap;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class SafeIterableMapTest {
    /**
     * Drains the iterator into its keys in iteration order and leaves it exhausted.
     */
    private static List<String> keys(Iterator<Map.Entry<String, Integer>> it) {
        List<String> out = new ArrayList<>();
        while (it.hasNext()) out.add(it.next().getKey());
        return out;
    }

    @Test
    public void putIfAbsentKeepsTheFirstValue() {
        for (SafeIterableMap<String, Integer> map : List.of(new SafeIterableMap<String, Integer>(), new FastMap<String, Integer>())) {
            assertNull(map.putIfAbsent("a", 1));
            assertEquals(Integer.valueOf(1), map.putIfAbsent("a", 2));
            assertEquals(Integer.valueOf(1), map.findNode("a").getValue());
            // A refused duplicate must leave the size field at 1.
            assertEquals(1, map.size);
        }
    }

    @Test
    public void removalDuringIterationIsSafe() {
        for (SafeIterableMap<String, Integer> map : List.of(new SafeIterableMap<String, Integer>(), new FastMap<String, Integer>())) {
            map.putIfAbsent("a", 1);
            map.putIfAbsent("b", 2);
            map.putIfAbsent("c", 3);
            Iterator<Map.Entry<String, Integer>> it = map.iterator();
            // The iterator has already passed "a" when "b" is removed, so it must go straight on
            // to "c" without failing or returning "b".
            assertEquals("a", it.next().getKey());
            assertEquals(Integer.valueOf(2), map.remove("b"));
            // A second removal of the same key finds nothing and returns null.
            assertNull(map.remove("b"));
            assertEquals(List.of("c"), keys(it));
            assertEquals("[a=1, c=3]", map.toString());
        }
    }

    @Test
    public void onlyIteratorWithAdditionsSeesLaterEntries() {
        FastMap<String, Integer> map = new FastMap<>();
        map.putIfAbsent("a", 1);
        Iterator<Map.Entry<String, Integer>> plain = map.iterator();
        Iterator<Map.Entry<String, Integer>> additions = map.iteratorWithAdditions();
        assertEquals("a", plain.next().getKey());
        assertEquals("a", additions.next().getKey());
        map.putIfAbsent("b", 2);
        // Both iterators have returned "a"; after "b" is added the plain one reports nothing more,
        // while the additions iterator goes on to "b".
        assertFalse(plain.hasNext());
        assertEquals(List.of("b"), keys(additions));
        assertTrue(map.contains("b"));
        map.remove("b");
        assertFalse(map.contains("b"));
    }

    @Test
    public void equalityFollowsOrder() {
        SafeIterableMap<String, Integer> ab = new SafeIterableMap<>();
        ab.putIfAbsent("a", 1);
        ab.putIfAbsent("b", 2);
        SafeIterableMap<String, Integer> ba = new SafeIterableMap<>();
        ba.putIfAbsent("b", 2);
        ba.putIfAbsent("a", 1);
        SafeIterableMap<String, Integer> ab2 = new FastMap<>();
        ab2.putIfAbsent("a", 1);
        ab2.putIfAbsent("b", 2);
        // The same two entries added in a different order make the maps unequal, while the same
        // order compares equal across the two map types.
        assertNotEquals(ab, ba);
        assertEquals(ab, ab2);
        // In this case the hash does not depend on order, even though equality does.
        assertEquals(ab.hashCode(), ba.hashCode());
    }
}
