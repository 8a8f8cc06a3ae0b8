// Stand-in for NeoForge's RegisterEvent: posted on the mod bus once for each registry, taking its new entries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

import java.util.function.Supplier;

public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final MappedRegistry<?> registry;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, MappedRegistry<?> registry) {
        this.registryKey = registryKey;
        this.registry = registry;
    }

    /**
     * Only the supplier form, while NeoForge's event also offers a register overload that takes a
     * helper consumer.
     */
    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation name, Supplier<T> valueSupplier) {
        if (registryKey.equals(this.registryKey)) ((MappedRegistry<T>) registry).register(ResourceKey.create(registryKey, name), valueSupplier.get());
    }
}
