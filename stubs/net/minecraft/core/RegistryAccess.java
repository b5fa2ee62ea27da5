// Stand-in for the game's RegistryAccess: every registry, data ones included, is found through BuiltInRegistries.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    RegistryAccess BUILTIN = new RegistryAccess() {
    };

    default <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        // An unknown key gives null here; the game's lookupOrThrow throws.
        return BuiltInRegistries.byKey(key);
    }
}
