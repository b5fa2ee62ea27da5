// Stand-in for NeoForge's DeferredHolder: a registry key, bound to its registered holder on RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    final ResourceKey<R> key;
    Holder<R> holder;

    DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public T value() {
        if (holder == null) throw new NullPointerException("Trying to access unbound value: " + key);
        return (T) holder.value();
    }

    public T get() {
        return value();
    }

    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    public boolean equals(Object o) {
        return o instanceof Holder<?> h && key.equals(h.getKey());
    }

    public int hashCode() {
        return key.hashCode();
    }
}
