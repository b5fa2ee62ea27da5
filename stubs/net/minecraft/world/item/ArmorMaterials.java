// Stand-in for the game's ArmorMaterials: the materials the stand-in items use, with the game's defense and toughness (not registered).
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.core.Holder;

public class ArmorMaterials {
    public static final Holder<ArmorMaterial> LEATHER = material(1, 2, 3, 1, 0);
    public static final Holder<ArmorMaterial> IRON = material(2, 5, 6, 2, 0);
    public static final Holder<ArmorMaterial> DIAMOND = material(3, 6, 8, 3, 2);
    public static final Holder<ArmorMaterial> NETHERITE = material(3, 6, 8, 3, 3);

    private static Holder<ArmorMaterial> material(int boots, int leggings, int chestplate, int helmet, float toughness) {
        return new Holder.Direct<>(new ArmorMaterial(Map.of(ArmorItem.Type.BOOTS, boots, ArmorItem.Type.LEGGINGS, leggings,
                ArmorItem.Type.CHESTPLATE, chestplate, ArmorItem.Type.HELMET, helmet), toughness));
    }
}
