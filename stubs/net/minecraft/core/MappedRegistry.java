// Stand-in for the game's MappedRegistry: insertion-ordered maps; loads its vanilla constant classes on first lookup.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String[] bootstrapClasses;
    private volatile boolean bootstrapped;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<Holder.Reference<T>> byId = new ArrayList<>();

    /** Stand-in constructor: bootstrapClasses are the classes whose static init registers the vanilla entries. */
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, String... bootstrapClasses) {
        this.key = key;
        this.bootstrapClasses = bootstrapClasses;
        this.bootstrapped = bootstrapClasses.length == 0;
    }

    private void bootstrap() {
        if (bootstrapped) return;
        bootstrapped = true;
        for (String name : bootstrapClasses) {
            try {
                Class.forName(name, true, MappedRegistry.class.getClassLoader());
            } catch (ClassNotFoundException ignored) {
                // that owner's constants are not part of the stand-in
            }
        }
    }

    @Override
    public synchronized Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byLocation.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.location());
        Holder.Reference<T> ref = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byLocation.put(id, ref);
        byValue.put(value, ref);
        byId.add(ref);
        return ref;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    @Nullable
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.key().location();
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    @Override
    public int getId(@Nullable T value) {
        Holder.Reference<T> ref = value == null ? null : byValue.get(value);
        return ref == null ? -1 : byId.indexOf(ref);
    }

    @Override
    @Nullable
    public T byId(int id) {
        bootstrap();
        return id >= 0 && id < byId.size() ? byId.get(id).value() : null;
    }

    @Override
    @Nullable
    public T get(@Nullable ResourceLocation id) {
        bootstrap();
        Holder.Reference<T> ref = id == null ? null : byLocation.get(id);
        return ref == null ? null : ref.value();
    }

    @Override
    @Nullable
    public T get(@Nullable ResourceKey<T> key) {
        return key == null ? null : get(key.location());
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        bootstrap();
        return Optional.ofNullable(byLocation.get(id));
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return getHolder(key.location());
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref : Holder.direct(value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        bootstrap();
        return byLocation.containsKey(id);
    }

    @Override
    public boolean containsKey(ResourceKey<T> key) {
        return containsKey(key.location());
    }

    @Override
    public Set<ResourceLocation> keySet() {
        bootstrap();
        return Collections.unmodifiableSet(byLocation.keySet());
    }

    @Override
    public Set<ResourceKey<T>> registryKeySet() {
        bootstrap();
        return byId.stream().map(Holder.Reference::key).collect(Collectors.toUnmodifiableSet());
    }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        bootstrap();
        Map<ResourceKey<T>, T> map = new LinkedHashMap<>();
        for (Holder.Reference<T> ref : byId) map.put(ref.key(), ref.value());
        return Collections.unmodifiableSet(map.entrySet());
    }

    @Override
    public Stream<Holder.Reference<T>> holders() {
        bootstrap();
        return List.copyOf(byId).stream();
    }

    @Override
    public int size() {
        bootstrap();
        return byId.size();
    }

    @Override
    public Iterator<T> iterator() {
        bootstrap();
        return byId.stream().map(Holder.Reference::value).toList().iterator();
    }

    @Override
    public HolderLookup.RegistryLookup<T> asLookup() {
        return new HolderLookup.RegistryLookup<>() {
            @Override
            public ResourceKey<? extends Registry<? extends T>> key() {
                return key;
            }

            @Override
            public Stream<Holder.Reference<T>> listElements() {
                return holders();
            }

            @Override
            public Optional<Holder.Reference<T>> get(ResourceKey<T> elementKey) {
                return getHolder(elementKey);
            }
        };
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + "]";
    }
}
