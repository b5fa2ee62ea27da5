/*
 * Recognises a riposte critical: a player source hitting a target that carries the stagger effect,
 * only while the enable_riposte server setting is on. The class serves as its own logic and adds
 * no modifier. Its on-hit step removes stagger from the damaged entity, so later hits do not
 * qualify until stagger is applied again.
 */
package net.allara.hackersandslashers.impl.combat.critical.logic;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.interfaces.ICritical;
import net.allara.hackersandslashers.api.interfaces.ICriticalLogic;
import net.allara.hackersandslashers.common.setup.ModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * A player hit on a target staggered by a parry; the hit uses the stagger up.
 */
public class RiposteLogic implements ICriticalLogic, ICritical {

    @Override
    public String getName() {
        return "riposte";
    }

    @Override
    public ICriticalLogic getLogic() {
        return this;
    }

    @Override
    public boolean canBeApplied(Entity sourceEntity, LivingEntity entity) {
        return sourceEntity instanceof Player && entity.hasEffect(ModMobEffects.STAGGER);
    }

    @Override
    public float getAdditionalModifiers(LivingIncomingDamageEvent event) {
        return 0;
    }

    @Override
    public void applyOnHitFunction(LivingIncomingDamageEvent event) {
        // getEntity() is the entity taking the damage, which is where the stagger sits.
        event.getEntity().removeEffect(ModMobEffects.STAGGER);
    }

    @Override
    public boolean isActive() {
        return HackersAndSlashers.serverConfig.enable_riposte;
    }
}
