package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds several values per key. get takes one value of a key and marks the key as most recently
 * used; removeLast takes a value of the least recently used key. A key whose values are all gone
 * is dropped and offered back to its pool.
 */
public class GroupedMap<K extends Poolable, V> {
    public final LinkedHashMap<K, List<V>> groups = new LinkedHashMap<>(16, 0.75f, true);

    public void put(K key, V value) {
        List<V> values = groups.get(key);
        if (values == null) {
            values = new ArrayList<>();
            groups.put(key, values);
        } else {
            key.offer();
        }
        values.add(value);
    }

    public V get(K key) {
        List<V> values = groups.get(key);
        key.offer();
        if (values == null || values.isEmpty()) {
            return null;
        }
        return values.remove(values.size() - 1);
    }

    public V removeLast() {
        Iterator<Map.Entry<K, List<V>>> it = groups.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<K, List<V>> entry = it.next();
            List<V> values = entry.getValue();
            if (!values.isEmpty()) {
                V removed = values.remove(values.size() - 1);
                if (values.isEmpty()) {
                    it.remove();
                    entry.getKey().offer();
                }
                return removed;
            }
            it.remove();
            entry.getKey().offer();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedMap( ");
        for (Map.Entry<K, List<V>> entry : groups.entrySet()) {
            sb.append('{').append(entry.getKey()).append(':').append(entry.getValue().size()).append("}, ");
        }
        return sb.append(" )").toString();
    }
}
