// Stand-in for the game's NbtCompound (class_2487): named tags, here strings (type 8) and ints (type 3).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> tags = new HashMap<>();

    public void putString(String key, String value) {
        tags.put(key, value);
    }

    public void putInt(String key, int value) {
        tags.put(key, value);
    }

    /**
     * Type 99 matches nothing here; the game treats 99 as any numeric tag.
     */
    public boolean method_10573(String key, int type) {
        Object value = tags.get(key);
        int found = value instanceof String ? 8 : value instanceof Integer ? 3 : 0;
        return value != null && found == type;
    }

    public String method_10558(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }
}
