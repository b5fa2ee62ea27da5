/*
 * Plain holder for two integer stagger-related values with no behavior.
 */
package net.allara.hackersandslashers.api.manager.stats;

public class StaggerStats {
	public int staggerDuration;
	public int parryCooldown;
}
