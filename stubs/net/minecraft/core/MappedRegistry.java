// Stand-in for the game's MappedRegistry: a Registry without vanilla entries.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class MappedRegistry<T> extends Registry<T> {
    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        super(key, null);
    }
}
