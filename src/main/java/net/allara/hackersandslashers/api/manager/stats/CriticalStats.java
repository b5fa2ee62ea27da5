/*
 * Holds critical-hit multipliers; getFinalRounded truncates the final one to tenths, so 1.29
 * becomes 1.2, and never returns less than 1.0.
 */
package net.allara.hackersandslashers.api.manager.stats;

public class CriticalStats {
	public float baseMultiplier;
	public float enchantmentBonus;
	public float finalMultiplier;

	public float round(float value) {
		// Example: value = 1.23f → round to 1.2f
		int roundedTenths = (int) (value * 10);
		float result = roundedTenths / 10f;

		return Math.max(1.0f, result);
	}

	public float getFinalRounded() {
		return round(finalMultiplier);
	}
}
