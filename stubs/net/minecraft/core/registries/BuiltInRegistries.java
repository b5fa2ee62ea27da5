// Stand-in for the game's BuiltInRegistries: empty registries that fill when their vanilla constant classes load.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import org.jetbrains.annotations.Nullable;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(Registries.ROOT_REGISTRY_NAME));
    public static final Registry<Item> ITEM = create(Registries.ITEM, "net.minecraft.world.item.Items");
    public static final Registry<Block> BLOCK = create(Registries.BLOCK, "net.minecraft.world.level.block.Blocks");
    public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE, "net.minecraft.world.entity.EntityType");
    public static final Registry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT, "net.minecraft.world.effect.MobEffects");
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = create(Registries.PARTICLE_TYPE, "net.minecraft.core.particles.ParticleTypes");
    public static final Registry<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT, "net.minecraft.sounds.SoundEvents");
    public static final Registry<Attribute> ATTRIBUTE = create(Registries.ATTRIBUTE, "net.minecraft.world.entity.ai.attributes.Attributes");
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create(Registries.DATA_COMPONENT_TYPE, "net.minecraft.core.component.DataComponents");
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = create(Registries.ARMOR_MATERIAL, "net.minecraft.world.item.ArmorMaterials");

    private BuiltInRegistries() {
    }

    private static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key, String... bootstrapClasses) {
        Registry<T> registry = new MappedRegistry<>(key, bootstrapClasses);
        REGISTRY.register(key.location(), registry);
        return registry;
    }

    /** Stand-in: the registry with this key (vanilla or one a mod added to REGISTRY), or null. */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<?>> key) {
        return (Registry<T>) REGISTRY.get(key.location());
    }
}
