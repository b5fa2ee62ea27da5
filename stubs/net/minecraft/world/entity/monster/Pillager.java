// Stand-in for the game's Pillager: only its look-at-player goal (priority 9), no crossbow combat.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Pillager extends AbstractIllager implements CrossbowAttackMob {
    public Pillager(EntityType<? extends Pillager> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 15.0F, 1.0F));
    }

    @Override
    public void setChargingCrossbow(boolean chargingCrossbow) {
    }

    @Override
    public void onCrossbowAttackPerformed() {
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
    }
}
