// Stand-in for the game's Holder: a value with an optional registry key and tags.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import org.jetbrains.annotations.Nullable;

public interface Holder<T> {
    T value();

    default boolean isBound() {
        return true;
    }

    default boolean is(ResourceLocation id) {
        return unwrapKey().map(k -> k.location().equals(id)).orElse(false);
    }

    default boolean is(ResourceKey<T> key) {
        return unwrapKey().map(k -> k == key).orElse(false);
    }

    default boolean is(Predicate<ResourceKey<T>> predicate) {
        return unwrapKey().map(predicate::test).orElse(false);
    }

    default boolean is(TagKey<T> tag) {
        return false;
    }

    /** Same registered entry (by key), or the same holder. */
    default boolean is(Holder<T> other) {
        return this.equals(other) || other.equals(this) || (unwrapKey().isPresent() && unwrapKey().equals(other.unwrapKey()));
    }

    default Stream<TagKey<T>> tags() {
        return Stream.empty();
    }

    default Optional<ResourceKey<T>> unwrapKey() {
        return Optional.empty();
    }

    default Kind kind() {
        return unwrapKey().isPresent() ? Kind.REFERENCE : Kind.DIRECT;
    }

    default String getRegisteredName() {
        return unwrapKey().map(k -> k.location().toString()).orElse("[unregistered]");
    }

    /** NeoForge extension: the key, or null for a direct holder. */
    @Nullable
    default ResourceKey<T> getKey() {
        return unwrapKey().orElse(null);
    }

    default Holder<T> getDelegate() {
        return this;
    }

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    enum Kind {
        REFERENCE,
        DIRECT
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override
        public String toString() {
            return "Direct{" + value + "}";
        }
    }

    /** A registered holder; equal to any reference holder (e.g. a DeferredHolder) with the same key. */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        private Set<TagKey<T>> tags = Set.of();

        /** Stand-in constructor (registries create these). */
        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public boolean is(ResourceKey<T> key) {
            return this.key == key;
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return tags.contains(tag);
        }

        @Override
        public Stream<TagKey<T>> tags() {
            return tags.stream();
        }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.of(key);
        }

        @Override
        public Kind kind() {
            return Kind.REFERENCE;
        }

        public void bindTags(Collection<TagKey<T>> newTags) {
            Set<TagKey<T>> set = new HashSet<>(tags);
            set.addAll(newTags);
            tags = Set.copyOf(set);
        }

        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof Holder<?> h && h.kind() == Kind.REFERENCE && key.equals(h.getKey()));
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
