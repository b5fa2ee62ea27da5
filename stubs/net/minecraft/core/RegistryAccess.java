// Stand-in for the game's RegistryAccess: BUILTIN holds the built-in registries plus the enchantment and damage type data registries.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public interface RegistryAccess extends HolderLookup.Provider {
    /** Stand-in: the one registry access every level shares. */
    RegistryAccess BUILTIN = ImmutableRegistryAccess.createBuiltin();

    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    @Override
    default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
        return this.<T>registry(key).map(Registry::asLookup);
    }

    final class ImmutableRegistryAccess implements RegistryAccess {
        private final Map<ResourceKey<?>, Registry<?>> registries;

        public ImmutableRegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) {
            this.registries = Map.copyOf(registries);
        }

        private static RegistryAccess createBuiltin() {
            Map<ResourceKey<?>, Registry<?>> map = new LinkedHashMap<>();
            BuiltInRegistries.REGISTRY.holders().forEach(ref -> map.put(ref.value().key(), ref.value()));
            MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
            Enchantments.bootstrap(enchantments);
            map.put(Registries.ENCHANTMENT, enchantments);
            MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
            DamageTypes.bootstrap(damageTypes);
            map.put(Registries.DAMAGE_TYPE, damageTypes);
            return new ImmutableRegistryAccess(map);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<?> registry = registries.get(key);
            if (registry == null) registry = BuiltInRegistries.byKey(key);
            return Optional.ofNullable((Registry<E>) registry);
        }
    }
}
