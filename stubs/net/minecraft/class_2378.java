// Stand-in for the game's Registry (class_2378): entries by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    void add(class_2960 id, T entry);

    /** The id an entry was registered under, or null. */
    class_2960 getId(T entry);

    /** A registry kept in memory. */
    final class Entries<T> implements class_2378<T> {
        private final Map<class_2960, T> entries = new HashMap<>();

        @Override
        public void add(class_2960 id, T entry) {
            entries.put(id, entry);
        }

        @Override
        public class_2960 getId(T entry) {
            for (Map.Entry<class_2960, T> registered : entries.entrySet()) {
                if (registered.getValue() == entry) {
                    return registered.getKey();
                }
            }
            return null;
        }
    }
}
