package net.allara.hackersandslashers.impl.manager.stats;

/**
 * A lightweight container for armor weight stats.
 *
 * <p>This class stores only the computed {@link ArmorWeights} classification
 * (e.g., Light, Medium, Heavy) and provides a getter for it.
 * It does not calculate or store any other mobility values.
 */
public class WeightStats {
    /** The weight classification of the armor. */
    public ArmorWeights armorWeight;

    /**
     * May be null if never assigned; the tooltip dereferences it without a check.
     */
    public ArmorWeights getArmorWeight() { return armorWeight; }
}
