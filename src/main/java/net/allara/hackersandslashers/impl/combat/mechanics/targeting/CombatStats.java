package net.allara.hackersandslashers.impl.combat.mechanics.targeting;

import net.minecraft.world.phys.Vec3;

/**
 * Per-target combat record kept by one mob; threat decides which target the mob prefers.
 */
public class CombatStats {

    private double threat;          // Overall threat level
    private double damageDealt;     // Total damage dealt
    private double damageAbsorbed;  // Total absorbed damage
    private double healingDone;     // Total healing done
    private int effectTicksApplied; // Ticks of effects applied

    private boolean isAggroLeader;

    // Additional fields for DPS calculation
    private double totalDamageInWindow = 0;
    /**
     * Counts ticks only while damage is pending, so the window starts at the first hit after a
     * reset.
     */
    private int tickCounter = 0;
    private double lastDPS = 0;
    private long lastAttackTime = 0;

    // Getters and Setters
    public boolean isAggroLeader() {
        return isAggroLeader;
    }

    public void setAggroLeader(boolean aggroLeader) {
        isAggroLeader = aggroLeader;
    }


    public void recordDamage(double damage) {
        damageDealt += damage;
        totalDamageInWindow += damage;
        lastAttackTime = System.currentTimeMillis();
    }

    public void recordDamageAbsorbed(double damageAbsorbed) {
        this.damageAbsorbed += damageAbsorbed;
    }

    public void recordHealingDone(double amount) {
        healingDone += amount;
    }

    public void recordEffectTicksApplied(int effectDuration) {
        effectTicksApplied += effectDuration;
    }

    // Method to update DPS over 20 ticks
    public void updateDPS() {
        // lastDPS is really the damage summed over the 20 ticks after a hit started the window,
        // e.g. hits of 4 and 6 inside it give 10.
        if (totalDamageInWindow > 0) {
            tickCounter++;
            if (tickCounter >= 20) { // 1 second (20 ticks)
                lastDPS = totalDamageInWindow;
                totalDamageInWindow = 0;
                tickCounter = 0;
            }
        }

        // Reset DPS if the mob hasn't been attacked for a while
        if (System.currentTimeMillis() - lastAttackTime > 5000) { // 5 seconds of inactivity
            lastDPS = 0;
        }
    }

    // Getters
    public double getHealingDone() {
        return healingDone;
    }

    public int getEffectTicksApplied() {
        return effectTicksApplied;
    }

    public double getDPS() {
        return lastDPS;
    }

    public void generateThreat(float amount) {
        this.threat += amount;
    }

    public void decayThreat(double decayRate) {
        // Clamped so threat never goes below 0.
        this.threat = Math.max(0, this.threat - decayRate);
    }

    public double getThreatLevel() {
        return this.threat;
    }

    // Method to compute the RGB color based on combat stats
    public Vec3 getRGBColorWeighted() {
        double red = getDamageDealt();
        double green = getDamageAbsorbed();
        // Blue combines tick counts with healing amounts, so long effects can dominate the colour.
        double blue = getEffectTicksApplied() + getHealingDone();

        // Calculate the total to normalize the values
        double total = red + green + blue;

        // If total is 0, return a default white color
        if (total == 0) {
            return new Vec3(1.0, 1.0, 1.0);
        }

        // Normalize the RGB values to be proportional to their values
        double r = red / total;
        double g = green / total;
        double b = blue / total;

        return new Vec3(r, g, b);
    }

    public double getDamageAbsorbed() {
        return damageAbsorbed;
    }

    public double getDamageDealt() {
        return damageDealt;
    }
}
