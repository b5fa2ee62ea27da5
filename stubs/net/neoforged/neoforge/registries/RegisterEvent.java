// Stand-in for NeoForge's RegisterEvent: posted once on the mod bus for all registries (not once per registry).
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import java.util.function.Supplier;

public class RegisterEvent extends Event implements IModBusEvent {
    public <T> Registry<T> getRegistry(ResourceKey<? extends Registry<T>> key) {
        return NeoForgeRegistries.registryFor(key);
    }

    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation name, Supplier<T> valueSupplier) {
        Registry<T> registry = getRegistry(registryKey);
        if (registry == null) throw new IllegalStateException("No registry " + registryKey.location() + " in the stand-in");
        registry.register(name, valueSupplier.get());
    }
}
