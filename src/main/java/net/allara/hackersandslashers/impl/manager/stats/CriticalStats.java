/*
 * Holds critical-hit multiplier values and returns the final multiplier cut to one decimal and
 * floored at 1, for display.
 */
package net.allara.hackersandslashers.impl.manager.stats;

public class CriticalStats {
    public float baseMultiplier;
    public float enchantmentBonus;
    public float finalMultiplier;

    // Truncates to one decimal place, never below 1
    public float round(float value) {
        // For example, 1.87 becomes 18.7, then the int cast gives 18 and the result is 1.8, while
        // 0.5 gives 1.0.
        return Math.max(1.0f, (int)(value * 10) / 10f);
    }

    public float getFinalRounded() {
        return round(finalMultiplier);
    }
}
