/*
 * Holds armor penetration and lethality and reports each truncated to tenths and floored at zero,
 * so -0.37 becomes -0.3 and then 0.
 */
package net.allara.hackersandslashers.api.manager.stats;

public class PiercingStats {
	public float armorPenetration;
	public float lethality;

	public float round(float value) {
		int roundedTenths = (int) (value * 10);
		float result = roundedTenths / 10f;
		return Math.max(0.0f, result);
	}

	public float getFinalArmorPenetrationRounded() {
		return round(armorPenetration);
	}

	public float getFinalLethalityRounded() {
		return round(lethality);
	}
}
