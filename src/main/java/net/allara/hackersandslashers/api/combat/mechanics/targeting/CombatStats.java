/*
 * Accumulates one combatant's running totals of damage dealt, damage absorbed, healing and effect
 * ticks, plus a threat value that rises and decays with a floor of zero. recordDamage also feeds a
 * damage window that updateDPS turns into a per-window figure, using a wall-clock timestamp to
 * zero it after a lull. getScore, getRGBColorWeighted and getCombatStats are derived on demand
 * from the stored totals, so they reflect every record call made so far.
 */
package net.allara.hackersandslashers.api.combat.mechanics.targeting;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.minecraft.world.phys.Vec3;

public class CombatStats
{
    private double threat;
    private double damageDealt;
    private double damageAbsorbed;
    private double healingDone;
    private int effectTicksApplied;
    /**
     * The flag is only stored and returned here; nothing in this class sets it.
     */
    private boolean isAggroLeader;
    private double totalDamageInWindow = 0;
    private int tickCounter = 0;
    private double lastDPS = 0;
    private long lastAttackTime = 0;

    public boolean isAggroLeader() {
        return isAggroLeader;
    }

    public void setAggroLeader(boolean aggroLeader) {
        isAggroLeader = aggroLeader;
    }


    public void recordDamage(double damage) {
        damageDealt += damage;
        totalDamageInWindow += damage;
        // This is a wall-clock millisecond timestamp, and updateDPS compares it with the current
        // time.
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

    /**
     * The counter advances only while window damage is pending, so idle calls are not counted;
     * after 20 counted calls, the window total becomes lastDPS. For example, damage of 6 and 4
     * gives lastDPS 10. Separately, more than 5000 ms of real time without recordDamage resets
     * lastDPS to 0, including before any damage, since lastAttackTime starts at 0.
     */
    public void updateDPS() {
        // Increment the tick counter
        if (totalDamageInWindow > 0) {
            tickCounter++;

            if (tickCounter >= 20) {
                lastDPS = totalDamageInWindow;
                totalDamageInWindow = 0;
                tickCounter = 0;
            }
        }

        // If no damage has been dealt in the last 5 seconds, reset DPS
        long timeSinceLastAttack = System.currentTimeMillis() - lastAttackTime;
        if (timeSinceLastAttack > 5000) {
            lastDPS = 0;
        }
    }

    public double getHealingDone() {
        return healingDone;
    }

    public int getEffectTicksApplied() {
        return effectTicksApplied;
    }

    public double getDPS() {
        return lastDPS;
    }

    // THREAT LEVEL

    public void generateThreat(float amount) {
        this.threat += amount;
    }

    public void decayThreat(double decayRate) {
        // Threat cannot go below zero: threat 3 with decay 5 gives 0.
        this.threat = Math.max(0, threat - decayRate);
    }

    // STORED DATA

    public double getThreatLevel() {
        return threat;
    }

    public String getCombatStats()
    {
        return  "---TOTAL THREAT: " + getThreatLevel() + "---\n"
                + "\n"
                + "Damage dealt: " + getDamageDealt() + "\n"
                + "Mitigated damage: " + getDamageAbsorbed() + "\n"
                + "Assistance ticks: " + getEffectTicksApplied() + "\n"
                + "Healing done: " + getHealingDone() + "\n"
                + "DPS: " + getDPS() + "\n"
                + "Current EXP score: "  + getScore();
    }

    public float getScore() {
        // The weighted sum is cast to int before being returned as a float, so fractions are
        // dropped; for example, weights giving 15 plus 1.5 return 16.0.
        return (int) ((damageDealt * HackersAndSlashers.serverConfig.score_per_damage) +
                (damageAbsorbed * HackersAndSlashers.serverConfig.score_per_mitigated_damage) +
                (effectTicksApplied * HackersAndSlashers.serverConfig.score_per_effect_tick) +
                (healingDone * HackersAndSlashers.serverConfig.score_per_healing_done) );
    }

    // GIVE A RGB COLOR DEPENDING ON CONTRIBUTION
    public Vec3 getRGBColorWeighted()
    {
        // Determine the total contribution values
        double totalDamageDealt = getDamageDealt();
        double totalDamageAbsorbed = getDamageAbsorbed();
        // Effect ticks and healing amounts are added together into the blue channel even though
        // they count different things.
        double totalEffectAndHealing = getEffectTicksApplied() + getHealingDone();

        // Calculate the total contribution
        double totalContribution = totalDamageDealt + totalDamageAbsorbed + totalEffectAndHealing;

        // Ensure that we have values to prevent division by zero
        if (totalContribution == 0) {
            return new Vec3(1, 1, 1);  // Default to white if no contributions.
        }

        // Normalize the contributions to determine the proportion of each attribute
        double red = totalDamageDealt / totalContribution;
        double green = totalDamageAbsorbed / totalContribution;
        double blue = totalEffectAndHealing / totalContribution;

        // Return the weighted RGB color
        return new Vec3(red, green, blue);
    }


    public double getDamageAbsorbed() {
        return damageAbsorbed;
    }

    public double getDamageDealt() {
        return damageDealt;
    }
}
