/*
 * Holds armor penetration and lethality values and returns each one cut to one decimal and clamped
 * at zero, for display.
 */
package net.allara.hackersandslashers.impl.manager.stats;

public class PiercingStats {
    public float armorPenetration;
    public float lethality;

    // Truncates to one decimal place, never below 0
    public float round(float value) {
        // For example, 12.39 gives 12.3, and -0.45 gives -4.5, which the int cast makes -4, so
        // -0.4 is clamped to 0.
        return Math.max(0.0f, (int)(value * 10) / 10f);
    }

    public float getFinalArmorPenetrationRounded() {
        return round(armorPenetration);
    }

    public float getFinalLethalityRounded() {
        return round(lethality);
    }
}
