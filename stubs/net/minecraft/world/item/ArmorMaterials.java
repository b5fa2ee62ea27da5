// Stand-in for the game's ArmorMaterials: the vanilla materials with the game's defense, toughness and sounds.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class ArmorMaterials {
    public static final Holder<ArmorMaterial> LEATHER = register("leather", 1, 2, 3, 1, 15, SoundEvents.ARMOR_EQUIP_LEATHER, 0.0F, 0.0F);
    public static final Holder<ArmorMaterial> CHAIN = register("chainmail", 1, 4, 5, 2, 12, SoundEvents.ARMOR_EQUIP_CHAIN, 0.0F, 0.0F);
    public static final Holder<ArmorMaterial> IRON = register("iron", 2, 5, 6, 2, 9, SoundEvents.ARMOR_EQUIP_IRON, 0.0F, 0.0F);
    public static final Holder<ArmorMaterial> GOLD = register("gold", 1, 3, 5, 2, 25, SoundEvents.ARMOR_EQUIP_GOLD, 0.0F, 0.0F);
    public static final Holder<ArmorMaterial> DIAMOND = register("diamond", 3, 6, 8, 3, 10, SoundEvents.ARMOR_EQUIP_DIAMOND, 2.0F, 0.0F);
    public static final Holder<ArmorMaterial> TURTLE = register("turtle", 2, 5, 6, 2, 9, SoundEvents.ARMOR_EQUIP_TURTLE, 0.0F, 0.0F);
    public static final Holder<ArmorMaterial> NETHERITE = register("netherite", 3, 6, 8, 3, 15, SoundEvents.ARMOR_EQUIP_NETHERITE, 3.0F, 0.1F);

    private static Holder<ArmorMaterial> register(String name, int boots, int leggings, int chestplate, int helmet, int enchantmentValue,
                                                  Holder<SoundEvent> equipSound, float toughness, float knockbackResistance) {
        Map<ArmorItem.Type, Integer> defense = new EnumMap<>(ArmorItem.Type.class);
        defense.put(ArmorItem.Type.BOOTS, boots);
        defense.put(ArmorItem.Type.LEGGINGS, leggings);
        defense.put(ArmorItem.Type.CHESTPLATE, chestplate);
        defense.put(ArmorItem.Type.HELMET, helmet);
        return Registry.registerForHolder(BuiltInRegistries.ARMOR_MATERIAL, ResourceLocation.withDefaultNamespace(name),
                new ArmorMaterial(Map.copyOf(defense), enchantmentValue, equipSound, toughness, knockbackResistance));
    }
}
