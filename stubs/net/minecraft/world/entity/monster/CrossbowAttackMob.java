// Stand-in for the game's CrossbowAttackMob.
package net.minecraft.world.entity.monster;

public interface CrossbowAttackMob extends RangedAttackMob {
    void setChargingCrossbow(boolean chargingCrossbow);

    void onCrossbowAttackPerformed();
}
