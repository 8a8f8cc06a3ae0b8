// Stand-in for NeoForge's DeferredHolder: a registry entry, present once its register has run.
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public ResourceLocation getId() {
        return key.location();
    }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Registry entry not present yet: " + getId());
        return value;
    }

    /**
     * Set directly by a caller, while NeoForge's holder looks its value up in the registry.
     */
    @SuppressWarnings("unchecked")
    T bind(Object value) {
        return this.value = (T) value;
    }
}
