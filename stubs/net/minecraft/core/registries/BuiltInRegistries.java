// Stand-in for the game's BuiltInRegistries: registries that fill when their vanilla constant classes load; the enchantment and damage type data registries live here too.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")), null);
    public static final Registry<Item> ITEM = create(Registries.ITEM, "net.minecraft.world.item.Items");
    public static final Registry<Block> BLOCK = create(Registries.BLOCK, "net.minecraft.world.level.block.Blocks");
    public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE, "net.minecraft.world.entity.EntityType");
    public static final Registry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT, "net.minecraft.world.effect.MobEffects");
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = create(Registries.PARTICLE_TYPE, "net.minecraft.core.particles.ParticleTypes");
    public static final Registry<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT, "net.minecraft.sounds.SoundEvents");
    public static final Registry<Attribute> ATTRIBUTE = create(Registries.ATTRIBUTE, "net.minecraft.world.entity.ai.attributes.Attributes");
    /**
     * With no constant class, it holds only what the mod registers, where the game fills it from
     * DataComponents.
     */
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create(Registries.DATA_COMPONENT_TYPE, null);

    static {
        // These two have no field, so they are reached only through byKey.
        create(Registries.ENCHANTMENT, "net.minecraft.world.item.enchantment.Enchantments");
        create(Registries.DAMAGE_TYPE, "net.minecraft.world.damagesource.DamageTypes");
    }

    private static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key, String bootstrapClass) {
        Registry<T> registry = new Registry<>(key, bootstrapClass);
        REGISTRY.register(key.location(), registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<?>> key) {
        return (Registry<T>) REGISTRY.get(key.location());
    }
}
