// Stand-in for the game's DamageSources: builds sources from the damage type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registryAccess) {
        damageTypes = registryAccess.lookupOrThrow(Registries.DAMAGE_TYPE);
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) {
        return new DamageSource(damageTypes.getOrThrow(key), directEntity, causingEntity);
    }

    public DamageSource source(ResourceKey<DamageType> key, Entity entity) {
        return source(key, entity, entity);
    }

    /**
     * Builds a new source on every call, while the game's DamageSources creates common ones such
     * as generic and inFire once and returns that same object.
     */
    public DamageSource generic() {
        return source(DamageTypes.GENERIC, null);
    }

    public DamageSource genericKill() {
        return source(DamageTypes.GENERIC_KILL, null);
    }

    public DamageSource inFire() {
        return source(DamageTypes.IN_FIRE, null);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob);
    }

    public DamageSource playerAttack(Player player) {
        return source(DamageTypes.PLAYER_ATTACK, player);
    }

    public DamageSource arrow(AbstractArrow arrow, Entity owner) {
        return source(DamageTypes.ARROW, arrow, owner);
    }

    public DamageSource thrown(Entity causingEntity, Entity thrower) {
        return source(DamageTypes.THROWN, causingEntity, thrower);
    }
}
