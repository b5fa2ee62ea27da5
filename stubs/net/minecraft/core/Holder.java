// Stand-in for the game's Holder: a value with an optional registry key and tags.
package net.minecraft.core;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    default Optional<ResourceKey<T>> unwrapKey() {
        return Optional.empty();
    }

    default ResourceKey<T> getKey() {
        return unwrapKey().orElse(null);
    }

    default boolean is(ResourceKey<T> key) {
        return key.equals(getKey());
    }

    default boolean is(TagKey<T> tag) {
        return false;
    }

    record Direct<T>(T value) implements Holder<T> {
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        private final Set<TagKey<T>> tags = new HashSet<>();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        public T value() {
            return value;
        }

        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.of(key);
        }

        public boolean is(TagKey<T> tag) {
            return tags.contains(tag);
        }

        /**
         * Adds to the tags already bound, where the game's bindTags replaces them.
         */
        public Reference<T> bindTags(List<TagKey<T>> newTags) {
            tags.addAll(newTags);
            return this;
        }

        public boolean equals(Object o) {
            return o instanceof Holder<?> h && key.equals(h.getKey());
        }

        public int hashCode() {
            return key.hashCode();
        }
    }
}
