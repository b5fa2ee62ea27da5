// Stand-in for the game's DamageTypes: the keys, and a stand-in bootstrap that fills the data registry and its tags.
package net.minecraft.world.damagesource;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;

public interface DamageTypes {
    ResourceKey<DamageType> IN_FIRE = key("in_fire");
    ResourceKey<DamageType> CAMPFIRE = key("campfire");
    ResourceKey<DamageType> ON_FIRE = key("on_fire");
    ResourceKey<DamageType> LAVA = key("lava");
    ResourceKey<DamageType> HOT_FLOOR = key("hot_floor");
    ResourceKey<DamageType> DROWN = key("drown");
    ResourceKey<DamageType> STARVE = key("starve");
    ResourceKey<DamageType> FALL = key("fall");
    ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("fell_out_of_world");
    ResourceKey<DamageType> GENERIC = key("generic");
    ResourceKey<DamageType> MAGIC = key("magic");
    ResourceKey<DamageType> WITHER = key("wither");
    ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    ResourceKey<DamageType> MOB_ATTACK_NO_AGGRO = key("mob_attack_no_aggro");
    ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
    ResourceKey<DamageType> ARROW = key("arrow");
    ResourceKey<DamageType> TRIDENT = key("trident");
    ResourceKey<DamageType> MOB_PROJECTILE = key("mob_projectile");
    ResourceKey<DamageType> FIREBALL = key("fireball");
    ResourceKey<DamageType> UNATTRIBUTED_FIREBALL = key("unattributed_fireball");
    ResourceKey<DamageType> THROWN = key("thrown");
    ResourceKey<DamageType> INDIRECT_MAGIC = key("indirect_magic");
    ResourceKey<DamageType> THORNS = key("thorns");
    ResourceKey<DamageType> EXPLOSION = key("explosion");
    ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");
    ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
    }

    /** Stand-in for the game's data: registers every type above with its message id, exhaustion and tags. */
    static void bootstrap(Registry<DamageType> registry) {
        TagKey<DamageType> fire = DamageTypeTags.IS_FIRE, projectile = DamageTypeTags.IS_PROJECTILE;
        TagKey<DamageType> bypassesArmor = DamageTypeTags.BYPASSES_ARMOR, explosion = DamageTypeTags.IS_EXPLOSION;
        register(registry, IN_FIRE, "inFire", 0.1F, fire);
        register(registry, CAMPFIRE, "inFire", 0.1F, fire);
        register(registry, ON_FIRE, "onFire", 0.0F, fire, bypassesArmor);
        register(registry, LAVA, "lava", 0.1F, fire);
        register(registry, HOT_FLOOR, "hotFloor", 0.1F, fire);
        register(registry, DROWN, "drown", 0.0F, DamageTypeTags.IS_DROWNING, bypassesArmor);
        register(registry, STARVE, "starve", 0.0F, bypassesArmor);
        register(registry, FALL, "fall", 0.0F, DamageTypeTags.IS_FALL, bypassesArmor);
        register(registry, FELL_OUT_OF_WORLD, "outOfWorld", 0.0F, bypassesArmor);
        register(registry, GENERIC, "generic", 0.0F, bypassesArmor);
        register(registry, MAGIC, "magic", 0.0F, bypassesArmor);
        register(registry, WITHER, "wither", 0.0F, bypassesArmor);
        register(registry, MOB_ATTACK, "mob", 0.1F);
        register(registry, MOB_ATTACK_NO_AGGRO, "mob", 0.1F);
        register(registry, PLAYER_ATTACK, "player", 0.1F);
        register(registry, ARROW, "arrow", 0.1F, projectile);
        register(registry, TRIDENT, "trident", 0.1F, projectile);
        register(registry, MOB_PROJECTILE, "mob", 0.1F, projectile);
        register(registry, FIREBALL, "fireball", 0.1F, fire, projectile);
        register(registry, UNATTRIBUTED_FIREBALL, "onFire", 0.1F, fire, projectile);
        register(registry, THROWN, "thrown", 0.1F, projectile);
        register(registry, INDIRECT_MAGIC, "indirectMagic", 0.0F, bypassesArmor);
        register(registry, THORNS, "thorns", 0.1F);
        register(registry, EXPLOSION, "explosion", 0.1F, explosion);
        register(registry, PLAYER_EXPLOSION, "explosion.player", 0.1F, explosion);
        register(registry, GENERIC_KILL, "genericKill", 0.0F, bypassesArmor);
    }

    @SafeVarargs
    private static void register(Registry<DamageType> registry, ResourceKey<DamageType> key, String msgId, float exhaustion, TagKey<DamageType>... tags) {
        Registry.registerForHolder(registry, key, new DamageType(msgId, exhaustion)).bindTags(List.of(tags));
    }
}
