// Stand-in for the game's CompoundTag: a string-keyed map of numbers (booleans stored as 0/1, as in the game).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Long> tags = new HashMap<>();

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public void remove(String key) {
        tags.remove(key);
    }

    public void putLong(String key, long value) {
        tags.put(key, value);
    }

    public long getLong(String key) {
        return tags.getOrDefault(key, 0L);
    }

    public void putBoolean(String key, boolean value) {
        putLong(key, value ? 1 : 0);
    }

    public boolean getBoolean(String key) {
        return getLong(key) != 0;
    }
}
