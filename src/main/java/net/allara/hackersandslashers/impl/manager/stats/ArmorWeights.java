package net.allara.hackersandslashers.impl.manager.stats;

/**
 * The {@code ArmorWeights} enum defines the weight categories for player armor.
 *
 * <p>Each weight class has a descriptive text.</p>
 */
public enum ArmorWeights {
    /**
     * Light armor.
     */
    LIGHT("Light armor"),

    /**
     * Medium armor.
     */
    MEDIUM("Medium armor"),

    /**
     * Heavy armor.
     */
    HEAVY("Heavy armor");

    private final String description;

    /**
     * Constructs a new ArmorWeights instance.
     *
     * @param description A short human-readable description of the weight class.
     */
    ArmorWeights(final String description) { this.description = description; }

    /**
     * The tooltip shows this text after a leading space, so it is the player-facing label, not
     * just a debug name.
     */
    public String getDescription() { return description; }
}
