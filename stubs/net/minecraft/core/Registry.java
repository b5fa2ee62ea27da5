// Stand-in for the game's Registry (and its lookups): ids <-> values with reference holders; loads its vanilla constant class on first lookup.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private String bootstrapClass;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, String bootstrapClass) {
        this.key = key;
        this.bootstrapClass = bootstrapClass;
    }

    private Map<ResourceLocation, Holder.Reference<T>> entries() {
        try {
            // The constant class loads on the first lookup or iteration, so its static
            // registrations land here; register alone never triggers it.
            if (bootstrapClass != null) Class.forName(bootstrapClass);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        bootstrapClass = null;
        return byLocation;
    }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        Holder.Reference<T> ref = new Holder.Reference<>(ResourceKey.create(key, id), value);
        // A duplicate id silently replaces the old entry, where the game's registry throws.
        byLocation.put(id, ref);
        return ref;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public ResourceLocation getKey(T value) {
        for (Holder.Reference<T> ref : byLocation.values()) if (ref.value() == value) return ref.key().location();
        return null;
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> ref = entries().get(id);
        return ref == null ? null : ref.value();
    }

    /** As the game's HolderLookup.getOrThrow. */
    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        Holder.Reference<T> ref = entries().get(key.location());
        if (ref == null) throw new IllegalStateException("Missing element " + key);
        return ref;
    }

    public Iterator<T> iterator() {
        return entries().values().stream().map(Holder.Reference::value).toList().iterator();
    }
}
