package net.allara.hackersandslashers.impl.combat.critical.logic;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.interfaces.ICritical;
import net.allara.hackersandslashers.api.interfaces.ICriticalLogic;
import net.allara.hackersandslashers.utils.helper.StealthHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * A player hit on a target that is not aware of the player: a mob not targeting them, and the
 * player outside the target's field of view.
 */
public class SneakAttackLogic implements ICriticalLogic, ICritical {

    @Override
    public String getName() {
        return "sneak_attack";
    }

    @Override
    public ICriticalLogic getLogic() {
        return this;
    }

    @Override
    public boolean canBeApplied(Entity sourceEntity, LivingEntity entity) {
        // Only player attacks count, so a null or non-player source never sneak attacks.
        if (!(sourceEntity instanceof Player attacker)) return false;
        // A mob already targeting this attacker knows of them, even when the attacker stands
        // behind it. Non-mob targets such as players skip this check and depend on the field of
        // view alone.
        if (entity instanceof Mob mob && mob.getTarget() == attacker) return false;
        return !StealthHelper.isOnFov(entity, attacker);
    }

    @Override
    public float getAdditionalModifiers(LivingIncomingDamageEvent event) {
        // A sneak attack adds no extra modifier of its own.
        return 0;
    }

    @Override
    public void applyOnHitFunction(LivingIncomingDamageEvent event) {
        // Read by DamageHandler.setInstakillPvpFlag when the victim dies shortly after.
        LivingEntity victim = event.getEntity();
        // Each later sneak attack overwrites the stamp, so it always holds the latest one.
        victim.getPersistentData().putLong("last_sneak_attack_time", victim.level().getGameTime());
    }

    @Override
    public boolean isActive() {
        return HackersAndSlashers.serverConfig.enable_sneak_attack;
    }
}
