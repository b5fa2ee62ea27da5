// Stand-in for the game's DamageTypes: each key also registers its type (message id, tags) in the damage type registry.
package net.minecraft.world.damagesource;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;

public interface DamageTypes {
    ResourceKey<DamageType> IN_FIRE = register("in_fire", "inFire", DamageTypeTags.IS_FIRE);
    ResourceKey<DamageType> GENERIC = register("generic", "generic", DamageTypeTags.BYPASSES_ARMOR);
    ResourceKey<DamageType> GENERIC_KILL = register("generic_kill", "genericKill", DamageTypeTags.BYPASSES_ARMOR);
    ResourceKey<DamageType> MAGIC = register("magic", "magic", DamageTypeTags.BYPASSES_ARMOR);
    ResourceKey<DamageType> INDIRECT_MAGIC = register("indirect_magic", "indirectMagic", DamageTypeTags.BYPASSES_ARMOR);
    ResourceKey<DamageType> MOB_ATTACK = register("mob_attack", "mob");
    ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", "player");
    ResourceKey<DamageType> ARROW = register("arrow", "arrow");
    ResourceKey<DamageType> THROWN = register("thrown", "thrown");

    @SafeVarargs
    private static ResourceKey<DamageType> register(String name, String msgId, TagKey<DamageType>... tags) {
        // Each key also registers its type and the listed tags at class load; in the game the keys
        // only name entries loaded from data packs, with tags from tag files.
        return BuiltInRegistries.<DamageType>byKey(Registries.DAMAGE_TYPE).register(ResourceLocation.withDefaultNamespace(name), new DamageType(msgId)).bindTags(List.of(tags)).key();
    }
}
