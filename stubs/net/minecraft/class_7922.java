// Stand-in for Minecraft 1.20.1's DefaultedRegistry: keeps what is registered under its id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> implements class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public void add(class_2960 id, T entry) {
        entries.put(id, entry);
    }

    /**
     * Unknown id gives null, not the registry's default entry.
     */
    public T get(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 getId(T entry) {
        for (Map.Entry<class_2960, T> e : entries.entrySet()) {
            if (e.getValue() == entry) return e.getKey();
        }
        return null;
    }
}
