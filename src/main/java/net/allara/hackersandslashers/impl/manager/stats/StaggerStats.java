package net.allara.hackersandslashers.impl.manager.stats;

/**
 * A plain container for calculated stagger-related stats.
 *
 * <p>This class holds only the final computed values.</p>
 *
 * <ul>
 *   <li>{@code staggerDuration}: Duration a target is staggered.</li>
 *   <li>{@code parryCooldown}: Cooldown before the attacker can parry again.</li>
 * </ul>
 */
public class StaggerStats {

    /** Calculated duration of stagger. */
    public int staggerDuration;

    /** Calculated cooldown before the attacker can perform another parry. */
    public int parryCooldown;
}
