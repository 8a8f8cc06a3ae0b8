// Stand-in for the game's MappedRegistry: values kept in registration order under their keys.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MappedRegistry<T> implements Registry<T> {
    private final Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();

    public void register(ResourceKey<T> key, T value) {
        // A repeated key replaces the value here, while the game's registry refuses duplicate
        // keys.
        entries.put(key, value);
    }

    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public ResourceLocation getKey(T value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value)
                .map(entry -> entry.getKey().location()).findFirst().orElse(null);
    }
}
