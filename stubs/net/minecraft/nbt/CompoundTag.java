// Stand-in for the game's CompoundTag: named whole numbers, 0 when absent.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Integer> values = new HashMap<>();

    public int getInt(String key) {
        return values.getOrDefault(key, 0);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }
}
