// Stand-in for NeoForge's RegisterEvent: posted once on the mod bus for all registries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    public <T> Registry<T> getRegistry(ResourceKey<? extends Registry<T>> key) {
        return BuiltInRegistries.byKey(key);
    }
}
