// Stand-in for the game's ArmorMaterial record: defense per piece and toughness only.
package net.minecraft.world.item;

import java.util.Map;

public record ArmorMaterial(Map<ArmorItem.Type, Integer> defense, float toughness) {
    /**
     * A type missing from the map throws here, whereas the game's record gives 0.
     */
    public int getDefense(ArmorItem.Type type) {
        return defense.get(type);
    }
}
